/*
 * Suspendable task that runs a request for the stored func on the IO dispatcher, logs the
 * response, and hands it with the stored res string to the dialog's callJsWithString. It follows
 * the two-state continuation pattern. Label 0 starts the request and may suspend, and label 1
 * resumes with the request's result. Any other label throws. create builds a fresh copy for each
 * launch, and invoke runs that copy from the start.
 */
package app.game;

import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import app.core4.Logger;

import errors.ErrorDispatcher;

import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper;
import com.prirerex.lite.vibe.app.lib_commons.web.JsRequestTask;

import okhttp3.OkHttpClient;

/**
 * Loads the response for a request off the main thread and hands it to the dialog.
 */
public final class DataLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the request starts, 1 once withContext has been called. It decides
     * which branch invokeSuspend takes when it is re-entered.
     */
    public int label;
    public final String func;
    public final GemDialogHelper dialog;
    public final String res;

    public DataLoadCoroutine(String str, GemDialogHelper gemDialog, String aString, Continuation<? super DataLoadCoroutine> continuation) {
        // The arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.func = str;
        this.dialog = gemDialog;
        this.res = aString;
    }

    /**
     * Each launch gets a new instance whose label is 0, so func, dialog and res carry over but
     * progress does not.
     */
    @Override
    public final Continuation<Unit> create(Object aObject, Continuation<?> continuation) {
        GemDialogHelper dialog = this.dialog;
        String res = this.res;
        return (Continuation<Unit>) (Continuation) new DataLoadCoroutine(this.func, dialog, res, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object aObject, Object continuation) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException.
        return ((DataLoadCoroutine) (Object) create((CoroutineScope) aObject, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String func = this.func;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume the IO step's result is checked first. A failure is rethrown here instead
            // of being treated as a response.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            OkHttpClient okHttpClient = JsHelper.httpClient;
            // The label must be set before the call. If withContext suspends, the later resume
            // re-enters invokeSuspend and needs label 1 to reach the result handling.
            this.label = 1;
            result = CoroutineLauncher.withContext(Dispatchers.getIO(), new JsRequestTask(func, null), this);
            // When suspended, the marker is returned so the caller waits. Otherwise the result is
            // already here and falls through to the same handling as a resumed call.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // The cast assumes the request task yields a String or null.
        String response = (String) result;
        if (response == null) {
            // A null response is replaced by the decoder's result for an empty input before it is
            // logged and forwarded.
            response = StringDecoder.decode("");
        }
        Logger.ErrorLogger.d(StringDecoder.decode("CSAHR"), ErrorDispatcher.buildMessage("ceslei RhruqtstnaeC", new StringBuilder(), func, " es eoprns", response));
        // The stored res string is the first argument and the response is the second.
        this.dialog.callJsWithString(this.res, response);
        return Unit.INSTANCE;
    }
}
