/*
 * Two-state suspending task that prepares the payment service for a PaymentDialog and then runs
 * the payment start on the main dispatcher. In state 0 it builds an SdkController with enabled set
 * to false and installs its getSdkState result as the dialog's payment listener. It then hands a
 * PaymentFinishCoroutine for the same dialog and order, together with the main dispatcher, to
 * CoroutineLauncher.withContext. State 1 is the resume after that call and only rethrows a
 * failure.
 */
package app.payment.ui;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import payment.PaymentService;

import app.sdk.SdkController;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

public final class PaymentOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public int label;

  public final PaymentDialog controller;
  public final ServiceOrderInfo orderInfo;

  public PaymentOrderCoroutine(
      PaymentDialog controller,
      ServiceOrderInfo orderInfo,
      Continuation<? super PaymentOrderCoroutine> $completion) {
    super(2, (Continuation) $completion);

    this.controller = controller;
    this.orderInfo = orderInfo;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> $completion) {
    // create ignores its value and starts a new instance at label 0 with the same dialog and
    // order.
    return (Continuation<Unit>) (Continuation)
        new PaymentOrderCoroutine(this.controller, this.orderInfo, (Continuation) $completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((PaymentOrderCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (this.label) {
      case 0:
        ResultKt.throwOnFailure($result);
        SdkController sdkController = new SdkController();
        sdkController.enabled = false;
        PaymentService paymentService = sdkController.getSdkState();
        PaymentDialog paymentDialog = this.controller;
        // The listener has to be set here, before the finish step reads it through
        // getPaymentListener; otherwise that step skips setCallback.
        paymentDialog.setPaymentListener(paymentService);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        PaymentFinishCoroutine paymentFinishCoroutine =
            new PaymentFinishCoroutine(paymentDialog, this.orderInfo, null);
        // label moves to 1 before the call, so a suspended withContext resumes in case 1.
        this.label = 1;
        if (CoroutineLauncher.withContext(mainDispatcher, paymentFinishCoroutine, this)
            == coroutine_suspended) {
          return coroutine_suspended;
        }
        break;
      case 1:
        // Rethrows a failure of the finish step; otherwise the task completes with Unit.
        ResultKt.throwOnFailure($result);
        break;
      default:
        // Any other label is an invalid resume state.
        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }
    return Unit.INSTANCE;
  }
}
