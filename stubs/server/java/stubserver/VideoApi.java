package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Topic;
import stubserver.State.User;
import stubserver.State.Video;
import stubserver.State.Voice;

/**
 * Videos and their voices (/skmediacontent/*): the home feed, detail, likes, watch history,
 * "not interested", reports, voice comments (publish, list, delete, like, @-mentions) and
 * publishing a video with its topic list.
 */
final class VideoApi {

    private VideoApi() {
    }

    static void register(StubServer server, State st) {
        server.route("/skmediacontent/v1/app/media/getRemoteVideos", r -> {
            List<Video> feed = st.feed(r.caller);
            int size = r.integer(10, "pageCount", "pageSize");
            String indexId = r.str("indexId");
            List<Video> page;
            if (indexId != null && !indexId.trim().isEmpty()) {
                long cursor = r.lng("indexId", 0);
                page = new ArrayList<>();
                for (Video v : feed) {
                    if (v.seq < cursor && page.size() < size) {
                        page.add(v);
                    }
                }
            } else {
                page = State.page(feed, r.integer(1, "pageIndex", "pageNum", "page"), size);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : page) {
                out.add(st.videoView(v, r.caller));
            }
            return out;
        });
        server.route("/skmediacontent/v1/app/media/getRemoteVideoDetail", r -> {
            Video v = st.video(r.str("videoId"));
            if (v.conceal != 0 && (r.caller == null || r.caller != v.authorId)) {
                throw new ApiError("1", "视频不存在");
            }
            return st.videoView(v, r.caller);
        });
        server.route("/skmediacontent/v1/video/likeOrNot", r -> {
            User u = st.user(r.user());
            Video v = st.video(r.str("videoId"));
            // likeState 0 = like, 1 = take the like back
            boolean like = r.integer("likeState", 0) == 0;
            boolean was = v.likedBy.contains(u.id);
            st.setLike(u, v, like);
            if (like && !was) {
                st.notice("praise", v.authorId, u.id, v.id, null, "赞了你的视频");
            }
            return null;
        });
        server.route("/skmediacontent/v1/video/addWatchHistory", r -> {
            Video v = st.video(r.str("videoId"));
            v.plays++;
            User u = st.userOrNull(r.caller);
            if (u != null) {
                u.history.remove(v.id);
                u.history.add(v.id);
            }
            return null;
        });
        server.route("/skmediacontent/v1/video/disInterest", r -> {
            User u = st.user(r.user());
            u.disinterest.add(st.video(r.str("videoId")).id);
            return null;
        });
        server.route("/skmediacontent/v1/video/userWatchHistory", r -> {
            User u = st.user(r.user());
            List<String> ids = new ArrayList<>(u.history);
            Collections.reverse(ids);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : State.page(ids, r.integer(1, "pageNum", "pageIndex"), r.integer(16, "pageSize", "pageCount"))) {
                Video v = st.videos.get(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("vedioId", v.id);
                m.put("videoId", v.id);
                m.put("title", v.title);
                m.put("coverImage", v.cover);
                m.put("likeNum", st.likes(v));
                out.add(m);
            }
            return out;
        });
        server.route("/skmediacontent/v1/video/delUserWatchHistory", r -> {
            User u = st.user(r.user());
            if (r.integer("flag", 0) == 1) {
                u.history.clear();
            } else {
                List<String> ids = r.list("videoId");
                if (ids.isEmpty()) {
                    throw new ApiError("1", "请选择要删除的视频");
                }
                u.history.removeAll(ids);
            }
            return null;
        });
        server.route("/skmediacontent/v1/video/report", r -> {
            Video v = st.video(r.str("videoId"));
            String reason = r.str("reason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ApiError("1", "请选择举报理由");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "video");
            m.put("videoId", v.id);
            m.put("reason", reason);
            m.put("reporter", r.caller);
            m.put("time", System.currentTimeMillis());
            st.reports.add(m);
            return null;
        });

        // ---- voices
        server.route("/skmediacontent/v1/app/voice/getRemoteVoices", r -> {
            Video video = st.video(r.str("videoId"));
            List<Voice> all = new ArrayList<>();
            for (Voice v : st.voicesOf(video.id)) {
                if (r.caller == null || !st.blocked(r.caller, v.userId)) {
                    all.add(v);
                }
            }
            int size = r.integer(10, "pageSize", "pageCount");
            String lastId = r.str("lastId");
            List<Voice> page = null;
            if (lastId != null && st.voices.containsKey(lastId)) {
                // lastId naming a voice: the page after it
                page = new ArrayList<>();
                boolean after = false;
                for (Voice v : all) {
                    if (after && page.size() < size) {
                        page.add(v);
                    }
                    after |= v.id.equals(lastId);
                }
            }
            if (page == null) {
                String p = r.str("pageIndex", "pageNum", "page");
                int index = p != null ? r.integer(1, "pageIndex", "pageNum", "page")
                        : lastId != null && lastId.matches("\\d{1,4}") ? Integer.parseInt(lastId) : 1;
                page = State.page(all, index, size);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Voice v : page) {
                out.add(st.voiceView(v, r.caller));
            }
            return out;
        });
        server.route("/skmediacontent/v1/app/voice/publishVoice", r -> {
            User u = st.user(r.user());
            Video video = st.video(r.str("videoId"));
            String url = r.str("voiceUrl", "url", "description", "voicePath");
            if (url == null || url.trim().isEmpty()) {
                throw new ApiError("1", "声音地址为空");
            }
            Voice v = new Voice();
            v.id = String.valueOf(st.newId());
            v.videoId = video.id;
            v.userId = u.id;
            v.url = url;
            v.duration = r.integer(0, "duration", "describeTime");
            v.geographic = r.str("geographic", "address");
            v.createTime = System.currentTimeMillis();
            st.voices.put(v.id, v);
            st.notice("comment", video.authorId, u.id, video.id, v.id, "给你的视频发了一条声音");
            return st.voiceView(v, r.caller);
        });
        server.route("/skmediacontent/v1/app/voice/delVoice", r -> {
            long uid = r.user();
            Voice v = st.voice(r.str("voiceId"));
            if (v.userId != uid) {
                throw new ApiError("1", "只能删除自己的声音");
            }
            st.voices.remove(v.id);
            return null;
        });
        server.route("/skmediacontent/v1/app/thumsUp/thumbsUpVoice", r -> {
            long uid = r.user();
            Voice v = st.voice(r.str("voiceId"));
            // voiceType 1 = like, 0 = take the like back
            if (r.integer("voiceType", 1) == 1) {
                if (v.likedBy.add(uid)) {
                    st.notice("praise", v.userId, uid, v.videoId, v.id, "赞了你的声音");
                }
            } else {
                v.likedBy.remove(uid);
            }
            return null;
        });
        server.route("/skmediacontent/v1/app/voice/attentionFriends", r -> {
            long uid = r.user();
            Video video = st.video(r.str("videoId"));
            String voiceId = r.str("voiceId");
            for (String id : r.list("noticeUserIds")) {
                st.notice("comment", parseId(id), uid, video.id, voiceId, "在声音里@了你");
            }
            return null;
        });

        // ---- publishing
        server.route("/skmediacontent/v1/topic/listConfig", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Topic t : st.topics.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("topicId", t.id);
                m.put("id", t.id);
                m.put("topicName", t.name);
                m.put("topicLogo", t.logo);
                out.add(m);
            }
            return out;
        });
        server.route("/skmediacontent/v1/app/media/publishMedia", r -> {
            User u = st.user(r.user());
            String url = r.str("videoUrl");
            if (url == null || url.trim().isEmpty()) {
                throw new ApiError("1", "视频地址为空");
            }
            Video v = new Video();
            v.id = String.valueOf(st.newId());
            v.seq = st.newSeq();
            v.title = r.str("title") == null ? "" : r.str("title");
            v.url = url;
            v.cover = r.str("coverImageUrl");
            v.authorId = u.id;
            v.conceal = r.integer("conceal", 0);
            v.createTime = System.currentTimeMillis();
            // topicIds: ids, or (what the app sends) its text box with "#topic name" in it
            for (String id : r.list("topicIds")) {
                if (id.matches("\\d+")) {
                    v.topicIds.add(st.topic(id).id);
                    continue;
                }
                for (Topic t : st.topics.values()) {
                    if (id.contains("#" + t.name) && !v.topicIds.contains(t.id)) {
                        v.topicIds.add(t.id);
                    }
                }
            }
            v.channelId = v.topicIds.isEmpty() ? firstSelectable(st) : st.topics.get(v.topicIds.get(0)).channelId;
            for (String id : r.list("noticeUserIds")) {
                long to = parseId(id);
                if (st.users.containsKey(to)) {
                    v.noticeUserIds.add(to);
                    st.notice("comment", to, u.id, v.id, null, "在视频里@了你");
                }
            }
            st.videos.put(v.id, v);
            return st.videoView(v, r.caller);
        });
    }

    static long parseId(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("1", "用户id不正确: " + id);
        }
    }

    private static int firstSelectable(State st) {
        for (State.Channel c : st.channels.values()) {
            if (!c.all) {
                return c.id;
            }
        }
        return 0;
    }
}
