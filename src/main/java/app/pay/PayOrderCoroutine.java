/*
 * Obtains a PaymentService from a new SdkController with enabled set to false, and stores it on
 * the CoinPayActivity as paymentPresenter. It then runs PayOrderUpdateCoroutine on the main
 * dispatcher through withContext and waits for it to finish. invokeSuspend is driven by label:
 * state 0 does the setup and may suspend, and state 1 resumes after the nested coroutine ends. The
 * nested coroutine reads paymentPresenter, so the assignment must come before the launch.
 */
package app.pay;

import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;

import app.account.phonebind.CoinPayActivity;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.sdk.SdkController;
import payment.PaymentService;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * 支付订单处理协程：创建支付服务后切换到主线程调度器处理订单。
 */
public final class PayOrderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    public final CoinPayActivity presenter;

    public final ServiceOrderInfo orderInfo;

    public PayOrderCoroutine(CoinPayActivity presenter, ServiceOrderInfo orderInfo, kotlin.coroutines.Continuation<? super PayOrderCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.presenter = presenter;
        this.orderInfo = orderInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);

                SdkController controller = new SdkController();
                // The controller is configured before its state is requested, and the result of
                // getSdkState becomes the activity's payment service.
                controller.enabled = false;
                PaymentService presenter = controller.getSdkState();
                // This must be set before the nested coroutine starts, because
                // PayOrderUpdateCoroutine registers the activity as the callback only when this
                // service is non-null.
                this.presenter.paymentPresenter = presenter;

                CoinPayActivity presenterTarget = this.presenter;
                DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;

                ServiceOrderInfo orderInfo = this.orderInfo;
                // Created with no completion of its own, it is handed to withContext as the block
                // to run on the main dispatcher.
                PayOrderUpdateCoroutine nestedCoroutine = new PayOrderUpdateCoroutine(presenterTarget, orderInfo, null);

                // label becomes 1 before the call, so a suspended withContext resumes into case 1,
                // which only rethrows a failure.
                this.label = 1;
                if (CoroutineLauncher.withContext(mainDispatcher, nestedCoroutine, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The captured activity and order are copied into a fresh instance, so each run starts at
        // label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PayOrderCoroutine(presenter, orderInfo, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance and starts it with Unit as the initial result.
        return ((PayOrderCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
