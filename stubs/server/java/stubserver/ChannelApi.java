package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Channel;
import stubserver.State.User;
import stubserver.State.Video;

/**
 * Channels (/skmediauser/v1/app/category/*): the caller's channel list and its editing, a
 * channel's videos, and the channel page's top video with the list of up-users.
 */
final class ChannelApi {

    private ChannelApi() {
    }

    static void register(StubServer server, State st) {
        server.route("/skmediauser/v1/app/category/myCategoryList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Channel c : mine(st, r.caller)) {
                out.add(view(c, true));
            }
            return out;
        });
        server.route("/skmediauser/v1/app/category/categoryRecList", r -> {
            List<Channel> mine = mine(st, r.caller);
            List<Map<String, Object>> my = new ArrayList<>();
            List<Map<String, Object>> other = new ArrayList<>();
            for (Channel c : mine) {
                my.add(view(c, true));
            }
            for (Channel c : st.channels.values()) {
                if (!mine.contains(c)) {
                    other.add(view(c, false));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("myCategory", my);
            m.put("willAddCategory", other);
            return m;
        });
        server.route("/skmediauser/v1/app/category/addMyCategory", r -> {
            List<Integer> picked = new ArrayList<>();
            for (String id : r.list("categoryId")) {
                Channel c;
                try {
                    c = st.channels.get(Integer.parseInt(id));
                } catch (NumberFormatException e) {
                    c = null;
                }
                if (c == null) {
                    throw new ApiError("1", "频道不存在: " + id);
                }
                if (c.type == 2 && !picked.contains(c.id)) {
                    picked.add(c.id);
                }
            }
            User u = st.userOrNull(r.caller);
            if (u != null) {
                u.channels = picked;
            } else {
                st.guestChannels = picked;
            }
            return null;
        });
        server.route("/skmediauser/v1/app/category/mediaListByCategoryId", r -> {
            Channel c = channel(st, r.str("categoryId"));
            List<Video> list = inChannel(st, c, r.caller);
            int size = r.integer(10, "pageCount", "pageSize");
            String indexId = r.str("indexId");
            List<Video> page;
            if (indexId != null && !indexId.trim().isEmpty() && !"0".equals(indexId.trim())) {
                long cursor = r.lng("indexId", 0);
                page = new ArrayList<>();
                for (Video v : list) {
                    if (v.seq < cursor && page.size() < size) {
                        page.add(v);
                    }
                }
            } else {
                page = State.page(list, r.integer(1, "pageIndex", "pageNum"), size);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : page) {
                out.add(st.videoView(v, r.caller));
            }
            return out;
        });
        server.route("/skmediauser/v1/app/category/topMediaUpList", r -> {
            // the app sends the channel id under "userId"
            String key = r.str("categoryId") != null ? "categoryId" : "userId";
            Channel c = r.str(key) == null ? null : st.channels.get(r.integer(key, 0));
            List<Video> list = c == null ? st.feed(r.caller) : inChannel(st, c, r.caller);
            Video top = null;
            for (Video v : list) {
                if (top == null || v.plays > top.plays) {
                    top = v;
                }
            }
            User me = st.userOrNull(r.caller);
            List<User> ups = new ArrayList<>();
            for (User u : st.users.values()) {
                if (me != u && !publicWorks(st, u.id).isEmpty() && (me == null || !st.blocked(me.id, u.id))) {
                    ups.add(u);
                }
            }
            ups.sort((a, b) -> {
                int fa = st.follows(r.caller, a.id) ? 1 : 0;
                int fb = st.follows(r.caller, b.id) ? 1 : 0;
                return fa != fb ? fb - fa : Long.compare(st.fans(b.id), st.fans(a.id));
            });
            List<Map<String, Object>> upList = new ArrayList<>();
            for (User u : State.page(ups, r.integer(1, "pageIndex"), r.integer(20, "pageCount", "pageSize"))) {
                int unseen = 0;
                for (Video v : publicWorks(st, u.id)) {
                    unseen += me != null && me.history.contains(v.id) ? 0 : 1;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.id);
                m.put("userName", u.nickName);
                m.put("userIcon", u.avatar);
                m.put("attenttionFlag", st.follows(r.caller, u.id) ? 1 : 0);
                m.put("showNum", unseen);
                upList.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("topMedia", top == null ? null : st.videoView(top, r.caller));
            m.put("mediaUpList", upList);
            return m;
        });
    }

    /** The caller's channels: the fixed ones, then the picked ones (the defaults until a pick). */
    private static List<Channel> mine(State st, Long caller) {
        User u = st.userOrNull(caller);
        List<Integer> picked = u != null ? u.channels : st.guestChannels;
        List<Channel> out = new ArrayList<>();
        for (Channel c : st.channels.values()) {
            if (c.type == 1) {
                out.add(c);
            }
        }
        if (picked == null) {
            for (Channel c : st.channels.values()) {
                if (c.type == 2 && c.isDefault) {
                    out.add(c);
                }
            }
        } else {
            for (Integer id : picked) {
                out.add(st.channels.get(id));
            }
        }
        return out;
    }

    private static Map<String, Object> view(Channel c, boolean mine) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("categoryName", c.name);
        m.put("categoryType", c.type);
        m.put("streamGroup", mine ? "0" : "1");
        return m;
    }

    private static Channel channel(State st, String id) {
        try {
            Channel c = id == null ? null : st.channels.get(Integer.parseInt(id.trim()));
            if (c != null) {
                return c;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw new ApiError("1", "频道不存在");
    }

    private static List<Video> inChannel(State st, Channel c, Long caller) {
        List<Video> out = new ArrayList<>();
        for (Video v : st.feed(caller)) {
            if (c.all || v.channelId == c.id) {
                out.add(v);
            }
        }
        return out;
    }

    private static List<Video> publicWorks(State st, long userId) {
        List<Video> out = new ArrayList<>();
        for (Video v : st.videos.values()) {
            if (v.authorId == userId && v.conceal == 0) {
                out.add(v);
            }
        }
        return out;
    }
}
