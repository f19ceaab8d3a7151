/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a response class with the service id and command ids it handles; HandlerRegistry reads it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HandlerAnnotation {
    byte serviceId() default 0;

    String[] commands() default {};

    String[] commandId() default {};

    String[] commandIds() default {};

    byte service() default 0;

    String[] command() default {};

    byte id() default 0;

    String[] version() default {};
}
