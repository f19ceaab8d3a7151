/*
 * Makes a CallPanelFragment's hang-up button visible and writes a debug log entry under the
 * fragment's log tag. DelayedReveal runs it on the main dispatcher after its delay, as Android
 * views must be changed on the main thread. It never suspends, so invokeSuspend finishes in one
 * pass.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import android.widget.ImageView;

import app.core4.Logger;

public final class RevealImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CallPanelFragment panel;

    public RevealImageCoroutine(CallPanelFragment callPanelFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.panel = callPanelFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation) new RevealImageCoroutine(this.panel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RevealImageCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallPanelFragment fragment = this.panel;
        ImageView imageView = fragment.hangUpButton;
        // A null button skips only the visibility change; the log entry is still written.
        if (imageView != null) {
            // 0 is View.VISIBLE.
            imageView.setVisibility(0);
        }
        Logger logger = Logger.ErrorLogger;
        String message = StringDecoder.decode("d, qvStemsaIiEIolVLhcBC-");
        // Written at debug level through the ErrorLogger instance.
        logger.d(fragment.logTag, message);
        return Unit.INSTANCE;
    }
}
