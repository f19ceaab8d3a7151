package app.valdazo;

import kotlinx.coroutines.CoroutineScope;
import coroutines.StringDecoder;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import app.analytics3.PaymentLauncher;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * Opens the VIP or pay flow for a greeting to the given uid. There is no suspension point, so it
 * finishes in one pass.
 */
public final class GreetingSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ValdaZoFragment fragment;
    public final String uid;

    public GreetingSender(ValdaZoFragment fragment, String uid, continuations.Continuation2<? super GreetingSender> completion) {
        super(2, (continuations.Continuation2) completion);
        this.fragment = fragment;
        this.uid = uid;
    }

    @Override
    public final continuations.Continuation2<Unit> create(Object value, continuations.Continuation2<?> completion) {
        return (continuations.Continuation2<Unit>) (continuations.Continuation2) new GreetingSender(fragment, uid, (continuations.Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GreetingSender) (Object) create((CoroutineScope) scope, (continuations.Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Context context = fragment.getContext();
        // A fragment that is detached by the time this runs has no context, so nothing opens.
        if (context != null) {
            // The InfoGreeting scene tags the flow, and the uid is passed on unchanged.
            PaymentLauncher.openVipOrPay(context, StringDecoder.decode("2"), EventScene.InfoGreeting, uid);
        }
        return Unit.INSTANCE;
    }
}
