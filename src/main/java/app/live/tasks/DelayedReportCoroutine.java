/*
 * Waits 50 milliseconds inside a coroutine, then hands the splash activity and the jump rule's
 * deeplink to the splash navigator. It is a suspend lambda run as a two-label state machine. The
 * first pass starts the delay and returns if the delay suspends. The resumed pass checks the
 * result and falls through to navigation. The activity and splash request are captured at
 * construction and copied into every new instance that create makes.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.game.web.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import app.splash.SplashScreen;

import app.util7.SplashNavigator;

/**
 * Follows the splash deeplink after a short delay.
 */
public final class DelayedReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen $request;
    public int label;
    public final SplashActivity this$0;

    /**
     * Arity 2 matches the scope-and-continuation form that invoke takes.
     */
    public DelayedReportCoroutine(SplashActivity activity, SplashScreen request, Continuation<? super DelayedReportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = activity;
        this.$request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DelayedReportCoroutine(this.this$0, this.$request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so its label starts at 0 and the
        // delay runs before navigation.
        return ((DelayedReportCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label is set before delay is called so that, when the delay resumes this
                // object, invokeSuspend enters case 1 instead of starting a second delay.
                this.label = 1;
                if (DelayKt.delay(50L, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                break;
            }
            default: {
                // Any label other than 0 or 1 is rejected here.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }

        SplashNavigator navigator = SplashNavigator.INSTANCE;
        SplashScreen.JumpRule jumpRule = this.$request.getJumpRule();
        // A missing jump rule yields a null deeplink, which is still passed to the navigator.
        String deeplink = jumpRule != null ? jumpRule.getDeeplink() : null;
        navigator.navigate(this.this$0, deeplink);
        return Unit.INSTANCE;
    }
}
