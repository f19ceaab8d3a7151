/*
 * Runs PrivateRoomRingHandler on Dispatchers.IO for the given call and ringing flag, and suspends
 * until it finishes. The ring request and the follow-up event or activity launch therefore happen
 * off the caller's dispatcher. This coroutine does nothing else and completes with Unit. label
 * goes from 0 to 1 before withContext, so a resume enters case 1.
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

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

public final class PrivateRoomRingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    /**
     * Passed unchanged to the handler, where it selects the event path or the activity path.
     */
    public final boolean ringing;

    public PrivateRoomRingTask(PrivateRoomCallInfo callInfo, boolean z, kotlin.coroutines.Continuation<? super PrivateRoomRingTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callInfo = callInfo;
        this.ringing = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PrivateRoomRingTask(this.callInfo, this.ringing, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // A fresh instance per invoke keeps label independent between launches.
        return ((PrivateRoomRingTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                PrivateRoomCallInfo privateRoomCallInfo = this.callInfo;
                // Null continuation: withContext supplies the real one when it starts the block.
                PrivateRoomRingHandler block = new PrivateRoomRingHandler(privateRoomCallInfo, this.ringing, null);
                this.label = 1;
                if (BuildersKt.withContext(dispatcher, block, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            // Reached by fall-through or on resume; a failure from the handler is rethrown by
            // throwOnFailure.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
