package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument suspend block as the coroutine machinery calls it: invoke(receiver, continuation).
 */
public interface CallbackTypes extends Function2<Object, Object, Object> {
}
