/*
 * Requests a scene from the storage that the service locator returns, then acts on the result. On
 * success it logs the call status, hands it to JoinResultUpdater, shows one of two toasts
 * depending on whether the status is done, and tracks a click event that depends on the tertiary
 * flag. On a failure whose error is a NetException it logs the error. Every result, success or
 * failure, then goes to ComposeUtils.handleResult.
 */
package app.call.dialog;

import StringDecoder.StringDecoder;

import app.events9.ServiceLocator;
import app.translation.scene.SceneRequester;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.chat.message.ChatMessageHelper;
import app.dispatch3.ErrorLog;
import app.message2.AnalyticsTracker;
import app.state6.CallStatus;
import app.util.AppUtils;
import app.util8.ComposeUtils;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class JoinResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the fetch, 1 after the fetch has suspended and
     * resumed; any other value throws.
     */
    public int label;
    public final CallStatusFragment fragment;

    public JoinResultHandler(CallStatusFragment presenter, Continuation<? super JoinResultHandler> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create builds a fresh instance that shares the same fragment, so every launch
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) new JoinResultHandler(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((JoinResultHandler) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                SceneRequester ll = ServiceLocator.LocatorCompanion.getLocator().getStorage();
                // The flag is read here for the request and read again after the fetch for
                // analytics, so the two reads can differ if the flag changes in between.
                boolean opened = !ChatMessageHelper.isTertiaryFlagEnabled();
                // The label is set before the call so that, if fetchScene suspends, the resumed
                // invocation enters case 1 with the fetched result.
                this.label = 1;
                $result = ll.fetchScene(2, opened, this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                break;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
        // A result that is neither Success nor Failure skips both branches and only reaches
        // handleResult.
        Result2 it = (Result2)$result;
        if (it instanceof Success) {
            CallStatus status = (CallStatus)((Success)it).value;
            Logger.log(StringDecoder.decode("UoprltanlemeVensdoCioC"), StringDecoder.decode("orSuescsat lstirwa nscetheTecap") + status);
            // Passes the status through launchWithDefaultScope to JoinResultUpdater, which stores
            // it and updates the state icon.
            AppUtils.launchWithDefaultScope(new JoinResultUpdater(status, this.fragment, null));
            if (status.isDone) {
                ToastHelper.show(R.string.jmd);
            } else {
                ToastHelper.show(R.string.jm3);
            }
            AnalyticsTracker.track(StringDecoder.decode("ccikl"), StringDecoder.decode("vlald_oice"), StringDecoder.decode(ChatMessageHelper.isTertiaryFlagEnabled() ? "opne" : "csoel"));
        }
        if (it instanceof Failure) {
            Throwable error = ((Failure)it).error;
            // Failures with other error types are not logged here but still reach handleResult
            // below.
            if (error instanceof NetException) {
                NetException e = (NetException)error;
                Logger logger = Logger.INSTANCE;
                String tag = StringDecoder.decode("UoprltanlemeVensdoCioC");
                ErrorLog.logError("orSrrlhps aernraotecwTeat :ite", new StringBuilder(), e, logger, tag);
            }
        }

        ComposeUtils.handleResult(it);

        return Unit.INSTANCE;
    }
}
