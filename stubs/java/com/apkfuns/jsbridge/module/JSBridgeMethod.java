/* Stand-in for JsBridge (com.apkfuns.jsbridge): marks a module method that JS may call; methodName defaults to the Java name. */
package com.apkfuns.jsbridge.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSBridgeMethod {

    String methodName() default "";
}
