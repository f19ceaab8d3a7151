/*
 * Coroutine body that casts the stored context to a FragmentActivity and asks PaymentLauncher to
 * show the payment fragment for the stored scene, tag and extra info, then completes with Unit. It
 * never suspends, so one invokeSuspend call runs it to the end. EventPayStarter builds it and runs
 * it through withContext on the main dispatcher.
 */
package app.analytics3;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventPayLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final EventScene $scene;
    public final String $tag;
    public final PayExtraInfo $extraInfo;

    /**
     * Captures the four values the body needs; arity 2 matches the (scope, continuation) shape of
     * Function2.
     */
    public EventPayLauncher(Context context, EventScene eventScene, String str, PayExtraInfo payExtraInfo, Continuation<? super EventPayLauncher> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$scene = eventScene;
        this.$tag = str;
        this.$extraInfo = payExtraInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same captured values, so the instance passed
        // to withContext acts only as a template.
        return (Continuation) new EventPayLauncher(this.$context, this.$scene, this.$tag, this.$extraInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is the CoroutineScope, and the body starts at once with Unit as its
        // input.
        return ((EventPayLauncher) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException if the stored context is not a FragmentActivity, such
        // as an application context.
        PaymentLauncher.showPaymentFragment((FragmentActivity) this.$context, this.$scene, this.$tag, this.$extraInfo);
        return Unit.INSTANCE;
    }
}
