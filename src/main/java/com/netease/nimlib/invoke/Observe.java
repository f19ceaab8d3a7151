package com.netease.nimlib.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service interface or method whose (Observer, Boolean register) calls register or remove an observer
 * (ObserverRegistry.handleObserverCall) instead of running a request.
 * Read by reflection, so it is kept at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Observe {
}
