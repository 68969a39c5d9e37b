/*
 * Holds the verification type strings for register, password reset and login, plus a login title
 * key.
 */
package com.pelvivel.shengka.video.module.mine.constants;

public class MineConstants {
    public static final String VERIFICATION_TYPE_REGISTER = "register";
    public static final String VERIFICATION_TYPE_RESET_PWD = "reset";
    public static final String VERIFICATION_TYPE_LOGIN = "login";
    public static final String LOGIN_TITLE = "login_title";
}
