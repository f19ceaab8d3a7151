/*
 * Reacts to each value emitted by the call-record view model's state flow, as the block handed to
 * collectLatest. A null value hides the badge container, and a PurchaseRecord shows the container
 * and loads the record's remark into the badge image. create copies the emitted value into
 * latestValue on a fresh instance, and invokeSuspend reads it back, so each emission is handled by
 * its own instance.
 */
package app.intimacy;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gift4.PurchaseRecord;
import app.image5.ImageLoader;

public final class IntimacyBadgeBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value being handled, set by create before invokeSuspend runs; null means there is
     * nothing to show.
     */
    public Object latestValue;
    public final IntimacyBadgeView badgeView;

    public IntimacyBadgeBinder(IntimacyBadgeView view, Continuation<? super IntimacyBadgeBinder> continuation) {
        super(2, (Continuation) continuation);
        this.badgeView = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IntimacyBadgeBinder intimacyBadgeBinder = new IntimacyBadgeBinder(this.badgeView, (Continuation) continuation);
        intimacyBadgeBinder.latestValue = obj;
        return (Continuation<Unit>) (Continuation) intimacyBadgeBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emitted value is cast to PurchaseRecord here, so a non-null value of any other type
        // fails with ClassCastException before anything is shown.
        return ((IntimacyBadgeBinder) (Object) create((PurchaseRecord) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PurchaseRecord purchaseRecord = (PurchaseRecord) this.latestValue;
        IntimacyBadgeView intimacyBadgeView = this.badgeView;
        // The badge container is only visible while a value is present
        View view = intimacyBadgeView.containerView;
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the container's layout
            // space.
            view.setVisibility(purchaseRecord != null ? 0 : 8);
        }
        if (purchaseRecord != null) {
            Lazy loader = ImageLoader.lazyProvider;
            FragmentActivity owner = intimacyBadgeView.host;
            if (owner == null) {
                owner = null;
            }
            // Loads into the same badgeImage that onIntimacyUpdate writes, so whichever load runs
            // last decides the icon shown.
            ImageLoader.loadImageWithDefaults(owner, intimacyBadgeView.badgeImage, purchaseRecord.getRemark(), null, null, null, null, 120);
        }
        return Unit.INSTANCE;
    }
}
