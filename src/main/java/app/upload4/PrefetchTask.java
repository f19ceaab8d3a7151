/*
 * Records a click for a key through the content service and ignores the response. It publishes
 * nothing, so apart from the request itself, its only visible effect is a log line when the call
 * throws. It uses the same two-state shape as the other tasks: label 0 sends the request and label
 * 1 resumes.
 */
package app.upload4;

import app.api3.ContentApi;
import app.dispatch3.ErrorLog;
import api.gson.ServiceFactory;

public final class PrefetchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String key;
    public int label;

    public PrefetchTask(String key, kotlin.coroutines.Continuation<? super PrefetchTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The key is the only captured value, so each run sends exactly one click for it.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PrefetchTask(this.key, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrefetchTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 starts the request, label 1 resumes with its result
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        try {
            if (label == 0) {
                ContentApi contentApi = ServiceFactory.getService(ContentApi.class, true, true);
                String key = this.key;
                this.label = 1;
                // The result is compared with COROUTINE_SUSPENDED without being kept, because the
                // response is never used.
                if (contentApi.recordClick(key, this) == suspended) {
                    return suspended;
                }
            } else {
                // On resume only a failure matters; throwOnFailure moves it into the catch block
                // to be logged.
                kotlin.ResultKt.throwOnFailure(result);
            }
        } catch (Exception e) {
            LogModule.Logger logger = LogModule.Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("UestCeMtnndreool");
            ErrorLog.CameraErrorLogger.logError("pU iertoEfnrs onIe:rerrc", new StringBuilder(), e, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
