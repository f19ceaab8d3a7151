/*
 * Coroutine body that, when the dialog type is 1, first waits for the language adapter's prepare
 * step, then maps the scene string to an EventScene and opens the default payment page with it. It
 * is a two-step state machine: label 0 is a fresh start, label 1 is a resume after prepare
 * suspended, and any other label throws. The constructor captures the type, context and scene
 * string. create copies them into a new instance, and invoke runs that copy with Unit as its first
 * result.
 */
package app.util7;

import android.content.Context;

import com.prirerex.lite.vibe.app.internal.dialog.LanguageAdapter;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import functions.CallbackTypes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.analytics3.PaymentLauncher;
import kotlin.ResultKt;
import kotlin.Unit;

// For dialog type 1, first suspends on the adapter's prepare step; then launches
// the payment page for the resolved event scene.
public final class EventSceneLauncher extends SuspendLambda implements CallbackTypes {
    /**
     * Resume point: 0 before the first run, 1 once prepare has been started and may have
     * suspended.
     */
    public int label;
    public final int $dialogType;
    public final Context $context;
    public final String $sceneValue;

    public EventSceneLauncher(int dialogType,
                              Context context,
                              String str,
                              Continuation<? super EventSceneLauncher> continuation) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.$dialogType = dialogType;
        this.$context = context;
        this.$sceneValue = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EventSceneLauncher(this.$dialogType, this.$context, this.$sceneValue, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventSceneLauncher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        EventScene eventSceneFromValue = null;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // Only type 1 waits for prepare; any other type goes straight to the payment launch
            // with label still 0.
            if (this.$dialogType == 1) {
                LanguageAdapter languageAdapter = LanguageAdapter.INSTANCE;
                // The label is set before the call, so a suspended prepare resumes into the
                // label-1 branch, which only checks the result and then falls through to the
                // launch.
                this.label = 1;
                if (languageAdapter.prepare(this) == intrinsic) {
                    return intrinsic;
                }
            }
        }
        EventScene.Companion companion = EventScene.Companion;
        String sceneValue = this.$sceneValue;
        EventScene eventScene = companion.fromValue(sceneValue);
        eventSceneFromValue = eventScene;
        // When fromValue finds no match for the string, UNKNOWN is passed instead, so the payment
        // launch never receives a null scene.
        if (eventScene == null) {
            eventSceneFromValue = EventScene.UNKNOWN;
        }
        PaymentLauncher.launchPaymentDefault(this.$context, eventSceneFromValue, null);
        return Unit.INSTANCE;
    }
}
