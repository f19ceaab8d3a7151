/*
 * A suspendable task that asks PackageScanner to make sure packages have been scanned, and
 * dispatches one analytics event when that yields true. invokeSuspend is a state machine driven by
 * label. In state 0 it starts the scan and returns the suspension marker if the scan suspends;
 * when resumed, state 1 picks up the result that is passed in. create builds a fresh instance
 * bound to a completion continuation, and invoke runs that instance from the start.
 */
package app.pay;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.analytics3.PackageScanner;
import app.analytics4.EventBuilder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import log.api.Analytics;

/**
 * 挂起任务：等待 PackageScanner 的检查结果，结果为真时上报事件。
 */
public final class AsyncCheckTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    /**
     * Construction through this path always throws; create uses the two-argument constructor
     * instead.
     */
    public AsyncCheckTask() {
        super(0);
        // 此构造器不可用
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object c = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                PackageScanner scanner = PackageScanner.INSTANCE;
                // label is set to 1 before the call so that, if the scan suspends, resumption
                // re-enters at case 1 carrying the scan's result.
                this.label = 1;
                result = scanner.ensurePackagesScanned(this);
                if (result == c) {
                    return c;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 means the task was resumed after it had already
                // completed.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Both paths reach this cast to Boolean, and a false result ends the task without
        // reporting anything.
        if (((Boolean) result).booleanValue()) {
            EventBuilder event = new EventBuilder(StringDecoder.decode("oe_edrretcra"));
            Analytics.EventDispatcher.dispatch(event, false, 3);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AsyncCheckTask(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AsyncCheckTask) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * The arity 2 passed to SuspendLambda matches the two parameters of Function2.
     */
    public AsyncCheckTask(int i, kotlin.coroutines.Continuation completion) {
        super(i, completion);
    }
}
