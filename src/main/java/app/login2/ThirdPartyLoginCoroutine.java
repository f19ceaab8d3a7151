/*
 * A coroutine body object: invoke makes a fresh copy tied to the given continuation, and
 * invokeSuspend steps it through a two-state machine. That machine calls thirdPartyLoginCoroutine
 * once with the six stored values and finishes with Unit.
 */
package app.login2;

import StringDecoder.StringDecoder;

import com.prirerex.ext.model.ThirdInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body ThirdPartyAuth.reportThirdInfo launches for a third-party sign-in: it runs
 * thirdPartyLoginCoroutine (ThirdPartyLoginCoroutine.kt) with the values it was built with.
 * Label 0 starts the call, label 1 resumes after it suspended.
 */
public final class ThirdPartyLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each instance runs the login call at most once.
     */
    public int label;
    public final String channel;
    public final String appId;
    public final LoginEventNotifier listener;
    public final String openId;
    public final String unionId;
    public final ThirdInfo appInfo;

    public ThirdPartyLoginCoroutine(String channel, String appId, LoginEventNotifier listener, String openId, String unionId, ThirdInfo appInfo, Continuation<? super ThirdPartyLoginCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.channel = channel;
        this.appId = appId;
        this.listener = listener;
        this.openId = openId;
        this.unionId = unionId;
        this.appInfo = appInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets its own instance with label 0, so a finished or suspended run is never
        // reused.
        return (Continuation<Unit>) (Continuation) new ThirdPartyLoginCoroutine(this.channel, this.appId, this.listener, this.openId, this.unionId, this.appInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThirdPartyLoginCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that, if the call suspends, the later resume enters the
            // label-1 branch instead of starting the login again.
            this.label = 1;
            Object outcome = ThirdPartyLoginCoroutineKt.thirdPartyLoginCoroutine(this.channel, this.appId, this.listener, this.openId, this.unionId, this.appInfo, this);
            // The suspension marker is passed up, and the body resumes through invokeSuspend when
            // the call completes.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        } else if (this.label == 1) {
            // On resume, a failed login result is rethrown here, and a successful one is dropped.
            ResultKt.throwOnFailure(result);
        } else {
            // Any label other than 0 or 1 is invalid and throws.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
