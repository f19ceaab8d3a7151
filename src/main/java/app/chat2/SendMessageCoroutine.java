package app.chat2;

import app.sdk.SdkController;

import payment.PaymentService;

/**
 * 关闭 {@link SdkController#enabled} 后，以 conversationId、message 和 true
 * 调用 {@link PaymentService#notifyResult}。
 */
public final class SendMessageCoroutine extends JMr.mu
        implements J4B.Dz_2 {

    public SendMessageCoroutine(
            String conversationId,
            String message,
            JNK.jf_2<? super SendMessageCoroutine> completion) {
        super(2, (JNK.jf_2) completion);
        this.conversationId = conversationId;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point, so it always finishes in a single call.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(result);
        // The controller is freshly built, and enabled is cleared before getSdkState is read. Keep
        // that order.
        SdkController controller = new SdkController();
        controller.enabled = false;

        PaymentService paymentService = controller.getSdkState();
        // conversationId and message are passed exactly as captured, and the flag is always true.
        paymentService.notifyResult(conversationId, message, true);
        return JBq.FA.h1;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object value, JNK.jf_2<?> completion) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new SendMessageCoroutine(this.conversationId, this.message,
                (JNK.jf_2) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SendMessageCoroutine) (Object) this.create((KoV.ahU) coroutineScope, (JNK.jf_2) continuation))
                .invokeSuspend(JBq.FA.h1);
    }

    public final String conversationId;
    public final String message;
}
