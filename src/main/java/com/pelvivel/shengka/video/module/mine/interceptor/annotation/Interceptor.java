/*
 * Annotation for methods, kept at runtime so reflection can read which Valid classes apply to a
 * method.
 */
package com.pelvivel.shengka.video.module.mine.interceptor.annotation;

import com.pelvivel.shengka.video.module.mine.interceptor.action.Valid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Interceptor {

    // The default is an empty array, so a bare annotation names no validators.
    Class<? extends Valid>[] value() default {};

}
