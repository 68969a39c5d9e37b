package com.agile.frame.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of a screen's component: one instance per component.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
