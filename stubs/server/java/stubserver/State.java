package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The server's whole state, in memory, seeded from seed.json. Handlers change it under the
 * server's lock. The view builders turn records into the JSON shapes the app decodes.
 */
public class State {

    public static class User {
        public long id;
        public String nickName, avatar, skCode, phone, password, wechat;
        public String birthDay, city, school, autograph;
        public int gender = 2;
        public final Set<Long> follows = new LinkedHashSet<>();
        public final Set<String> likedVideos = new LinkedHashSet<>();
        /** Watched video ids, oldest first. */
        public final Set<String> history = new LinkedHashSet<>();
        public final Set<String> disinterest = new LinkedHashSet<>();
        public final Set<Long> topics = new LinkedHashSet<>();
        /** Selected user-selectable channel ids; null until the user picks. */
        public List<Integer> channels;
        public long coins;
    }

    public static class Video {
        public String id;
        public long seq;
        public String title, cover, url;
        public long authorId;
        public long baseLikes, plays;
        public final Set<Long> likedBy = new LinkedHashSet<>();
        public final List<Long> topicIds = new ArrayList<>();
        public final List<Long> noticeUserIds = new ArrayList<>();
        public int channelId, duration, watchMode, conceal;
        public long createTime;
    }

    public static class Voice {
        public String id, videoId, url, geographic;
        public long userId, baseLikes, createTime;
        public int duration;
        public final Set<Long> likedBy = new LinkedHashSet<>();
    }

    public static class Topic {
        public long id;
        public String name, logo, desc;
        public int channelId;
        public final Set<Long> subscribers = new LinkedHashSet<>();
    }

    public static class Channel {
        public int id, type;
        public String name;
        public boolean isDefault, all;
    }

    public static class Notice {
        public long id, to, from, time;
        public String kind, videoId, voiceId, content;
    }

    public static class Session {
        public String token, sign, appId;
        public long userId;
    }

    public static class Block {
        public long backId, owner, target, time;
    }

    public static class Box {
        public long recordId, userId, coin, time;
        public boolean claimed;
    }

    public static class CoinRecord {
        public long userId, coin, time;
        public String source;
    }

    public static class Upload {
        public String contentType;
        public byte[] data;
    }

    public final String base;
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Video> videos = new LinkedHashMap<>();
    public final Map<String, Voice> voices = new LinkedHashMap<>();
    public final Map<Long, Topic> topics = new LinkedHashMap<>();
    public final Map<Integer, Channel> channels = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The code last sent to a phone for one SMS type, keyed "phone#type"; used up by the call it proves. */
    public final Map<String, String> smsCodesByType = new HashMap<>();
    public final List<Block> blocks = new ArrayList<>();
    public final Map<Long, Box> boxes = new LinkedHashMap<>();
    public final List<CoinRecord> coinRecords = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<JsonObject> reportReasons = new ArrayList<>();
    public final List<JsonObject> searchModules = new ArrayList<>();
    public final List<JsonObject> ranks = new ArrayList<>();
    public final Map<String, String> imTokens = new HashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<String> analytics = Collections.synchronizedList(new ArrayList<String>());
    /** The channel selection of callers who are not logged in. */
    public List<Integer> guestChannels;
    public JsonObject treasure;
    public JsonObject appVersion;
    public long coinScale = 10000;
    public String appId = "shengka";
    private long nextId = 1;
    private long nextSeq;

