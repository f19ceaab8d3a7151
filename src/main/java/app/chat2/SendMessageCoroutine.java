/*
 * Coroutine body that runs straight through without suspending. It builds a new SdkController,
 * gets a PaymentService from it through getSdkState, and passes the captured conversation id and
 * message to notifyResult. It has no label field, so each start does the same work once and
 * returns Unit. create copies both strings into a new instance for each start.
 */
package app.chat2;

import app.sdk.SdkController;

import payment.PaymentService;

/**
 * 关闭 {@link SdkController#enabled} 后，以 conversationId、message 和 true
 * 调用 {@link PaymentService#notifyResult}。
 */
public final class SendMessageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public SendMessageCoroutine(
            String conversationId,
            String message,
            kotlin.coroutines.Continuation<? super SendMessageCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.conversationId = conversationId;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed start result before any work, so notifyResult is not reached in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        SdkController controller = new SdkController();
        // The flag is cleared on this new controller before getSdkState is called, so the
        // PaymentService is obtained after the change.
        controller.enabled = false;

        PaymentService paymentService = controller.getSdkState();
        // conversationId and message are passed exactly as captured at construction.
        paymentService.notifyResult(conversationId, message, true);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SendMessageCoroutine(this.conversationId, this.message,
                (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendMessageCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final String conversationId;
    public final String message;
}
