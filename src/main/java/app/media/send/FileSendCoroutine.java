/*
 * A coroutine that sends a chosen file as an image message for an AnimStartCallback owner. With a
 * file, it switches to the main dispatcher's immediate variant and runs SendImageCoroutine there.
 * It suspends until that coroutine finishes and returns its result. With a null file it only shows
 * a toast and returns Unit. Label 0 is the first entry and label 1 is the resume after the context
 * switch.
 */
package app.media.send;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.CoroutineLauncher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.CoroutineDispatcher;

import app.core4.ToastHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

public final class FileSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * State-machine step: 0 before withContext, 1 when resuming from it.
     */
    public int label;
    public final File file;
    public final AnimStartCallback owner;

    public FileSendCoroutine(AnimStartCallback owner, File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.owner = owner;
    }

    @Override // CallbackTypes.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSendCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FileSendCoroutine(owner, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // On resume, the value passed in is the inner coroutine's result, returned as this
            // one's after a failure check.
            if (i == 1) {
                ResultKt.throwOnFailure(result);
                return result;
            }
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(result);
        File file = this.file;
        if (file != null) {
            // The label is set before the call, so a suspended switch resumes in the label 1
            // branch.
            this.label = 1;
            AnimStartCallback animStartCallback = this.owner;
            animStartCallback.getClass();
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The immediate main dispatcher runs the block without re-dispatching when it is
            // already on the main thread. Either way, SendImageCoroutine starts on the main
            // thread.
            Object sendResult = CoroutineLauncher.withContext(MainDispatcherLoader.dispatcher.getImmediate(), new SendImageCoroutine(animStartCallback, file, null), this);
            if (sendResult == suspended) {
                return suspended;
            }
            return sendResult;
        }
        // A null file shows a toast instead of sending anything.
        Lazy helper = ToastHelper.lazyInstance;
        ToastHelper.showResource(com.prirerex.lite.vibe.app.R.string.q08);
        return Unit.INSTANCE;
    }
}
