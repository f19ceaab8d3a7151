/*
 * Coroutine body that forwards a title and message as a result notification through the payment
 * service obtained from a new SdkController. It never suspends, so a single call to invokeSuspend
 * does all the work and returns Unit.
 */
package app.ui11;

import app.sdk.SdkController;
import payment.PaymentService;
import kotlinx.coroutines.CoroutineScope;

public final class ShowToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String title;
    public final String message;

    public ShowToastJob(String str, String str2, kotlin.coroutines.Continuation<? super ShowToastJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.title = str;
        this.message = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a new instance holding the same title and message.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowToastJob(this.title, this.message, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SdkController controller = new SdkController();
        // enabled is cleared on this fresh controller before getSdkState is called, so the state
        // is taken from a disabled controller.
        controller.enabled = false;
        PaymentService service = controller.getSdkState();
        service.notifyResult(this.title, this.message, true);
        return kotlin.Unit.INSTANCE;
    }
}
