/*
 * Runs the final step of the entitlement check on the host PayActivity. A premium result closes
 * the activity; otherwise the payment screen opens with the host's scene, extra value and extra
 * info. There are no suspension points, so invokeSuspend finishes in one call and needs no label.
 */
package app.live.tasks;

import kotlinx.coroutines.CoroutineScope;

import app.game.web.PayActivity;
import app.analytics3.PaymentLauncher;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PaymentResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The entitlement answer handed over by PaymentCheckCoroutine, which create carries into each
     * new instance.
     */
    public final boolean isPremium;
    public final PayActivity host;

    public PaymentResultCoroutine(boolean premium, PayActivity payActivity, Continuation<? super PaymentResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.isPremium = premium;
        this.host = payActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object coroutine = new PaymentResultCoroutine(this.isPremium, this.host, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PaymentResultCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered as the start value before the host is touched.
        ResultKt.throwOnFailure(result);
        if (this.isPremium) {
            this.host.finish();
        } else {
            EventScene scene = this.host.getScene();
            String extraValue = (String) this.host.extraValueLazy.getValue();
            PayExtraInfo payExtraInfo = this.host.payExtraInfo;
            // Unlike the check step, a null extra value is passed on as null here instead of being
            // replaced by a default.
            PaymentLauncher.showPaymentFragment(this.host, scene, extraValue, payExtraInfo == null ? null : payExtraInfo);
        }
        return Unit.INSTANCE;
    }
}
