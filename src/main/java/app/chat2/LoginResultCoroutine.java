/*
 * Coroutine body that forwards the captured router, host, VIP flag and user info to
 * ActivityRouter.checkUserAndRoute and completes with Unit. Label 0 starts the call, and label 1
 * is the resume after checkUserAndRoute suspends. Whatever checkUserAndRoute returns, other than
 * the suspend marker, is discarded. create copies all four captured values into a new instance for
 * each start, and invoke passes Unit as the first result.
 */
package app.chat2;

import app.dispatch2.ActivityHost;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LoginResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    public LoginResultCoroutine(
            ActivityRouter router,
            ActivityHost host,
            boolean vip,
            UserInfo info,
            kotlin.coroutines.Continuation<? super LoginResultCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.router = router;
        this.host = host;
        this.vip = vip;
        this.info = info;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // Set before the call, so a suspension resumes in the label 1 branch instead of
            // calling checkUserAndRoute again.
            this.label = 1;
            // Passes this object as the continuation, so a later resume comes back into this
            // invokeSuspend.
            if (ActivityRouter.checkUserAndRoute(this.router, this.host, this.vip,
                    this.info, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (label != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // A failure raised inside checkUserAndRoute after it suspended is rethrown here and
            // ends the coroutine.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoginResultCoroutine(this.router, this.host, this.vip,
                this.info, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginResultCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final ActivityRouter router;
    public final ActivityHost host;
    /**
     * Taken from the isVip argument of the login callback that launched this coroutine.
     */
    public final boolean vip;
    public final UserInfo info;
}
