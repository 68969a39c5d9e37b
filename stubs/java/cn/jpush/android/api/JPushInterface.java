/*
 * Stand-in for the JPush SDK (cn.jpush.android.api): the push service is a host that is not
 * here. It keeps what the app hands it on this device: whether it was started, the device id,
 * a registration id and the tags (getTags), and reports them; nothing is sent anywhere.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final Set<String> sTags = new LinkedHashSet<>();

    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains("registration_id")) {
            sp.edit().putString("registration_id", Long.toHexString(UUID.randomUUID().getMostSignificantBits())).apply();
        }
    }

    /** The registration id, empty before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    /** An id of this install, made once and kept. */
    public static String getUdid(Context context) {
        SharedPreferences sp = prefs(context);
        String udid = sp.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            sp.edit().putString("udid", udid).apply();
        }
        return udid;
    }

    /** Adds tags once registered; false before init. */
    public static boolean addTags(Context context, int sequence, Set<String> tags) {
        if (getRegistrationID(context).isEmpty()) {
            return false;
        }
        synchronized (sTags) {
            sTags.addAll(tags);
        }
        return true;
    }

    public static Set<String> getTags() {
        synchronized (sTags) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(sTags));
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
