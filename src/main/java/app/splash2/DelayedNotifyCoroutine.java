/*
 * A suspend lambda that waits 30 seconds and then enqueues a download of the splash screen's image
 * URL with DownloadManager2, passing true as the second argument. The label field records where to
 * resume: 0 starts the delay, 1 resumes after it, and any other value throws. SplashScreenView
 * launches it on the IO dispatcher for image types at ordinals 4 and 5 whose cache file is
 * missing.
 */
package app.splash2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.cache3.DownloadManager2;
import app.cache3.DownloadTask;
import app.splash.SplashScreen;

public final class DelayedNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SplashScreen holder;

    public DelayedNotifyCoroutine(SplashScreen splashScreen, Continuation<? super DelayedNotifyCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.holder = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh instance, so its label starts at 0.
        return (Continuation<Unit>) (Continuation) new DelayedNotifyCoroutine(this.holder, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedNotifyCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // If delay suspends, this call returns the suspended marker. The coroutine is
                // later resumed with label 1, goes through case 1 and then reaches the enqueue
                // below.
                if (DelayKt.delay(30000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // The enqueue runs only after the delay, both when delay returned at once and when the
        // coroutine resumed later.
        DownloadManager2.instance.enqueue(new DownloadTask(this.holder.getImgUrl(), StringDecoder.decode("scspeenas_lrh")), true);
        return Unit.INSTANCE;
    }
}
