/*
 * Single shared instance that turns app tracking calls into NiuDataAPI calls, building a
 * JSONObject payload for most events. Overloads taking a generic object serialize it with Gson
 * through encode and parse that text back into a JSONObject. Fixed keys such as event_type are
 * then put on top, so they overwrite any matching fields of the object. Register and login set the
 * user id before sending their event. A JSONException is printed instead of being passed to the
 * caller.
 */
package com.sk.niustatistic;

import com.google.gson.Gson;
import com.xiaoniu.statistic.NiuDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : 埋点
 */

public class NiuBuriedManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final NiuBuriedManager ourInstance = new NiuBuriedManager();

    public static NiuBuriedManager getInstance() {
        return ourInstance;
    }

    private NiuBuriedManager() {
    }


    /**
     * The event happen by user's click
     */
    //点击事件
    public void trackClickEvent(String eventid, String param1) {
        NiuDataAPI.trackClick(eventid, param1);
    }

    /**
     * The event happen by user's click
     */
    //点击事件
    public <T> void trackClickEvent(String eventid, String param1, T param2) {
        try {
            // If param2 does not serialize to a JSON object, for example null, which Gson writes
            // as the text null, the constructor throws, the catch prints it, and no click is sent.
            JSONObject jsonObject = new JSONObject(encode(param2));
            NiuDataAPI.trackClick(eventid, param1, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义事件
     *
     * @param eventid
     */
    public void trackCustormEvent(String eventid, String eventname) {
        // The payload repeats eventid and eventname under event_code and event_name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type", "custom");
            jsonObject.put("event_code", eventid);
            jsonObject.put("event_name", eventname);
            NiuDataAPI.trackEvent(eventid, eventname, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 自定义事件
     *
     * @param eventid
     */
    public <T> void trackCustormEvent(String eventid, String eventname, T pageCate) {
        try {
            // The fields of pageCate come first, and any event_type among them is replaced with
            // custom; unlike the two-argument overload, event_code and event_name are not added.
            JSONObject jsonObject = new JSONObject(encode(pageCate));
            jsonObject.put("event_type", "custom");
            NiuDataAPI.trackEvent(eventid, eventname, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The event happen by activity starting, mark the starting of activity.
     */
    //页面浏览开始
    public void onPageStart() {
        // Always the fixed id view_page and name 页面浏览, with no page-specific data.
        NiuDataAPI.onPageStart("view_page", "页面浏览");
    }

    /**
     * The event happen by activity ending, mark the ending of activity.
     */
    //页面浏览结束
    public void onPageEnd(String pageId, String gdbh, String gdmc) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_type", "view_page");
            jsonObject.put("page_id", pageId);
            // gdbh and gdmc are passed straight to onPageEnd, while pageId travels only inside the
            // JSON.
            NiuDataAPI.onPageEnd(gdbh, gdmc, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event happen by activity ending, mark the ending of activity.
     */
    //页面浏览结束
    public <T> void onPageEnd(String page_id, String gdbh, String gdmc, T pageCate) {
        try {
            // The fields of pageCate are merged first; page_cate is then set from gdmc,
            // overwriting any page_cate the object carried.
            JSONObject jsonObject = new JSONObject(encode(pageCate));
            jsonObject.put("event_type", "view_page");
            jsonObject.put("page_id", page_id);
            jsonObject.put("page_cate", gdmc);
            NiuDataAPI.onPageEnd(gdbh, gdmc, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 注册事件
     */
    public void registerEvent(String account,String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("event_type", "custom");
            jsonObject.put("event_code", "register");
            jsonObject.put("event_name", "注册表");
            // The user id is set before the event is tracked; the payload's event_name (注册表)
            // differs from the name passed to trackEvent (注册账户).
            NiuDataAPI.setUserId(userId);
            NiuDataAPI.trackEvent("register","注册账户",jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 登录事件
     */
    public void loginEvent(String account,String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("event_type", "custom");
            jsonObject.put("event_code", "login");
            jsonObject.put("event_name", "登录表");
            // Same order as registration: the user id is set first, then the login event is
            // tracked with its own fixed code and names.
            NiuDataAPI.setUserId(userId);
            NiuDataAPI.trackEvent("login","登录账户",jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 手机号授权登录事件
     */
    public void phoneLoginEvent(String phoneNum) {
        NiuDataAPI.phone(phoneNum);
    }

    /**
     * 注销事件
     *
     */
    public void loginOutEvent() {
        NiuDataAPI.logout();
    }

    public void setImei(String im) {
        NiuDataAPI.setIMEI(im);
    }

    /**
     * 自动转String 类型
     */
    private String encode(Object object) {
        // A new Gson is made on every call; a null object yields the text null.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

}
