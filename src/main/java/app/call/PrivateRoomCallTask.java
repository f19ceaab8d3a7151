/*
 * Switches to Dispatchers.IO, runs PrivateRoomCallLogger there for the same call and action, and
 * suspends the caller until that block finishes. The caller's own dispatcher stays free while the
 * service request runs. label moves from 0 to 1 before withContext, so a resume lands in case 1.
 */
package app.call;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.BuildersKt;

import app.proto2.PrivateRoomAction;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

public final class PrivateRoomCallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;

    /**
     * Arity 2: invoke receives the scope and the continuation.
     */
    public PrivateRoomCallTask(PrivateRoomCallInfo callInfo, PrivateRoomAction action, kotlin.coroutines.Continuation<? super PrivateRoomCallTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callInfo = callInfo;
        this.action = action;
    }

    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PrivateRoomCallTask(this.callInfo, this.action, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // create makes a new instance on each invocation, so separate launches do not share label.
        return ((PrivateRoomCallTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The null continuation is replaced when withContext starts the block through its
                // own create.
                PrivateRoomCallLogger block = new PrivateRoomCallLogger(this.callInfo, this.action, null);
                this.label = 1;
                if (BuildersKt.withContext(dispatcher, block, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            // Reached by fall-through when withContext returns without suspending, or on resume.
            // An exception from the inner block comes out either directly from withContext or from
            // throwOnFailure here.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
