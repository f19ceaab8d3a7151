/*
 * A coroutine that sends a list of picked media for the host. It first dispatches an analytics
 * event, then calls AnimStartCallback.sendMediaList with the list and suspends until that call
 * finishes. It returns Unit rather than the send result. Label 0 is the first run and label 1 is
 * the resume after sendMediaList.
 */
package app.media.send;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import log.api.Analytics;
import app.analytics4.EventBuilder;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class SendMediaListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimStartCallback host;
    public final List<LocalMedia> mediaList;
    public int label;

    public SendMediaListCoroutine(AnimStartCallback animStartCallback, List<? extends LocalMedia> list, Continuation<? super SendMediaListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = animStartCallback;
        this.mediaList = (List<LocalMedia>) list;
    }

    @Override // CallbackTypes.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMediaListCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same list reference; nothing is copied.
        return (Continuation<Unit>) (Continuation) new SendMediaListCoroutine(this.host, this.mediaList, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(result);
                // On resume only a failure matters; any value from sendMediaList is discarded.
                return Unit.INSTANCE;
            }
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(result);
        // The event is dispatched before sending, so it is recorded even if the send later fails.
        Analytics.EventDispatcher.dispatch(new EventBuilder(StringDecoder.decode("inxnipcoesbd_")), false, 3);
        // The label is set first, so a suspended send resumes in the label 1 branch.
        this.label = 1;
        Object objCv = AnimStartCallback.sendMediaList(this.host, this.mediaList, this);
        if (objCv == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
