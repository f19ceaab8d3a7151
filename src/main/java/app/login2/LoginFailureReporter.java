/*
 * Suspendable body launched on the main scope by LoginExceptionHandler. It has no suspension
 * points, so it runs once. It forwards the failure to LoginEventNotifier.notifyThirdPartyLogin
 * with code -1, the error's message, and the tag, third-party info and type captured at
 * construction.
 */
package app.login2;

import kotlinx.coroutines.CoroutineScope;

import com.prirerex.ext.model.ThirdInfo;

/** Coroutine body that passes a failed third-party login on to the notifier. */
public final class LoginFailureReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Throwable $error;
    public final ThirdInfo $thirdInfo;
    public final String $tag;
    public final String $type;
    public final LoginEventNotifier this$0;

    public LoginFailureReporter(LoginEventNotifier loginEventNotifier, Throwable error, String tag, ThirdInfo thirdInfo, String type, kotlin.coroutines.Continuation<? super LoginFailureReporter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = loginEventNotifier;
        this.$error = error;
        this.$tag = tag;
        this.$thirdInfo = thirdInfo;
        this.$type = type;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Copies every captured value into a new instance with the given continuation. The scope
        // value is not stored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoginFailureReporter(this.this$0, this.$error, this.$tag, this.$thirdInfo, this.$type, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginFailureReporter) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failed input. With no suspension, there is
        // no label state to check.
        kotlin.ResultKt.throwOnFailure(result);
        // The message is null when the Throwable carries none, and it is passed on as is.
        LoginEventNotifier.notifyThirdPartyLogin(this.this$0, -1, this.$error.getMessage(), this.$tag, this.$thirdInfo, this.$type);
        return kotlin.Unit.INSTANCE;
    }
}
