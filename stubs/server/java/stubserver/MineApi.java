package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Block;
import stubserver.State.Topic;
import stubserver.State.User;
import stubserver.State.Video;
import stubserver.State.Voice;

/**
 * The "mine" area (/skmediauser/*): follows and fans lists, following, works and liked videos,
 * the blacklist, subscribed topics, reporting a user and the caller's own voices.
 */
final class MineApi {

    private MineApi() {
    }

    static void register(StubServer server, State st) {
        // userLabel 0 = the people followed, 1 = the fans (as the app's callers send it)
        server.route("/skmediauser/v1/fans/attentionFansList", r -> {
            User me = st.user(r.user());
            return friends(st, me, r.integer("userLabel", 0), me.id, r);
        });
        server.route("/skmediauser/v1/fans/otterAttentionFansList", r -> {
            User target = st.user(r.lng("userId", -1));
            return friends(st, target, r.integer("userLabel", 0), r.caller, r);
        });
        server.route("/skmediauser/v1/fans/findFansList", r -> {
            User me = st.user(r.user());
            String key = r.str("keyWord") == null ? "" : r.str("keyWord").trim().toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Long id : me.follows) {
                User u = st.users.get(id);
                if (u != null && (u.nickName.toLowerCase().contains(key) || u.skCode != null && u.skCode.toLowerCase().contains(key))) {
                    out.add(st.friendView(u, u.follows.contains(me.id) ? 1 : 0));
                }
            }
            return out;
        });
        server.route("/skmediauser/v1/fans/attentionOrNot", r -> {
            User me = st.user(r.user());
            User target = st.user(r.lng("attentionUserId", -1));
            if (target == me) {
                throw new ApiError("1", "不能关注自己");
            }
            // The app's callers disagree on attentionType (the author page, follow/fans lists,
            // channel and search send 0 to follow; the home feed, video detail, voices and the
            // notices send 1 to follow). Each call is meant to flip the relation, so it flips.
            if (me.follows.remove(target.id)) {
                return 0;
            }
            me.follows.add(target.id);
            st.notice("fans", target.id, me.id, null, null, "关注了你");
            return 1;
        });

        // ---- works and likes
        server.route("/skmediauser/v1/app/publishMediaList", r -> videos(st, works(st, r.user(), true), r));
        server.route("/skmediauser/v1/app/otherPublishMediaList", r -> videos(st, works(st, st.user(r.lng("userId", -1)).id, false), r));
        server.route("/skmediauser/v1/app/videoLikeList", r -> videos(st, liked(st, st.user(r.user())), r));
        server.route("/skmediauser/v1/app/otherVideoLikeList", r -> videos(st, liked(st, st.user(r.lng("userId", -1))), r));

