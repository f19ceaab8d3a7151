/*
 * Reports one action on a private room call to the audio service and completes with Unit,
 * discarding the service's reply. The call id comes from callInfo, and the timestamp is taken when
 * the block first runs. PrivateRoomCallTask starts this block inside withContext on the IO
 * dispatcher. label is 0 before the service call and 1 once it has been issued.
 */
package app.call;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;
import app.proto2.PrivateRoomAction;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

public final class PrivateRoomCallLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;

    /**
     * Arity 2 matches invoke, which takes a scope and a continuation.
     */
    public PrivateRoomCallLogger(PrivateRoomCallInfo callInfo, PrivateRoomAction action, kotlin.coroutines.Continuation<? super PrivateRoomCallLogger> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callInfo = callInfo;
        this.action = action;
    }

    public kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PrivateRoomCallLogger(this.callInfo, this.action, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // Each invoke builds a fresh instance through create, so label starts at 0 on every run.
        return ((PrivateRoomCallLogger) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PrivateRoomService audioService;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                audioService = AudioServiceHolder.getAudioService();
                // Set before the call so that, if it suspends, the resumed invokeSuspend enters
                // case 1 and does not send the action again.
                this.label = 1;
                PrivateRoomCallInfo privateRoomCallInfo = this.callInfo;
                // Mask 48 sets bits 4 and 5, which tells the $default bridge which parameters take
                // their declared defaults instead of the values passed.
                if (PrivateRoomService.DefaultImpls.createPrivateCall$default(audioService, privateRoomCallInfo.getRoomCallId(), this.action, 0L, System.currentTimeMillis(), null, this, 48) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            // Reached by fall-through when the call returns at once, or on resume. The reply is
            // not examined; only a failure result is acted on, because throwOnFailure rethrows it.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label is not a valid resume point.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
