/*
 * Coroutine body that waits for the guide event's acSEC seconds and then runs the event through
 * GuideTaskManager, but only if HomeActivity is both the tracked current activity and the top
 * activity. It works as a two-step state machine: label 0 logs, starts the delay and may suspend,
 * and label 1 resumes after the delay. The scope given to create is kept in a field, so it
 * survives the suspension and is passed on to executeGuideEvent.
 */
package app.util7;

import android.app.Activity;

import com.prirerex.lite.vibe.app.lib_commons.model.GuideEvent;

import kotlin.jvm.functions.Function2;
import app.home.HomeActivity;
import kotlin.coroutines.Continuation;
import app.core4.ActivityTracker;
import app.core4.Logger;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GuideEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideEvent event;
    private Object scope;

    public int label;
    public GuideEventHandler(GuideEvent event, Continuation<? super GuideEventHandler> continuation) {
        super(2, (Continuation) continuation);
        this.event = event;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that carries the same event and keeps the scope it was
        // launched with.
        GuideEventHandler guideEventHandler = new GuideEventHandler(this.event, (Continuation) continuation);
        guideEventHandler.scope = obj;
        return (Continuation<kotlin.Unit>) (Continuation) guideEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideEventHandler) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons dispatchQueue = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;

        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;

        // Any label other than 0 or 1 means an invalid resume, so it throws.
        if (i != 0 ){
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume, obj holds the delay's result. A failure such as cancellation is rethrown
            // here and the home check never runs.
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("xGkLTse-selUdiaivituh"), StringDecoder.StringDecoder.decode("eseoec=dxtceun ") + this.event.getAcSEC() + StringDecoder.StringDecoder.decode(" yet=p") + this.event.getType());

            // 等待 acSEC 秒后再继续
            long delayMillis = this.event.getAcSEC() * 1000L;
            scope = coroutineScope;
            // The label is set before delay, so that a resumed call takes the label-1 branch.
            this.label = 1;
            // If delay completes without suspending, execution falls straight through to the
            // activity check in the same call.
            if (kotlinx.coroutines.DelayKt.delay(delayMillis, this) == dispatchQueue) {
                return dispatchQueue;
            }
        }
        ActivityTracker.INSTANCE.getClass();
        Activity currentActivity = ActivityTracker.currentActivity;
        Activity topActivity = ActivityTracker.findTopActivity(true);
        // Both the current and the top activity must be HomeActivity. Otherwise the event is
        // dropped after the wait and is not retried.
        boolean isFrontAndTopHomeActivity = (currentActivity instanceof HomeActivity) && (topActivity instanceof HomeActivity);

        Logger errorLogger = Logger.ErrorLogger;
        app.text.LogChain.appendAndLog("eoaitnvei iibt yMuxcAtcIsenJ", new StringBuilder(), isFrontAndTopHomeActivity, errorLogger, StringDecoder.StringDecoder.decode("xGkLTse-selUdiaivituh"));
        if (isFrontAndTopHomeActivity) {
            GuideTaskManager instance = GuideTaskManager.instance;
            GuideTaskManager.executeGuideEvent(this.event, coroutineScope);
        }
        return kotlin.Unit.INSTANCE;

    }
}
