/*
 * Handles each purchase-flow value. The fragment's boost view is shown when a purchase record is
 * present and hidden when the value is null. For a present record, the record's remark is loaded
 * into the fragment's image view through ImageLoader, but only when a host activity exists. It
 * never suspends.
 */
package app.call.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gift4.PurchaseRecord;
import app.image5.ImageLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatusUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value, set by create; each value gets its own instance.
     */
    public Object value;
    public final CallStatusFragment fragment;

    public StatusUpdateHandler(CallStatusFragment presenter, Continuation<? super StatusUpdateHandler> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StatusUpdateHandler handler = new StatusUpdateHandler(this.fragment, (Continuation) continuation);
        handler.value = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke goes through create, so the value is stored on a fresh instance before
        // invokeSuspend reads it.
        return ((StatusUpdateHandler) (Object) this.create((PurchaseRecord) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PurchaseRecord it = (PurchaseRecord)this.value;
        CallStatusFragment presenter = this.fragment;
        View boostView = presenter.boost_view;
        if (boostView != null) {
            int visibility;
            if (it != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a null record takes the view out of
                // layout instead of only hiding it.
                visibility = 0;
            } else {
                visibility = 8;
            }

            boostView.setVisibility(visibility);
        }

        if (it != null) {
            FragmentActivity activity = presenter.hostActivity;
            if (activity != null) {
                // The record's remark is what ImageLoader loads into presenter.im.
                ImageLoader.INSTANCE.load(activity, presenter.im, it.getRemark(), 0f, 0);
            }
        }

        return Unit.INSTANCE;
    }
}
