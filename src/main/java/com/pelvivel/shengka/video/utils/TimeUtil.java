package com.pelvivel.shengka.video.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class TimeUtil {

    /**
     * @param time ms since the epoch
     * @return "yyyy-MM-dd HH:mm", or "" for a negative (unknown) time
     */
    public static String format(long time) {
        if (time < 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
