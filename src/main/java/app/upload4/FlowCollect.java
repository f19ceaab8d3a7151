/*
 * Sends one popup request on the owning view model's event channel from inside a coroutine. The
 * state field splits the work around the one suspending send: state 0 starts the send, and state 1
 * only checks the resumed result for failure before finishing with Unit.
 */
package app.upload4;

import app.popup.PopupInfo;
import channels.EventChannel;

public final class FlowCollect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ConfigViewModel owner;
    public final PopupInfo request;
    /**
     * Resume label: 0 before the send and 1 after a suspended send resumes. Any other value makes
     * invokeSuspend throw an IllegalStateException.
     */
    public int state;

    public FlowCollect(ConfigViewModel configViewModel, PopupInfo popupRequest, kotlin.coroutines.Continuation<? super FlowCollect> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.owner = configViewModel;
        this.request = popupRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance with the same owner and request, so each launch has its own
        // label starting at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FlowCollect(this.owner, this.request, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowCollect) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.state == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            EventChannel channel = this.owner.eventChannel;
            // The label is set before send is called. If send suspends and later resumes this
            // continuation, invokeSuspend then enters the state-1 branch instead of sending the
            // request again.
            this.state = 1;
            if (channel.send(this.request, this) == suspended) {
                return suspended;
            }
        } else if (this.state == 1) {
            // Rethrows an exception carried in the resumed result, such as a cancellation, so it
            // propagates instead of the coroutine completing normally.
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            String m = StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
            throw new IllegalStateException(m);
        }
        return kotlin.Unit.INSTANCE;
    }
}
