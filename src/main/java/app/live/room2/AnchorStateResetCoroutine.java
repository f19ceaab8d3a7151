/*
 * A coroutine body with no label field: invokeSuspend never suspends, so each run completes in a
 * single call. It holds only the presenter, whose view model, the event bus and the audio callback
 * it touches, in a fixed order.
 */
package app.live.room2;

import app.event2.EventBus;
import app.live.ctrl.ValueBox;

/**
 * Clears the pick-me state, posts event 4122 and unmutes the local audio.
 */
public final class AnchorStateResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LiveRoomPresenter2 presenter;

    public AnchorStateResetCoroutine(LiveRoomPresenter2 liveRoomPresenter2, kotlin.coroutines.Continuation<? super AnchorStateResetCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.presenter = liveRoomPresenter2;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnchorStateResetCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AnchorStateResetCoroutine(this.presenter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        // The order is the view model flag first, then the bus event, then the audio callback.
        this.presenter.roomViewModel.getMelraRaOn().setValue(Boolean.FALSE);
        EventBus.post(new ValueBox(4122, null));
        this.presenter.onLocalAudioMuted(false);
        return kotlin.Unit.INSTANCE;
    }
}
