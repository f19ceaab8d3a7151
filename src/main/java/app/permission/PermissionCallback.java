package app.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Methods of the receiving object with this annotation will be executed after
 * permissions has been granted.
 * <p/>
 * <p>The annotated methods must not take any arguments.</p>
 */
@Target(
        {ElementType.METHOD}
)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionCallback {


    /**
     * 申请成功返回码
     */
    int value();

}
