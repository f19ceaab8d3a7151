/*
 * Starts the payment flow for a call with a given amount and, based on the Boolean outcome, either
 * continues the call or ends it for lack of money. Label 0 raises FeatureFlags.enabled, picks the
 * event scene from the call type and suspends in startPaymentSuspend, and label 1 receives the
 * result. A successful payment accepts a system call or starts a call that has an RTC engine. A
 * failed payment ends a call that has an RTC engine with NoMoneyFinish.
 */
package app.call2;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.core4.Logger;
import app.analytics3.FeatureFlags;
import app.analytics3.PaymentLauncher;
import app.calltask.SessionManager;
import app.settings4.CallAction;
import app.settings4.CallType;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PayCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallViewModel this_viewModel;
    public final Context context;
    /**
     * This is the amount placed in the PayExtraInfo sent to the payment flow.
     */
    public final int payAmount;

    public PayCheckCoroutine(CallViewModel callViewModel, Context context, int payAmount, Continuation<? super PayCheckCoroutine> completion) {
        super(2, (Continuation) completion);
        this.this_viewModel = callViewModel;
        this.context = context;
        this.payAmount = payAmount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Context context = this.context;
        int payAmount = this.payAmount;
        return (Continuation<Unit>) (Continuation) new PayCheckCoroutine(this.this_viewModel, context, payAmount, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PayCheckCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        CallViewModel callViewModel = this.this_viewModel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // This is a shared static flag, raised before the payment starts. It is lowered after
            // the result only when audio is active.
            FeatureFlags.enabled = true;
            // Any call type other than VIDEO is reported as CallAudio.
            EventScene scene = callViewModel.callType == CallType.VIDEO ? EventScene.CallVideo : EventScene.CallAudio;
            String str = callViewModel.peerUid;
            // payAmount goes in as the third argument, and every other field keeps its default.
            PayExtraInfo info = new PayExtraInfo(false, null, payAmount, 0, false, false, null, false, false, false, false, null, null, false, null, null, false, null, 262139, null);
            this.label = 1;
            obj = PaymentLauncher.startPaymentSuspend(context, scene, str, info, this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        }
        // The unboxing assumes the payment returns a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SessionManager sessionManager = SessionManager.instance;
        // Outside active audio, the flag stays true after the payment finishes.
        if (SessionManager.SessionManagerHolder.getInstance().audioActive.get() && FeatureFlags.enabled) {
            FeatureFlags.enabled = false;
        }
        // The log line carries the payment result for tracing.
        String message = StringDecoder.decode("oCs=rPncueywSi iksnl( c Aa") + booleanValue + ")";
        Logger.log("L", message);
        if (booleanValue) {
            // System calls take precedence. For other calls, nothing happens when rtcEngine is
            // null.
            if (callViewModel.isSystemCall()) {
                callViewModel.acceptSystemCall();
            } else if (callViewModel.rtcEngine != null) {
                callViewModel.onCallStarted(true);
            }
        } else if (callViewModel.rtcEngine != null) {
            callViewModel.endCall(CallAction.NoMoneyFinish, null);
        }
        return Unit.INSTANCE;
    }
}
