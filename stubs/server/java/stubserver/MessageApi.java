package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Notice;
import stubserver.State.User;
import stubserver.State.Video;
import stubserver.State.Voice;

/**
 * Messages (/skmediauser/v1/*notice/*): the praise, fans and comment notices that likes,
 * follows, voices and @-mentions leave for their receiver; report reasons; and the analytics
 * collector (any path under /niudata/).
 */
final class MessageApi {

    private MessageApi() {
    }

    static void register(StubServer server, State st) {
        seedNotices(st);
        server.route("/skmediauser/v1/thumbsupnotice/list", r -> notices(st, "praise", r));
        server.route("/skmediauser/v1/fansnotice/list", r -> notices(st, "fans", r));
        server.route("/skmediauser/v1/commentnotice/list", r -> notices(st, "comment", r));
        server.route("/skmediauser/v1/commentnotice/delete", r -> {
            long me = r.user();
            List<String> ids = r.list("ids");
            if (ids.isEmpty()) {
                throw new ApiError("1", "请选择要删除的消息");
            }
            int removed = 0;
            for (int i = st.notices.size() - 1; i >= 0; i--) {
                Notice n = st.notices.get(i);
                if (n.to == me && "comment".equals(n.kind) && ids.contains(String.valueOf(n.id))) {
                    st.notices.remove(i);
                    removed++;
                }
            }
            return removed;
        });
        server.route("/skmediauser/v1/dict/listConfig", r -> {
            String type = r.str("codeType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : st.reportReasons) {
                if (type == null || type.equals(o.get("codeType").getAsString())) {
                    out.add(reason(o));
                }
            }
            if (out.isEmpty()) {
                // a code type the seed does not know gets every reason
                for (JsonObject o : st.reportReasons) {
                    out.add(reason(o));
                }
            }
            return out;
        });
        server.route("/niudata/", r -> {
            String event = r.text();
            st.analytics.add(event);
            server.log("analytics event #" + st.analytics.size() + " " + r.path + ": " + (event.length() > 300 ? event.substring(0, 300) + "…" : event));
            return null;
        });
    }

    /**
     * The notices the seeded store already implies, oldest first: a like of a video, a voice on
     * someone else's video, a follow. Later likes, voices, @-mentions and follows add theirs as
     * they happen.
     */
    private static void seedNotices(State st) {
        List<Notice> seeded = new ArrayList<>();
        for (Video v : st.videos.values()) {
            for (Long liker : v.likedBy) {
                seeded.add(notice(st, "praise", v.authorId, liker, v.id, null, "赞了你的视频", v.createTime));
            }
        }
        for (Voice voice : st.voices.values()) {
            Video v = st.videos.get(voice.videoId);
            if (v != null) {
                seeded.add(notice(st, "comment", v.authorId, voice.userId, v.id, voice.id, "给你的视频发了一条声音", voice.createTime));
            }
        }
        long followTime = System.currentTimeMillis() - 24L * 3600 * 1000;
        for (User u : st.users.values()) {
            for (Long followed : u.follows) {
                seeded.add(notice(st, "fans", followed, u.id, null, null, "关注了你", followTime));
            }
        }
        seeded.removeIf(n -> n == null);
        seeded.sort((a, b) -> Long.compare(a.time, b.time));
        st.notices.addAll(seeded);
    }

    /** A notice as State.notice makes it, at the given time; null when State.notice makes none. */
    private static Notice notice(State st, String kind, long to, long from, String videoId, String voiceId,
                                 String content, long time) {
        int before = st.notices.size();
        st.notice(kind, to, from, videoId, voiceId, content);
        if (st.notices.size() == before) {
            return null;
        }
        Notice n = st.notices.remove(before);
        n.time = time;
        return n;
    }

    private static Map<String, Object> reason(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id").getAsInt());
        m.put("name", o.get("name").getAsString());
        m.put("codeType", o.get("codeType").getAsString());
        return m;
    }

    /** The caller's notices of one kind, newest first, as PraiseMessage / FansMessage / CommentMessage. */
    private static List<Map<String, Object>> notices(State st, String kind, Req r) {
        User me = st.user(r.user());
        List<Notice> mine = new ArrayList<>();
        for (Notice n : st.notices) {
            if (n.to == me.id && kind.equals(n.kind) && !st.blocked(me.id, n.from)) {
                mine.add(0, n);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Notice n : State.page(mine, r.integer(1, "pageIndex"), r.integer(12, "pageSize", "pageCount"))) {
            User from = st.users.get(n.from);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("userId", from.id);
            m.put("attentionUserId", from.id);
            m.put("nickName", from.nickName);
            m.put("userIcon", from.avatar);
            m.put("noticeContent", n.content);
            m.put("createTime", State.fmtTime(n.time));
            if ("fans".equals(kind)) {
                m.put("fansState", me.follows.contains(from.id) ? 1 : 0);
            }
            Video video = n.videoId == null ? null : st.videos.get(n.videoId);
            m.put("videoId", n.videoId);
            m.put("videoUrl", video == null ? null : video.cover);
            Voice voice = n.voiceId == null ? null : st.voices.get(n.voiceId);
            m.put("voiceId", n.voiceId);
            m.put("voiceUrl", voice == null ? null : voice.url);
            m.put("voiceDuration", voice == null ? 0 : voice.duration);
            out.add(m);
        }
        return out;
    }
}
