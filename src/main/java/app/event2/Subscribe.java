/*
 * Runtime-visible marker for types; EventBus.autoRegister registers an object only when its class
 * carries this marker.
 */
package app.event2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface Subscribe {
}
