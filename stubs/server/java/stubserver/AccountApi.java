package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import stubserver.State.User;

/**
 * Accounts: SMS codes, logins and sessions, password, phone and WeChat binding (/api/*), the
 * user's profile (/skmediauser/v1/userInfo/*, file upload), app version, gold account and
 * treasure box (/skmediagold/*), and RongCloud's token service.
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer server, State st) {
        // ---- mid-platform /api/*: {code:"0000", message, data}
        server.route("/api/getSmsCode", r -> {
            String phone = phone(r);
            int type = r.integer("type", 1);
            User u = st.userByPhone(phone);
            if (type == 3 && u == null) {
                throw new ApiError("10004", "该手机号未注册");
            }
            if ((type == 4 || type == 5) && u != null) {
                throw new ApiError("10005", "该手机号已绑定其他账号");
            }
            String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            st.smsCodesByType.put(phone + "#" + type, code);
            // Unlike a real SMS gateway, nothing goes to the phone: the six-digit code is only
            // passed to server.log, and a later request for the same phone and type replaces it.
            server.log("SMS code for " + phone + " (type " + type + "): " + code);
            return null;
        });
        server.route("/api/login", r -> {
            String phone = phone(r);
            useCode(st, phone, 1, r.str("smsCode"));
            User u = st.userByPhone(phone);
            if (u == null) {
                u = st.newUser(phone);
            }
            return loginInfo(st.login(u), u);
        });
        server.route("/api/pwdLogin", r -> {
            String phone = phone(r);
            String password = r.str("password");
            if (password == null || password.isEmpty()) {
                throw new ApiError("10001", "请输入密码");
            }
            User u = st.userByPhone(phone);
            String smsCode = r.str("smsCode");
            if (smsCode != null && !smsCode.isEmpty()) {
                // registration: the code proves the phone, the password is set
                useCode(st, phone, 1, smsCode);
                if (u == null) {
                    u = st.newUser(phone);
                }
                u.password = password;
            } else if (u == null) {
                throw new ApiError("10004", "该手机号未注册");
            } else if (u.password == null) {
                throw new ApiError("10002", "该账号未设置密码，请使用验证码登录");
            } else if (!u.password.equals(password)) {
                throw new ApiError("10002", "密码错误");
            }
            return loginInfo(st.login(u), u);
        });
        server.route("/api/findUserInfoByPhone", r -> {
            User u = st.userByPhone(phone(r));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isPassword", u != null && u.password != null);
            m.put("isRegister", u != null);
            return m;
        });
        server.route("/api/pwd/bind", r -> {
            String phone = phone(r);
            User u = st.userByPhone(phone);
            if (u == null) {
                throw new ApiError("10004", "该手机号未注册");
            }
            String password = r.str("password");
            if (password == null || password.isEmpty()) {
                throw new ApiError("10001", "请输入密码");
            }
            useCode(st, phone, r.integer("type", 3), r.str("smsCode"));
            u.password = password;
            return null;
        });
        server.route("/api/loginOut", r -> {
            r.user();
            st.sessions.remove(r.header("token"));
            return null;
        });
        server.route("/api/sysUser/setupUser", r -> {
            User u = st.user(r.user());
            String phone = phone(r);
            String old = r.str("oldPhoneNum");
            if (old != null && !old.isEmpty() && !old.equals(u.phone)) {
                throw new ApiError("10001", "原手机号不正确");
            }
            User other = st.userByPhone(phone);
            if (other != null && other != u) {
                throw new ApiError("10005", "该手机号已绑定其他账号");
            }
            useCode(st, phone, 5, r.str("smsCode"));
            u.phone = phone;
            return null;
        });
        server.route("/api/sysUser/wechatBingPhone", r -> {
            User u = st.user(r.user());
            // the WeChat account the phone is bound to: the caller's own
            String openId = r.str("openId");
            if (u.wechat == null || !u.wechat.equals(openId)) {
                throw new ApiError("10001", "微信账号信息有误");
            }
            String phone = phone(r);
            User other = st.userByPhone(phone);
            if (other != null && other != u) {
                throw new ApiError("10005", "该手机号已绑定其他账号");
            }
            useCode(st, phone, 4, r.str("smsCode"));
            u.phone = phone;
            return null;
        });
        server.route("/api/wxLogin2", r -> {
            String openId = openId(r.str("code"));
            User u = st.userByWechat(openId);
            if (u == null) {
                u = st.newUser(null);
                u.nickName = "微信用户" + u.id;
                u.wechat = openId;
            }
            Map<String, Object> m = loginInfo(st.login(u), u);
            m.put("wechat", openId);
            return m;
        });
        server.route("/api/phonebindWechat/code", r -> {
            User u = st.user(r.user());
            String openId = openId(r.str("code"));
            User other = st.userByWechat(openId);
            if (other != null && other != u) {
                throw new ApiError("10005", "该微信已绑定其他账号");
            }
            u.wechat = openId;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("wechat", openId);
            return m;
        });

        // ---- profile
        server.route("/skmediauser/v1/userInfo/center", r -> st.userView(st.user(r.user()), r.caller));
        server.route("/skmediauser/v1/userInfo/info", r -> st.userView(st.user(r.lng("userId", -1)), r.caller));
        server.route("/skmediauser/v1/userInfo/update", r -> {
            User u = st.user(r.user());
            String skCode = r.str("skCode");
            if (skCode != null) {
                for (User o : st.users.values()) {
                    if (o != u && skCode.equalsIgnoreCase(o.skCode)) {
                        throw new ApiError("1", "声咖号已被使用");
                    }
                }
                u.skCode = skCode;
            }
            if (r.str("nickName") != null) {
                u.nickName = r.str("nickName");
            }
            if (r.str("userIcon") != null) {
                u.avatar = r.str("userIcon");
            }
            if (r.str("gender") != null) {
                u.gender = r.integer("gender", u.gender);
            }
            JsonElement ext = r.body.get("extendVO");
            if (ext != null && ext.isJsonObject()) {
                JsonObject e = ext.getAsJsonObject();
                u.birthDay = text(e, "birthDay", u.birthDay);
                u.city = text(e, "city", u.city);
                u.autograph = text(e, "autograph", u.autograph);
                u.school = text(e, "school", u.school);
            }
            return null;
        });
        server.route("/skmediauser/v1/file/upload", r -> {
            r.user();
            Req.Part p = r.part("file");
            if (p == null || p.data.length == 0) {
                throw new ApiError("1", "没有收到文件");
            }
            String name = p.fileName == null ? "file" : p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/media/upload/" + st.newId() + "_" + name;
            State.Upload up = new State.Upload();
            up.contentType = p.contentType == null ? "application/octet-stream" : p.contentType;
            up.data = p.data;
            st.uploads.put(path, up);
            return st.base + path.substring(1);
        });
        server.route("/skmediauser/v1/skApp/lastVersion", r -> st.appVersion);

        // ---- gold and treasure box
        server.route("/skmediagold/v1/account/info", r -> {
            User u = st.user(r.user());
            long today = 0;
            long yesterday = 0;
            String day = State.today();
            String prev = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis() - 86400000L);
            for (State.CoinRecord c : st.coinRecords) {
                if (c.userId == u.id) {
                    String d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.time);
                    today += d.equals(day) ? c.coin : 0;
                    yesterday += d.equals(prev) ? c.coin : 0;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalGoldCoins", String.valueOf(u.coins));
            m.put("dutyFreeAmount", money(st, u.coins));
            m.put("goldCoinsPerDay", String.valueOf(today));
            m.put("totalAmount", money(st, u.coins));
            m.put("yesterdayAmount", money(st, yesterday));
            m.put("identityAttestation", "0");
            m.put("activeNumber", opensToday(st, u.id));
            m.put("activeMax", st.treasure.get("limit").getAsInt());
            m.put("goldCoinsScale", String.valueOf(st.coinScale));
            m.put("amountScale", "1");
            return m;
        });
        server.route("/skmediagold/v1/treasureBox/config", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            int limit = st.treasure.get("limit").getAsInt();
            m.put("configid", st.treasure.get("configid").getAsInt());
            m.put("limitType", st.treasure.get("limitType").getAsInt());
            m.put("limit", r.caller == null ? limit : Math.max(0, limit - opensToday(st, r.caller)));
            m.put("iconUrl", st.treasure.get("iconUrl").getAsString());
            m.put("watchDuration", st.treasure.get("watchDuration").getAsInt());
            return m;
        });
        server.route("/skmediagold/v1/treasureBox/open", r -> {
            long uid = r.user();
            if (r.lng("configId", -1) != st.treasure.get("configid").getAsLong()) {
                throw new ApiError("1", "宝箱不存在");
            }
            if (opensToday(st, uid) >= st.treasure.get("limit").getAsInt()) {
                throw new ApiError("1", "今日宝箱已领完");
            }
            int min = st.treasure.get("minCoin").getAsInt();
            int max = st.treasure.get("maxCoin").getAsInt();
            State.Box b = new State.Box();
            b.recordId = st.newId();
            b.userId = uid;
            b.coin = min + RANDOM.nextInt(max - min + 1);
            b.time = System.currentTimeMillis();
            st.boxes.put(b.recordId, b);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coin", b.coin);
            m.put("recordId", b.recordId);
            return m;
        });
        server.route("/skmediagold/v1/treasureBox/getCoin", r -> {
            long uid = r.user();
            State.Box b = st.boxes.get(r.lng(r.str("recordId") != null ? "recordId" : "id", -1));
            if (b == null || b.userId != uid) {
                throw new ApiError("1", "宝箱记录不存在");
            }
            if (b.claimed) {
                throw new ApiError("1", "金币已领取");
            }
            b.claimed = true;
            st.user(uid).coins += b.coin;
            State.CoinRecord c = new State.CoinRecord();
            c.userId = uid;
            c.coin = b.coin;
            c.time = System.currentTimeMillis();
            c.source = "treasureBox";
            st.coinRecords.add(c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coin", b.coin);
            m.put("totalGoldCoins", st.user(uid).coins);
            return m;
        });

        // ---- RongCloud: form body userId,name,portraitUri; its own reply shape
        server.route("/user/getToken.json", r -> {
            String userId = r.str("userId");
            if (userId == null || userId.isEmpty()) {
                return rong(400, "{\"code\":1002,\"errorMessage\":\"userId is required\"}");
            }
            // RongCloud's own endpoint checks App-Key, Nonce, Timestamp and Signature headers and
            // issues the token itself; this route reads none of those headers and builds the token
            // from the userId and random hex, so only this server knows it.
            String token = userId + "@" + State.randomHex();
            st.imTokens.put(userId, token);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("userId", userId);
            m.put("token", token);
            return rong(200, StubServer.GSON.toJson(m));
        });
    }

    private static StubServer.Raw rong(int status, String json) {
        return new StubServer.Raw(status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String phone(Req r) {
        String phone = r.str("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError("10001", "手机号格式不正确");
        }
        return phone;
    }

    /** Checks the code last sent to the phone for this SMS type and uses it up. */
    private static void useCode(State st, String phone, int type, String code) {
        String sent = st.smsCodesByType.get(phone + "#" + type);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            throw new ApiError("10013", "验证码错误");
        }
        st.smsCodesByType.remove(phone + "#" + type);
        st.smsCodes.remove(phone, sent);
    }

    /** The WeChat account a login code stands for: the code names the account. */
    private static String openId(String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError("10001", "微信授权失败");
        }
        // Unlike WeChat's OAuth, where a code is single-use and is exchanged with WeChat for the
        // openid, the openid here is made from the code itself, so any non-blank code is accepted
        // and reusing one code always reaches the same account.
        return "wx_" + code.trim();
    }

    private static Map<String, Object> loginInfo(State.Session s, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("token", s.token);
        m.put("sign", s.sign);
        m.put("appId", s.appId);
        m.put("name", u.nickName);
        m.put("phoneNum", u.phone);
        m.put("userIcon", u.avatar);
        return m;
    }

    private static String text(JsonObject o, String k, String old) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? old : e.getAsString();
    }

    private static String money(State st, long coins) {
        return String.format(Locale.US, "%.2f", coins / (double) st.coinScale);
    }

    private static int opensToday(State st, long uid) {
        String day = State.today();
        int n = 0;
        for (State.Box b : st.boxes.values()) {
            if (b.userId == uid && new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(b.time).equals(day)) {
                n++;
            }
        }
        return n;
    }
}
