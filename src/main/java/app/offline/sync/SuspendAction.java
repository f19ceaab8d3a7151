package app.offline.sync;

import kotlin.Unit;

import ContinuationTypes.Continuation2;

/**
 * One suspend step. It returns COROUTINE_SUSPENDED when it suspends, otherwise its result.
 */
public interface SuspendAction {
    Object run(Continuation2<? super Unit> completion);
}