    /** Loads seed.json from the class path; "{base}" in its texts becomes this server's URL. */
    public State(String base) {
        this.base = base;
        // The whole state is rebuilt from seed.json on each construction and kept only in this
        // object's maps, so every change made through the handlers is lost when the server stops.
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        seed = new JsonParser().parse(seed.toString().replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("userId").getAsLong();
            u.nickName = s(o, "nickName");
            u.avatar = s(o, "avatar");
            u.skCode = s(o, "skCode");
            u.phone = s(o, "phone");
            u.password = s(o, "password");
            u.wechat = s(o, "wechat");
            u.birthDay = s(o, "birthDay");
            u.city = s(o, "city");
            u.school = s(o, "school");
            u.autograph = s(o, "signature");
            u.gender = o.has("sex") ? o.get("sex").getAsInt() : 2;
            for (JsonElement f : arr(o, "follows")) {
                u.follows.add(f.getAsLong());
            }
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            Channel c = new Channel();
            c.id = o.get("id").getAsInt();
            c.name = s(o, "name");
            c.type = o.get("type").getAsInt();
            c.isDefault = o.has("default") && o.get("default").getAsBoolean();
            c.all = o.has("all") && o.get("all").getAsBoolean();
            channels.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            JsonObject o = e.getAsJsonObject();
            Topic t = new Topic();
            t.id = o.get("id").getAsLong();
            t.name = s(o, "name");
            t.logo = s(o, "logo");
            t.desc = s(o, "desc");
            t.channelId = o.get("channelId").getAsInt();
            for (JsonElement f : arr(o, "subscribers")) {
                t.subscribers.add(f.getAsLong());
                users.get(f.getAsLong()).topics.add(t.id);
            }
            topics.put(t.id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = new Video();
            v.id = s(o, "id");
            v.title = s(o, "title");
            v.cover = s(o, "cover");
            v.url = s(o, "url");
            v.authorId = o.get("authorId").getAsLong();
            v.baseLikes = o.get("likes").getAsLong();
            v.plays = o.get("plays").getAsLong();
            v.channelId = o.get("channelId").getAsInt();
            v.duration = o.get("duration").getAsInt();
            v.watchMode = o.has("watchMode") ? o.get("watchMode").getAsInt() : 0;
            v.createTime = time(s(o, "createTime"));
            for (JsonElement t : arr(o, "topicIds")) {
                v.topicIds.add(t.getAsLong());
            }
            for (JsonElement t : arr(o, "likedBy")) {
                setLike(users.get(t.getAsLong()), v, true);
            }
            videos.put(v.id, v);
        }
        List<Video> ordered = new ArrayList<>(videos.values());
        ordered.sort(Comparator.comparingLong(v -> v.createTime));
        for (Video v : ordered) {
            v.seq = ++nextSeq;
        }
        for (JsonElement e : seed.getAsJsonArray("voices")) {
            JsonObject o = e.getAsJsonObject();
            Voice v = new Voice();
            v.id = s(o, "id");
            v.videoId = s(o, "videoId");
            v.userId = o.get("userId").getAsLong();
            v.url = s(o, "url");
            v.duration = o.get("duration").getAsInt();
            v.geographic = s(o, "geographic");
            v.baseLikes = o.get("likes").getAsLong();
            v.createTime = time(s(o, "createTime"));
            voices.put(v.id, v);
        }
        for (JsonElement e : seed.getAsJsonArray("reportReasons")) {
            reportReasons.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("searchModules")) {
            searchModules.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("ranks")) {
            ranks.add(e.getAsJsonObject());
        }
        treasure = seed.getAsJsonObject("treasureBox");
        appVersion = seed.getAsJsonObject("appVersion");
        coinScale = seed.get("coinScale").getAsLong();
        appId = s(seed, "appId");
        nextId = 100000;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static long time(String text) {
        if (text == null) {
            return System.currentTimeMillis();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time in seed: " + text);
        }
    }

    public static String fmtTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(t);
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis());
    }

    public synchronized long newId() {
        return nextId++;
    }

    public long newSeq() {
        return ++nextSeq;
    }

    public static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- lookups and rules