        // ---- blacklist
        server.route("/skmediauser/v1/app/black/getBlacklist", r -> {
            long me = r.user();
            List<Block> mine = new ArrayList<>();
            for (Block b : st.blocks) {
                if (b.owner == me) {
                    mine.add(0, b);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Block b : State.page(mine, r.integer(1, "pageIndex"), r.integer(20, "pageCount", "pageSize"))) {
                User u = st.users.get(b.target);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("backId", b.backId);
                m.put("userId", b.target);
                m.put("userAvatar", u.avatar);
                m.put("nickname", u.nickName);
                m.put("remark", u.autograph == null ? "" : u.autograph);
                out.add(m);
            }
            return out;
        });
        server.route("/skmediauser/v1/app/black/addBlackUser", r -> {
            long me = r.user();
            User target = st.user(r.lng("defriendUserId", -1));
            if (target.id == me) {
                throw new ApiError("1", "不能拉黑自己");
            }
            if (!st.blocked(me, target.id)) {
                Block b = new Block();
                b.backId = st.newId();
                b.owner = me;
                b.target = target.id;
                b.time = System.currentTimeMillis();
                st.blocks.add(b);
            }
            return null;
        });
        server.route("/skmediauser/v1/app/black/delBlackUser", r -> {
            long me = r.user();
            long backId = r.lng("backId", -1);
            for (Block b : st.blocks) {
                if (b.backId == backId && b.owner == me) {
                    st.blocks.remove(b);
                    return String.valueOf(b.target);
                }
            }
            throw new ApiError("1", "黑名单记录不存在");
        });
        server.route("/skmediauser/v1/userInfo/blackListIds", r -> {
            long me = r.user();
            List<String> out = new ArrayList<>();
            for (Block b : st.blocks) {
                if (b.owner == me) {
                    out.add(String.valueOf(b.target));
                }
            }
            return out;
        });

        // ---- topics, reports, voices
        server.route("/skmediauser/v1/app/user/topic/attentionTopicList", r -> {
            User me = st.user(r.user());
            List<Long> ids = new ArrayList<>(me.topics);
            Collections.reverse(ids);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Long id : State.page(ids, r.integer(1, "pageIndex"), r.integer(20, "pageSize", "pageCount"))) {
                Topic t = st.topics.get(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("topicName", t.name);
                m.put("topicLogo", t.logo);
                m.put("subscribeTopicNum", t.subscribers.size());
                m.put("pushCount", st.topicVideos(t, me.id).size());
                out.add(m);
            }
            return out;
        });
        server.route("/skmediauser/v1/app/report/reportUser", r -> {
            long me = r.user();
            User target = st.user(r.lng("reportUserId", -1));
            String reason = r.str("reason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ApiError("1", "请选择举报理由");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "user");
            m.put("userId", target.id);
            m.put("reason", reason);
            m.put("reporter", me);
            m.put("time", System.currentTimeMillis());
            st.reports.add(m);
            return null;
        });
        server.route("/skmediauser/v1/voice/myVoiceList", r -> {
            long me = r.user();
            List<Voice> mine = new ArrayList<>();
            for (Voice v : st.voices.values()) {
                if (v.userId == me) {
                    mine.add(v);
                }
            }
            mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Voice v : State.page(mine, r.integer(1, "pageNum", "pageIndex"), r.integer(16, "pageSize", "pageCount"))) {
                Video video = st.videos.get(v.videoId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("voiceId", v.id);
                m.put("voiceUrl", v.url);
                m.put("duration", v.duration);
                m.put("videoId", v.videoId);
                m.put("title", video == null ? "" : video.title);
                m.put("coverImage", video == null ? "" : video.cover);
                m.put("categoryId", video == null ? "" : String.valueOf(video.channelId));
                out.add(m);
            }
            return out;
        });
    }

    /**
     * Someone's follows (label 0) or fans (label 1) as FollowFriendData. fansState is seen from
     * the viewer: 1 = mutual, 0 = one-way, -1 = no relation (only in other people's lists).
     */
    private static List<Map<String, Object>> friends(State st, User of, int label, Long viewer, Req r) {
        List<User> list = new ArrayList<>();
        if (label == 1) {
            list.addAll(st.fansOf(of.id));
        } else {
            for (Long id : of.follows) {
                list.add(st.users.get(id));
            }
        }
        Collections.reverse(list);
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : State.page(list, r.integer(1, "pageIndex"), r.integer(20, "pageCount", "pageSize"))) {
            boolean iFollow = st.follows(viewer, u.id);
            boolean followsMe = viewer != null && u.follows.contains(viewer);
            int state;
            if (viewer != null && viewer == of.id) {
                state = iFollow && followsMe ? 1 : 0;
            } else {
                state = iFollow && followsMe ? 1 : iFollow ? 0 : -1;
            }
            out.add(st.friendView(u, state));
        }
        return out;
    }

    private static List<Video> works(State st, long userId, boolean own) {
        List<Video> out = new ArrayList<>();
        for (Video v : st.videos.values()) {
            if (v.authorId == userId && (own || v.conceal == 0)) {
                out.add(v);
            }
        }
        out.sort((a, b) -> Long.compare(b.seq, a.seq));
        return out;
    }

    private static List<Video> liked(State st, User u) {
        List<Video> out = new ArrayList<>();
        for (String id : u.likedVideos) {
            Video v = st.videos.get(id);
            if (v != null && v.conceal == 0) {
                out.add(0, v);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> videos(State st, List<Video> list, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Video v : State.page(list, r.integer(1, "pageIndex"), r.integer(16, "pageCount", "pageSize"))) {
            out.add(st.videoView(v, r.caller));
        }
        return out;
    }
}
