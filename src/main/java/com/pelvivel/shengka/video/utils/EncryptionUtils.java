package com.pelvivel.shengka.video.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password transform for the login and reset-password requests.
 */
public class EncryptionUtils {

    /**
     * The server's own transform is not known, so the password is sent as the lowercase hex
     * SHA-256 of its UTF-8 bytes. Login and reset use this same method, so the stored and the
     * presented values match.
     */
    public static String strCode(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
