/*
 * Runtime-retained type annotation, letting reflection read which ServiceType a class is tagged
 * with.
 */
package api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AvatarTag {
    ServiceType service(); // 无默认值，必须显式指定！

}
