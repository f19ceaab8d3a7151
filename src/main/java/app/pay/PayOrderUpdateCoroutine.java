/*
 * Runs on the main dispatcher on behalf of PayOrderCoroutine. It registers the CoinPayActivity as
 * the callback of the payment service stored in paymentPresenter, then passes the order to
 * handleServiceOrder. There are no suspension points, so invokeSuspend runs straight through and
 * needs no label.
 */
package app.pay;

import kotlinx.coroutines.CoroutineScope;

import app.account.phonebind.CoinPayActivity;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import payment.PaymentService;

/**
 * 支付订单更新协程（内部主调度上下文）
 */
public final class PayOrderUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CoinPayActivity val$presenter;

    public final ServiceOrderInfo val$orderInfo;

    public PayOrderUpdateCoroutine(CoinPayActivity presenter, ServiceOrderInfo orderInfo, kotlin.coroutines.Continuation<? super PayOrderUpdateCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.val$presenter = presenter;
        this.val$orderInfo = orderInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);

        CoinPayActivity presenter = this.val$presenter;
        PaymentService pService = presenter.paymentPresenter;
        // A null service is skipped rather than causing a failure, and the order is still handed
        // to the activity.
        if (pService != null) {
            pService.setCallback(presenter);
        }

        // This runs after registration, so the callback is in place before order handling begins.
        presenter.handleServiceOrder(this.val$orderInfo);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each call gives a new instance that carries the same activity and order.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PayOrderUpdateCoroutine(val$presenter, val$orderInfo, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PayOrderUpdateCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
