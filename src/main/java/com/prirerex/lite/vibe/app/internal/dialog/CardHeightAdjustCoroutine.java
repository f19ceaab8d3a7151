/*
 * Runs as a suspend lambda that waits 20 ms and then sets a CardView's layout height to its
 * measured height plus ViewAndNetUtil.dpToPxScaled(20). invoke builds a fresh copy through create,
 * sharing only the card, and runs invokeSuspend on it, so each launch keeps its own label state.
 * invokeSuspend is a two-state machine: label 0 starts the delay, label 1 resumes after it, and
 * both paths end in the resize.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;
import app.ui12.ViewAndNetUtil;

public final class CardHeightAdjustCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay, 1 after it; any other value makes invokeSuspend throw.
     */
    public int label;
    public final CardView view;

    public CardHeightAdjustCoroutine(CardView view, Continuation<? super CardHeightAdjustCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new CardHeightAdjustCoroutine(this.view, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CardHeightAdjustCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // The label is set before the delay so that, when delay suspends and later resumes
            // this object, execution takes the state-1 branch instead of starting a second delay.
            this.label = 1;
            if (DelayKt.delay(20L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float measuredHeight = (float) view.getMeasuredHeight();
        // Example: a measured height of 300 px with dpToPxScaled(20) returning 60 gives a height
        // of 360, with the sum truncated to int. getLayoutParams must not return null here, so the
        // card needs layout params by the time the delay ends.
        layoutParams.height = (int) (ViewAndNetUtil.dpToPxScaled(20) + measuredHeight);
        view.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
