/*
 * A coroutine body that opens the VIP or payment flow for the profile's target user, with the
 * InfoGreeting event scene. It has no suspension point, so a single invokeSuspend call rethrows a
 * failed result or finishes with Unit. invoke builds a fresh instance bound to the same host
 * through create and runs it right away.
 */
package app.ui;

import app.analytics3.PaymentLauncher;
import app.call.preview.UserProfileActivity;
import kotlin.coroutines.Continuation;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class InfoGreetingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UserProfileActivity host;

    /**
     * Arity 2 matches the Function2 shape of scope plus continuation.
     */
    public InfoGreetingCoroutine(UserProfileActivity host, Continuation<? super InfoGreetingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InfoGreetingCoroutine(host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InfoGreetingCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any payment flow starts.
        ResultKt.throwOnFailure(result);
        String source = StringDecoder.decode("2");
        EventScene scene = EventScene.InfoGreeting;
        UserProfileActivity host = this.host;
        // targetUid is read when the coroutine runs, not when it is created, so the flow uses the
        // uid the host holds at that moment.
        PaymentLauncher.openVipOrPay(host, source, scene, host.targetUid);
        return Unit.INSTANCE;
    }
}
