/*
 * Reports a failed media upload by showing a fixed message through the view model and dispatching
 * an analytics event named by workInfo. It never suspends, so invokeSuspend runs once from start
 * to end with no label.
 */
package app.upload4;

import app.analytics4.EventBuilder;
import app.analytics4.EventChain;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class MediaUploadFailure extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UploadViewModel targetView;
    public final String          workInfo;

    public MediaUploadFailure(UploadViewModel uploadViewModel, String s, Continuation<? super MediaUploadFailure> continuation) {
        super(2, (Continuation) continuation);
        this.targetView = uploadViewModel;
        this.workInfo = s;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaUploadFailure(this.targetView, this.workInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaUploadFailure) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // One message string is both shown to the user and recorded in the event, so the two
        // always match.
        String message = StringDecoder.StringDecoder.decode("uilafl oiv6.oea0 d2dp");
        targetView.showResult(message, null);
        EventBuilder eventBuilder = new EventBuilder(workInfo);
        // EventChain.putParams is handed the builder with the key strings and the message. It runs
        // before dispatch, so whatever it adds is included in the sent event.
        EventChain.putParams("uaapeldof_lid", eventBuilder, StringDecoder.StringDecoder.decode("tyep"), "ersrgM", message);
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
        return Unit.INSTANCE;
    }
}
