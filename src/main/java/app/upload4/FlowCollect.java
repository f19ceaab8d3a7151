package app.upload4;

import app.popup.PopupInfo;
import channels.EventChannel;

/**
 * Sends the popup request into the owner's event channel. State 0 sends; state 1 is the resume
 * after a suspended send.
 */
public final class FlowCollect extends lambdas.SuspendLambda implements functions.Function2 {
    public final ConfigViewModel owner;
    public final PopupInfo request;
    public int state;

    public FlowCollect(ConfigViewModel configViewModel, PopupInfo popupRequest, continuations.Continuation2<? super FlowCollect> continuation2) {
        super(2, (continuations.Continuation2) continuation2);
        this.owner = configViewModel;
        this.request = popupRequest;
    }

    @Override
    public final continuations.Continuation2<basics.Unit> create(Object obj, continuations.Continuation2<?> continuation) {
        return (continuations.Continuation2<basics.Unit>) (continuations.Continuation2) new FlowCollect(this.owner, this.request, (continuations.Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowCollect) (Object) create((StringDecoder.CoroutineScope) scope, (continuations.Continuation2) continuation)).invokeSuspend(basics.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.state == 0) {
            basics.ResultKt.throwOnFailure(result);
            EventChannel channel = this.owner.eventChannel;
            // State is set before sending, so a resume after the channel accepts the request
            // finishes without sending it again.
            this.state = 1;
            if (channel.send(this.request, this) == suspended) {
                return suspended;
            }
        } else if (this.state == 1) {
            basics.ResultKt.throwOnFailure(result);
        } else {
            // Any state other than 0 or 1 throws.
            String m = StringDecoder.Text.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
            throw new IllegalStateException(m);
        }
        return basics.Unit.INSTANCE;
    }
}
