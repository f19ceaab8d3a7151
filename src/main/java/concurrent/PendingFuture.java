package concurrent;

import java.util.concurrent.Future;

/**
 * A result that arrives later, as AppUtils.awaitFuture waits for it: its value is read with get,
 * and cancelling the waiting coroutine cancels it.
 */
public interface PendingFuture<V> extends Future<V> {
}
