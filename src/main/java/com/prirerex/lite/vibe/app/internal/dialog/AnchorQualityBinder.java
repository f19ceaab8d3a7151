/*
 * Coroutine body that copies the three figures of an AnchorQualityInfo into text views found under
 * a given root view. AnchorQualityLoader launches it on the main dispatcher after a successful
 * fetch, so the setText calls run on the UI thread. create builds a fresh instance carrying the
 * same view and info, and invoke runs that instance at once with Unit as its input.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnchorQualityBinder extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AnchorQualityInfo $info;
    public final View $view;

    public AnchorQualityBinder(View view, AnchorQualityInfo anchorQualityInfo, Continuation<? super AnchorQualityBinder> continuation) {
        super(2, (Continuation) continuation);
        this.$view = view;
        this.$info = anchorQualityInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnchorQualityBinder(this.$view, this.$info, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AnchorQualityBinder) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the binding below
        // finishes in one pass with no suspension point, and the short-call rate gets a percent
        // sign by string concatenation, so a value printing as 12 shows as "12%".
        ResultKt.throwOnFailure(obj);
        ((TextView) this.$view.findViewById(R.id.hh6)).setText(this.$info.getShortCallRate() + "%");
        ((TextView) this.$view.findViewById(R.id.hha)).setText(this.$info.getTodayCallCnt());
        ((TextView) this.$view.findViewById(R.id.hci)).setText(this.$info.getLatestAverageCallDuration());
        return Unit.INSTANCE;
    }
}