    public User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError("1", "用户不存在");
        }
        return u;
    }

    public User userOrNull(Long id) {
        return id == null ? null : users.get(id);
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByWechat(String openId) {
        for (User u : users.values()) {
            if (openId != null && openId.equals(u.wechat)) {
                return u;
            }
        }
        return null;
    }

    public Video video(String id) {
        Video v = id == null ? null : videos.get(id);
        if (v == null) {
            throw new ApiError("1", "视频不存在");
        }
        return v;
    }

    public Voice voice(String id) {
        Voice v = id == null ? null : voices.get(id);
        if (v == null) {
            throw new ApiError("1", "声音不存在");
        }
        return v;
    }

    public Topic topic(String id) {
        try {
            Topic t = id == null ? null : topics.get(Long.parseLong(id.trim()));
            if (t != null) {
                return t;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error
        }
        throw new ApiError("1", "话题不存在");
    }

    public User newUser(String phone) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        while (users.containsKey(u.id)) {
            u.id++;
        }
        u.phone = phone;
        u.nickName = phone != null && phone.length() >= 4 ? "声咖用户" + phone.substring(phone.length() - 4) : "声咖用户" + u.id;
        u.skCode = "sk" + u.id;
        u.avatar = base + "media/avatar/" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    public Session login(User u) {
        Session s = new Session();
        s.token = randomHex();
        s.sign = randomHex().substring(0, 16);
        s.appId = appId;
        s.userId = u.id;
        sessions.put(s.token, s);
        return s;
    }

    public boolean blocked(long owner, long target) {
        for (Block b : blocks) {
            if (b.owner == owner && b.target == target) {
                return true;
            }
        }
        return false;
    }

    public long fans(long userId) {
        long n = 0;
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    public List<User> fansOf(long userId) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
                out.add(u);
            }
        }
        return out;
    }

    public boolean follows(Long viewer, long target) {
        User u = userOrNull(viewer);
        return u != null && u.follows.contains(target);
    }

    public void setLike(User u, Video v, boolean like) {
        if (like) {
            v.likedBy.add(u.id);
            u.likedVideos.add(v.id);
        } else {
            v.likedBy.remove(u.id);
            u.likedVideos.remove(v.id);
        }
    }

    public long likes(Video v) {
        return v.baseLikes + v.likedBy.size();
    }

    public long likes(Voice v) {
        return v.baseLikes + v.likedBy.size();
    }

    public List<Voice> voicesOf(String videoId) {
        List<Voice> out = new ArrayList<>();
        for (Voice v : voices.values()) {
            if (v.videoId.equals(videoId)) {
                out.add(v);
            }
        }
        out.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return out;
    }

    /** Public videos the viewer may see (not hidden by the author, not marked uninteresting, not from a blocked author), newest first. */
    public List<Video> feed(Long viewer) {
        User u = userOrNull(viewer);
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) {
            if (v.conceal != 0) {
                continue;
            }
            if (u != null && (u.disinterest.contains(v.id) || blocked(u.id, v.authorId))) {
                continue;
            }
            out.add(v);
        }
        out.sort((a, b) -> Long.compare(b.seq, a.seq));
        return out;
    }

    public void notice(String kind, long to, long from, String videoId, String voiceId, String content) {
        if (to == from || !users.containsKey(to)) {
            return;
        }
        Notice n = new Notice();
        n.id = newId();
        n.kind = kind;
        n.to = to;
        n.from = from;
        n.videoId = videoId;
        n.voiceId = voiceId;
        n.content = content;
        n.time = System.currentTimeMillis();
        notices.add(n);
    }

    public static <T> List<T> page(List<T> all, int pageIndex, int size) {
        if (size <= 0) {
            size = 20;
        }
        int from = (Math.max(pageIndex, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Counts as the app shows them: "1.2w" from ten thousand on. */
    public static String count(long n) {
        if (n < 10000) {
            return String.valueOf(n);
        }
        return String.format(Locale.US, "%.1fw", n / 10000.0);
    }

    public static String duration(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---------------------------------------------------------------- views

    /** A video in every shape the app decodes (VideoCoverInfo, VideoDetail, ChannelVideo, TopMediaBean, LikeVideoData, VideoWorkData). */
    public Map<String, Object> videoView(Video v, Long viewer) {
        User author = users.get(v.authorId);
        Channel ch = channels.get(v.channelId);
        boolean follow = follows(viewer, v.authorId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("indexId", String.valueOf(v.seq));
        m.put("title", v.title);
        m.put("authorId", String.valueOf(v.authorId));
        m.put("nickname", author == null ? "" : author.nickName);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("watchMode", v.watchMode);
        m.put("coverImage", v.cover);
        m.put("url", v.url);
        m.put("giveThumbsNums", String.valueOf(likes(v)));
        m.put("likeFlag", viewer != null && v.likedBy.contains(viewer) ? 1 : 0);
        m.put("attendFlag", follow ? 1 : 0);
        m.put("attentionFlag", follow ? 1 : 0);
        m.put("contentCategoryCode", String.valueOf(v.channelId));
        m.put("contentCategoryName", ch == null ? "" : ch.name);
        m.put("commentNums", String.valueOf(voicesOf(v.id).size()));
        m.put("duration", duration(v.duration));
        m.put("watchedTimes", count(v.plays));
        List<Map<String, Object>> noticed = new ArrayList<>();
        for (Long id : v.noticeUserIds) {
            User n = users.get(id);
            if (n != null) {
                Map<String, Object> nm = new LinkedHashMap<>();
                nm.put("userId", n.id);
                nm.put("nickName", n.nickName);
                noticed.add(nm);
            }
        }
        m.put("noticeUserinfo", noticed);
        List<Map<String, Object>> tl = new ArrayList<>();
        for (Long id : v.topicIds) {
            Topic t = topics.get(id);
            if (t != null) {
                Map<String, Object> tm = new LinkedHashMap<>();
                tm.put("id", t.id);
                tm.put("topicName", t.name);
                tl.add(tm);
            }
        }
        m.put("topicInfo", tl);
        m.put("conceal", v.conceal);
        m.put("createTime", fmtTime(v.createTime));
        return m;
    }

    /** A voice as VoiceBean. ownFlag 0 marks the caller's own voice, as VoiceView reads it. */
    public Map<String, Object> voiceView(Voice v, Long viewer) {
        User u = users.get(v.userId);
        boolean follow = follows(viewer, v.userId);
        boolean liked = viewer != null && v.likedBy.contains(viewer);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("audioId", v.id);
        m.put("videoId", v.videoId);
        m.put("userId", v.userId);
        m.put("url", v.url);
        m.put("duration", v.duration);
        m.put("geographic", v.geographic);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("nickname", u == null ? "" : u.nickName);
        m.put("ownFlag", viewer != null && viewer == v.userId ? 0 : 1);
        m.put("attendFlag", follow ? 1 : 0);
        m.put("attentionType", follow ? 1 : 0);
        m.put("thumbsUpFlag", liked ? 1 : 0);
        m.put("like", likes(v));
        m.put("state", 0);
        m.put("createTime", fmtTime(v.createTime));
        return m;
    }

    /** A user as ShowUserInfo; attention is null (not followed by the viewer), "0" (followed) or "1" (mutual). */
    public Map<String, Object> userView(User u, Long viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("nickName", u.nickName);
        m.put("userIcon", u.avatar);
        m.put("skCode", u.skCode);
        m.put("gender", u.gender);
        String attention = null;
        if (viewer != null && viewer != u.id && follows(viewer, u.id)) {
            attention = u.follows.contains(viewer) ? "1" : "0";
        }
        m.put("attention", attention);
        long thumbs = 0;
        long works = 0;
        for (Video v : videos.values()) {
            if (v.authorId == u.id) {
                thumbs += likes(v);
                works++;
            }
        }
        long voiceNum = 0;
        for (Voice v : voices.values()) {
            if (v.userId == u.id) {
                thumbs += likes(v);
                voiceNum++;
            }
        }
        m.put("fansNum", fans(u.id));
        m.put("attentionNum", u.follows.size());
        m.put("thumbsNum", thumbs);
        m.put("voiceNum", voiceNum);
        m.put("likeWorksNum", u.likedVideos.size());
        m.put("nearestNum", u.history.size());
        m.put("worksNum", works);
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("autograph", u.autograph);
        ext.put("school", u.school);
        ext.put("city", u.city);
        ext.put("birthDay", u.birthDay);
        ext.put("phoneNum", viewer != null && viewer == u.id ? u.phone : null);
        ext.put("weChat", viewer != null && viewer == u.id ? u.wechat : null);
        m.put("extendVO", ext);
        return m;
    }

    /** A user as FollowFriendData; fansState 1 = mutual, 0 = one-way, -1 = no relation with the viewer. */
    public Map<String, Object> friendView(User u, int fansState) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("userIcon", u.avatar);
        m.put("nickName", u.nickName);
        m.put("remark", u.autograph == null ? "" : u.autograph);
        m.put("fansState", fansState);
        return m;
    }

    /** A video, user or topic as the search and ranking entities (SearchResponseEntity, SourceListBean, HotSearchEntry, PopularRankEntity). */
    public Map<String, Object> sourceView(Video v, Long viewer) {
        User author = users.get(v.authorId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sourceId", v.id);
        m.put("sourceType", 1);
        m.put("sourceName", v.title);
        m.put("sourceCoverUrl", v.cover);
        m.put("sourceUrl", v.url);
        m.put("sourceIconUrl", author == null ? "" : author.avatar);
        m.put("avatarUrl", author == null ? "" : author.avatar);
        m.put("avatarId", v.authorId);
        m.put("createBy", author == null ? "" : author.nickName);
        m.put("watchTimes", count(v.plays));
        m.put("watchMode", v.watchMode);
        m.put("giveThumbsNums", String.valueOf(likes(v)));
        m.put("attentionFlag", viewer != null && v.likedBy.contains(viewer) ? 1 : 0);
        m.put("updateTime", v.createTime);
        return m;
    }

    public Map<String, Object> sourceView(User u, Long viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sourceId", String.valueOf(u.id));
        m.put("sourceType", 2);
        m.put("sourceName", u.nickName);
        m.put("sourceIconUrl", u.avatar);
        m.put("sourceCoverUrl", u.avatar);
        m.put("sourceNo", u.skCode);
        m.put("sourceDesc", u.autograph);
        m.put("fansNums", String.valueOf(fans(u.id)));
        m.put("attentionFlag", follows(viewer, u.id) ? 1 : 0);
        m.put("avatarId", u.id);
        return m;
    }

    public Map<String, Object> sourceView(Topic t, Long viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sourceId", String.valueOf(t.id));
        m.put("sourceType", 3);
        m.put("sourceName", t.name);
        m.put("sourceIconUrl", t.logo);
        m.put("sourceCoverUrl", t.logo);
        m.put("sourceDesc", t.desc);
        m.put("watchTimes", count(topicPlays(t)));
        m.put("pushNumbs", count(topicPlays(t)));
        m.put("attentionFlag", viewer != null && t.subscribers.contains(viewer) ? 1 : 0);
        return m;
    }

    public List<Video> topicVideos(Topic t, Long viewer) {
        List<Video> out = new ArrayList<>();
        for (Video v : feed(viewer)) {
            if (v.topicIds.contains(t.id)) {
                out.add(v);
            }
        }
        return out;
    }

    public long topicPlays(Topic t) {
        long n = 0;
        for (Video v : videos.values()) {
            if (v.topicIds.contains(t.id)) {
                n += v.plays;
            }
        }
        return n;
    }
}
