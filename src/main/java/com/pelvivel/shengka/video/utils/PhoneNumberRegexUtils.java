package com.pelvivel.shengka.video.utils;

import java.util.regex.Pattern;

/**
 * Phone number and password checks.
 */
public class PhoneNumberRegexUtils {
    /**
     * A mainland mobile number: 11 digits starting with 13x-19x.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern UPPER_CASE = Pattern.compile("[A-Z]");

    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * True when the text holds an uppercase letter: "Abcdef" passes, "abcdef1" fails.
     */
    public static boolean isContainCaseLetter(String text) {
        return text != null && UPPER_CASE.matcher(text).find();
    }
}
