/*
 * Runtime-retained annotation for types that carries two configurable names, defaulting to "with"
 * and "build".
 */
package app.codegen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderOptions {
    String withPrefix() default "with";

    String buildMethod() default "build";
}
