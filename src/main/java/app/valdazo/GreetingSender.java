/*
 * Coroutine body that opens the VIP or payment flow for a greeting, passing the target uid and the
 * InfoGreeting scene. It does no suspending work, so a single invokeSuspend call finishes it.
 * UserItemClickListener launches it on the fragment's lifecycle scope when a user's greeting
 * status is 2.
 */
package app.valdazo;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import app.analytics3.PaymentLauncher;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class GreetingSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ValdaZoFragment fragment;
    public final String uid;

    public GreetingSender(ValdaZoFragment fragment, String uid, kotlin.coroutines.Continuation<? super GreetingSender> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
        this.uid = uid;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets a fresh copy bound to the same fragment and uid.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GreetingSender(fragment, uid, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GreetingSender) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Context context = fragment.getContext();
        // getContext is null for a fragment that is not attached, and the job then ends without
        // opening anything.
        if (context != null) {
            PaymentLauncher.openVipOrPay(context, StringDecoder.decode("2"), EventScene.InfoGreeting, uid);
        }
        return Unit.INSTANCE;
    }
}
