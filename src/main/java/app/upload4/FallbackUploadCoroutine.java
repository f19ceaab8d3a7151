/*
 * Runs as a coroutine body that shows a fixed decoded message on the captured upload view model
 * and then dispatches an analytics event recording the work info and start time. create copies the
 * three captured fields into a fresh instance, invoke builds that instance and immediately runs
 * invokeSuspend with Unit, and invokeSuspend finishes in one pass without suspending, returning
 * Unit.
 */
package app.upload4;

import app.analytics4.EventBuilder;
import app.analytics4.EventChain;
import app.dispatch2.ImageCaptureUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

/**
 * Holds the view model, work info string and start time captured at construction; arity 2 matches
 * the scope and continuation arguments taken by invoke.
 */
public final class FallbackUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startTime;
    public final UploadViewModel targetView;
    public final String workInfo;

    public FallbackUploadCoroutine(UploadViewModel uploadViewModel, String name, long startTime, Continuation<? super FallbackUploadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.targetView = uploadViewModel;
        this.workInfo = name;
        this.startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FallbackUploadCoroutine(targetView, workInfo, startTime, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((FallbackUploadCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the incoming result is a failure, so nothing is shown or
        // dispatched in that case.
        ResultKt.throwOnFailure(result);
        targetView.showResult(StringDecoder.StringDecoder.decode("ullol  oiapdduafc"), null);
        EventBuilder builder = new EventBuilder(StringDecoder.StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"));
        builder.putParam(ImageCaptureUtils.putAndGetLocalized(
                "0",
                builder,
                StringDecoder.StringDecoder.decode("sautst"),
                "tyep"
        ), this.workInfo);
        // Attaches the start time to the same builder, then adds the same decoded message already
        // shown on the view model as a further parameter.
        builder.putParam(EventChain.put(
                this.startTime,
                builder,
                StringDecoder.StringDecoder.decode("siez"),
                "mgs"
        ), StringDecoder.StringDecoder.decode("ullol  oiapdduafc"));
        Analytics.EventDispatcher.dispatch(builder, false, 3);
        return Unit.INSTANCE;
    }
}
