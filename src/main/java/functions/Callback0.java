package functions;

import kotlin.jvm.functions.Function0;

/**
 * A callback without arguments as the back-dispatch code keeps it (Kotlin's Function0).
 */
public interface Callback0<R> extends Function0<R> {
}
