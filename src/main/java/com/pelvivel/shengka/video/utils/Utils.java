package com.pelvivel.shengka.video.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers shared by the screens.
 */
public class Utils {
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * @return true when the previous call was less than 500 ms ago
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * Joins the items with commas: ["1","2"] gives "1,2", an empty list "".
     */
    public static String getFormatDotString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * @param birthDay "yyyy-MM-dd"
     * @return the age in whole years today, or 0 when the date is missing or invalid
     */
    public static int calculateAge(String birthDay) {
        if (birthDay == null) {
            return 0;
        }
        Date birth;
        try {
            birth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthDay);
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Dials tel directly; the caller holds the CALL_PHONE permission.
     */
    public static void callPhone(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A unique OSS object name, e.g. "shengka/amr/20240101/<uuid>.amr".
     */
    public static String getOSSFileName(String ext) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return "shengka/" + ext + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
    }
}
