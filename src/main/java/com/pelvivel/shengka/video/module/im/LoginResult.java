package com.pelvivel.shengka.video.module.im;

/**
 * A RongCloud token fetched again after the cached one was rejected.
 */
public class LoginResult {
    public String token;
}
