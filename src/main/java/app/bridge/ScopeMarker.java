/*
 * Runtime-visible annotation for types and other annotations, carrying a ProcessMode that defaults
 * to CURRENT.
 */
package app.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface ScopeMarker {
    ProcessMode value() default ProcessMode.CURRENT;
}
