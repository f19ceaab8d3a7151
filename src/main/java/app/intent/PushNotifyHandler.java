/*
 * Turns a launched Intent into a ToggleState by awaiting handleLiveReco, written as a two-state
 * machine. In state 0 it saves the activity, moves to state 1 and calls handleLiveReco, returning
 * COROUTINE_SUSPENDED if that call suspends. On resumption, state 1 restores the saved context and
 * uses the stored result. Both paths then log and wrap the boolean.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import app.core4.Logger;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import StringDecoder.StringDecoder;

public final class PushNotifyHandler extends LiveRecoHandlerBase {
    @Override
    public final Object handleIntent(androidx.appcompat.app.AppCompatActivity activity, Intent intent, boolean z, Continuation continuation) {
        Context context2 = activity;
        boolean zBooleanValue;
        PushNotifyContinuation pushNotifyContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        resume: {
            // A continuation of this type with the sign bit set is being resumed through
            // invokeSuspend. Any other continuation belongs to the caller and is wrapped in a new
            // one.
            if (continuation instanceof PushNotifyContinuation) {
                pushNotifyContinuation = (PushNotifyContinuation) continuation;
                int i = pushNotifyContinuation.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    // Subtracting the flag restores the plain state number, 0 or 1.
                    pushNotifyContinuation.label = i - Integer.MIN_VALUE;
                    break resume;
                }
            }
            pushNotifyContinuation = new PushNotifyContinuation(this, continuation);
        }
        Object obj = pushNotifyContinuation.result;
        CoroutineSingletons objCoroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = pushNotifyContinuation.label;
        if (i2 != 0) {
            if (i2 != 1) {
                // Only labels 0 and 1 exist, so any other label is an illegal state.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            context2 = pushNotifyContinuation.context;
            // Rethrows if the awaited call resumed with a failure result.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            pushNotifyContinuation.context = activity;
            pushNotifyContinuation.label = 1;
            obj = handleLiveReco(activity, intent, pushNotifyContinuation);
            if (obj == objCoroutine_suspended) {
                return objCoroutine_suspended;
            }
        }
        // The cast assumes handleLiveReco yields a Boolean, whether it returned directly or
        // resumed later.
        zBooleanValue = (Boolean) obj;
        Logger.ErrorLogger.d(StringDecoder.decode("RdincvanLcteomiofmiieItottnenNe"), StringDecoder.decode("cottxn e") + context2 + StringDecoder.decode(" hnela d") + zBooleanValue);
        return new two.ToggleState(StringDecoder.decode("drdamecvofn_uileteml_e"), zBooleanValue);
    }
}
