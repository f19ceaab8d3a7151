package com.netease.nimlib.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service interface or method whose calls made before the SDK is ready are queued and replayed once it is
 * (InvocationManager.isDeferred / drainPendingRequests).
 * Read by reflection, so it is kept at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Deferred {
}
