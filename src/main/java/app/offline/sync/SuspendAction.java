/*
 * One unit of coroutine work: run receives a continuation and returns a result or the suspension
 * marker.
 */
package app.offline.sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object run(Continuation<? super Unit> completion);
}
