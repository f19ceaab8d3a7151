/*
 * Single-step suspending task that wires the dialog into its payment service and then starts
 * payment. It takes the PaymentService from getPaymentListener, registers the dialog as its
 * callback when a service is present, and then calls startPay with the order info. It has no
 * suspension point, so invokeSuspend returns Unit directly.
 */
package app.payment.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import payment.PaymentService;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

public final class PaymentFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PaymentDialog dialog;

  public final ServiceOrderInfo orderInfo;

  public PaymentFinishCoroutine(
      PaymentDialog dialog,
      ServiceOrderInfo orderInfo,
      Continuation<? super PaymentFinishCoroutine> $completion) {
    super(2, (Continuation) $completion);

    this.dialog = dialog;
    this.orderInfo = orderInfo;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> $completion) {
    // create ignores its value argument and builds a fresh instance with the same dialog and
    // order.
    return (Continuation<Unit>) (Continuation)
        new PaymentFinishCoroutine(this.dialog, this.orderInfo, (Continuation) $completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((PaymentFinishCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    // A failure result is rethrown before any dialog work.
    ResultKt.throwOnFailure($result);
    PaymentDialog dialog = this.dialog;
    PaymentService paymentService = dialog.getPaymentListener();
    // When there is no listener, the callback step is skipped but startPay still runs.
    if (paymentService != null) {
      paymentService.setCallback(dialog);
    }

    // startPay runs after setCallback, so any listener that is present already points at the
    // dialog.
    dialog.startPay(this.orderInfo);

    return Unit.INSTANCE;
  }
}
