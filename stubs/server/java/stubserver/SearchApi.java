package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.State.Topic;
import stubserver.State.User;
import stubserver.State.Video;

/**
 * Search (/skmediacontent/v1/app/*, topic/*): the search home's modules, their "more" lists,
 * the rankings, keyword search by label, topic detail with its videos, and topic subscription.
 */
final class SearchApi {

    private SearchApi() {
    }

    static void register(StubServer server, State st) {
        server.route("/skmediacontent/v1/app/searchPages", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject mod : st.searchModules) {
                Map<String, Object> m = new LinkedHashMap<>();
                String code = mod.get("moduleCode").getAsString();
                m.put("id", mod.get("id").getAsInt());
                m.put("moduleCode", code);
                m.put("moduleName", mod.get("moduleName").getAsString());
                m.put("updateTime", System.currentTimeMillis());
                m.put("sourceList", State.page(moduleList(st, code, r.caller), 1, mod.get("size").getAsInt()));
                out.add(m);
            }
            return out;
        });
        server.route("/skmediacontent/v1/app/seeMoreSourceList", r -> {
            String code = r.str("moduleCode");
            if (code == null) {
                long id = r.lng(r.str("meduleId") != null ? "meduleId" : "moduleId", -1);
                for (JsonObject mod : st.searchModules) {
                    if (mod.get("id").getAsLong() == id) {
                        code = mod.get("moduleCode").getAsString();
                    }
                }
            }
            if (code == null) {
                throw new ApiError("1", "模块不存在");
            }
            List<Map<String, Object>> list = moduleList(st, code, r.caller);
            for (JsonObject mod : st.searchModules) {
                // the search home carries find_wonder's first videos: its "more" goes on after them
                if ("find_wonder".equals(code) && code.equals(mod.get("moduleCode").getAsString())) {
                    list = list.subList(Math.min(list.size(), mod.get("size").getAsInt()), list.size());
                }
            }
            return State.page(list, r.integer(1, "pageIndex"), r.integer(20, "pageCount", "pageSize"));
        });
        server.route("/skmediacontent/v1/app/rankList/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject rank : st.ranks) {
                int type = rank.get("rankType").getAsInt();
                List<Map<String, Object>> list = rankList(st, type, r.caller);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", rank.get("id").getAsInt());
                m.put("rankType", type);
                m.put("rankName", rank.get("rankName").getAsString());
                m.put("rankBanner", rank.get("rankBanner").getAsString());
                m.put("rankLogo", rank.get("rankLogo").getAsString());
                m.put("topOneName", list.isEmpty() ? "" : list.get(0).get("sourceName"));
                out.add(m);
            }
            return out;
        });
        server.route("/skmediacontent/v1/app/popularRankInfo", r -> {
            int type = r.integer("sourceType", 0);
            if (type == 0) {
                for (JsonObject rank : st.ranks) {
                    if (String.valueOf(rank.get("id").getAsInt()).equals(r.str("sourceId"))) {
                        type = rank.get("rankType").getAsInt();
                    }
                }
            }
            if (type < 1 || type > 3) {
                throw new ApiError("1", "榜单不存在");
            }
            return State.page(rankList(st, type, r.caller), r.integer(1, "pageIndex"), r.integer(10, "pageCount", "pageSize"));
        });
        server.route("/skmediacontent/v1/app/searchByLabel", r -> {
            String key = r.str("keyWord");
            if (key == null || key.trim().isEmpty()) {
                throw new ApiError("1", "搜索内容不可以为空");
            }
            key = key.trim().toLowerCase(Locale.ROOT);
            int label = r.integer("label", 1);
            List<Map<String, Object>> hits = new ArrayList<>();
            if (label == 2) {
                for (User u : st.users.values()) {
                    if (has(u.nickName, key) || has(u.skCode, key)) {
                        hits.add(st.sourceView(u, r.caller));
                    }
                }
            } else if (label == 3) {
                for (Topic t : st.topics.values()) {
                    if (has(t.name, key) || has(t.desc, key)) {
                        hits.add(st.sourceView(t, r.caller));
                    }
                }
            } else {
                for (Video v : st.feed(r.caller)) {
                    User a = st.users.get(v.authorId);
                    boolean hit = has(v.title, key) || a != null && has(a.nickName, key);
                    for (Long tid : v.topicIds) {
                        hit |= has(st.topics.get(tid).name, key);
                    }
                    if (hit) {
                        hits.add(st.sourceView(v, r.caller));
                    }
                }
            }
            return State.page(hits, r.integer(1, "pageIndex"), r.integer(20, "pageCount", "pageSize"));
        });
        server.route("/skmediacontent/v1/topic/topicInfo", r -> {
            Topic t = st.topic(r.str("sourceId", "topicId"));
            Map<String, Object> info = st.sourceView(t, r.caller);
            info.put("topicTag", 0);
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Video v : State.page(st.topicVideos(t, r.caller), 1, 10)) {
                videos.add(st.sourceView(v, r.caller));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("topicInfo", info);
            m.put("videoList", videos);
            return m;
        });
        server.route("/skmediacontent/v1/topic/topicVideoList", r -> {
            Topic t = st.topic(r.str("sourceId", "topicId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Video v : State.page(st.topicVideos(t, r.caller), r.integer(1, "pageIndex"), r.integer(10, "pageCount", "pageSize"))) {
                out.add(st.sourceView(v, r.caller));
            }
            return out;
        });
        server.route("/skmediauser/v1/app/user/topic/subscripTopic", r -> {
            User u = st.user(r.user());
            Topic t = st.topic(r.str("topicId"));
            // status is the current state: 0 = subscribe now, 1 = unsubscribe
            if (r.integer("status", 0) == 0) {
                t.subscribers.add(u.id);
                u.topics.add(t.id);
                return 1;
            }
            t.subscribers.remove(u.id);
            u.topics.remove(t.id);
            return 0;
        });
    }

    private static boolean has(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    /** A search-home module's full list. */
    private static List<Map<String, Object>> moduleList(State st, String code, Long viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("popular_rank".equals(code)) {
            for (JsonObject rank : st.ranks) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sourceId", String.valueOf(rank.get("id").getAsInt()));
                m.put("sourceType", rank.get("rankType").getAsInt());
                m.put("sourceName", rank.get("rankName").getAsString());
                m.put("sourceBanner", rank.get("rankBanner").getAsString());
                m.put("sourceIconUrl", rank.get("rankLogo").getAsString());
                out.add(m);
            }
            return out;
        }
        List<Video> list = st.feed(viewer);
        if ("hot_search".equals(code)) {
            list.sort((a, b) -> Long.compare(st.likes(b), st.likes(a)));
        } else if ("hotest_video".equals(code)) {
            list.sort((a, b) -> Long.compare(b.plays, a.plays));
        } else if (!"find_wonder".equals(code)) {
            throw new ApiError("1", "模块不存在: " + code);
        }
        List<Video> newest = st.feed(viewer);
        for (int i = 0; i < list.size(); i++) {
            Video v = list.get(i);
            Map<String, Object> m = st.sourceView(v, viewer);
            // hot for the top two, new for the three newest videos, recommended otherwise
            m.put("topicTag", i < 2 ? 1 : newest.indexOf(v) < 3 ? 3 : 2);
            m.put("seq", i + 1);
            out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> rankList(State st, int type, Long viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (type == 2) {
            List<User> users = new ArrayList<>(st.users.values());
            users.sort((a, b) -> Long.compare(st.fans(b.id), st.fans(a.id)));
            for (User u : users) {
                out.add(st.sourceView(u, viewer));
            }
        } else if (type == 3) {
            List<Topic> topics = new ArrayList<>(st.topics.values());
            topics.sort((a, b) -> Long.compare(st.topicPlays(b), st.topicPlays(a)));
            for (Topic t : topics) {
                out.add(st.sourceView(t, viewer));
            }
        } else {
            List<Video> videos = st.feed(viewer);
            videos.sort((a, b) -> Long.compare(st.likes(b), st.likes(a)));
            for (Video v : videos) {
                out.add(st.sourceView(v, viewer));
            }
        }
        return out;
    }
}
