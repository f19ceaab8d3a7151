/*
 * Continuation that keeps the state of ChatPanelMode.pulseAnimation between suspensions. Its
 * fields hold the last resume value, the label, and the panel, animation view and state flow
 * needed after resuming. Each resume stores the value, sets the sign bit of label and calls
 * pulseAnimation again with this object as its continuation.
 */
package privateroom.ui;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

import privateroom.ChatPanelMode;

public final class RoomStateContinuation extends ContinuationImpl {
    public Object result;
    public ChatPanelMode fragment;
    public LottieAnimationView animationView;
    public MutableStateFlow stateFlow;
    public int label;
    public final ChatPanelMode owner;

    public RoomStateContinuation(ChatPanelMode owner, Continuation<? super RoomStateContinuation> $composer) {
        super((Continuation) $composer);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the state bits below it
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pulseAnimation(0, null, null, null, this);
    }
}
