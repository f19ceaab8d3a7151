/*
 * Suspend body that asks the PaymentHandler from ServiceLocator to check the entitlement for a
 * scene. Only when that check returns false does it switch to the main dispatcher and run
 * EventPayLauncher, which shows the payment screen. The label field drives a small state machine:
 * 0 starts the check, 1 resumes with its Boolean, and 2 resumes after the launcher finishes. Each
 * suspending call stores the next label first, so a resume re-enters invokeSuspend at the right
 * case.
 */
package app.analytics3;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.service.ServiceLocator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import payment.PaymentHandler;

public final class EventPayStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine; any value other than 0, 1 or 2 makes invokeSuspend throw
     * IllegalStateException.
     */
    public int label;
    public final Context $this$withContext;
    public final EventScene scene;
    public final String $tag;
    public final PayExtraInfo extraInfo;

    public EventPayStarter(Context context, EventScene eventScene, String str, PayExtraInfo payExtraInfo, Continuation<? super EventPayStarter> continuation) {
        super(2, (Continuation) continuation);
        this.$this$withContext = context;
        this.scene = eventScene;
        this.$tag = str;
        this.extraInfo = payExtraInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new EventPayStarter(this.$this$withContext, this.scene, this.$tag, this.extraInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EventPayStarter) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                PaymentHandler paymentHandler = (PaymentHandler) ServiceLocator.get(PaymentHandler.class);
                Context context = this.$this$withContext;
                EventScene eventScene = this.scene;
                String str = this.$tag;
                // A null tag is replaced by a decoded fallback only for the handler call; the
                // launcher below still receives the original, possibly null, tag.
                if (str == null) {
                    str = StringDecoder.decode("");
                }
                PayExtraInfo payExtraInfo = this.extraInfo;
                // Set before the call so that, if checkEntitlement suspends, the later resume
                // lands in case 1 with the Boolean result.
                this.label = 1;
                obj = paymentHandler.checkEntitlement(context, eventScene, str, payExtraInfo, this);
                // COROUTINE_SUSPENDED means the result arrives later through resumeWith; returning
                // it unwinds this frame.
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Resumed by checkEntitlement; obj holds its result, or a failure that is rethrown
                // here.
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                // Reached after the launcher has run on the main dispatcher; nothing is left to
                // do.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // A true result ends the flow without showing anything.
        if (((Boolean) obj).booleanValue()) {
            return Unit.INSTANCE;
        }
        // Not handled yet: show the payment screen on the dispatcher below
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
        this.label = 2;
        // withContext runs EventPayLauncher on the main dispatcher and suspends until it
        // completes; the null continuation is replaced when create is called with the real one.
        if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, new EventPayLauncher(this.$this$withContext, this.scene, this.$tag, this.extraInfo, null), this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}
