/*
 * Unchecked exception for a failed validation; callers need not declare it, and the message is
 * optional.
 */
package com.pelvivel.shengka.video.module.mine.interceptor.exp;

/**
 * 校验错误时抛出异常
 */

public class ValidException extends RuntimeException {
    public ValidException(){

    }

    public ValidException(String mag){
        super(mag);
    }
}
