/*
 * A suspend state machine asks the PaymentHandler service whether the PayActivity host already
 * holds an entitlement for its scene and extra data. It then switches to the main dispatcher to
 * act on the answer through PaymentResultCoroutine. label records the resume point: 0 starts the
 * check, 1 resumes with the check's Boolean, and 2 resumes after the main-thread step. create
 * copies the host into a fresh instance, so each run starts at label 0.
 */
package app.live.tasks;

import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import payment.PaymentHandler;
import app.game.web.PayActivity;
import app.service.ServiceLocator;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PaymentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume point, set before each suspending call so the next invokeSuspend lands in the
     * matching case.
     */
    public int label;
    public final PayActivity host;

    public PaymentCheckCoroutine(PayActivity payActivity, Continuation<? super PaymentCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = payActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object coroutine = new PaymentCheckCoroutine(this.host, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PaymentCheckCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        PayActivity host = this.host;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                PaymentHandler paymentHandler = (PaymentHandler) ServiceLocator.getService(PaymentHandler.class);
                EventScene scene = host.getScene();
                String extraValue = (String) host.extraValueLazy.getValue();
                // A null extra value is replaced by a decoded default before the entitlement call.
                String extra = extraValue == null ? StringDecoder.decode("") : extraValue;
                PayExtraInfo extraInfo = host.payExtraInfo;
                PayExtraInfo payExtraInfo = extraInfo == null ? null : extraInfo;
                // label must be 1 before the call, because if the call suspends, its result comes
                // back through invokeSuspend and has to land in case 1.
                this.label = 1;
                result = paymentHandler.checkEntitlement(host, scene, extra, payExtraInfo, this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // This is reached from case 0 when the check returned without suspending, or from case 1
        // after resuming, and the result is unboxed as a Boolean.
        boolean isPremium = (Boolean) result;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext context = MainDispatcherLoader.dispatcher;
        PaymentResultCoroutine resultCoroutine = new PaymentResultCoroutine(isPremium, host, null);
        // Setting label 2 first sends a resume after the main-thread step to case 2, which only
        // rethrows a failure and finishes.
        this.label = 2;
        if (CoroutineLauncher.withContext(context, resultCoroutine, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return Unit.INSTANCE;
    }
}
