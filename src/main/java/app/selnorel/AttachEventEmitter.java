/*
 * Publishes one attached-content event for a MediaAttachController by wrapping the given
 * ContentAttach in AttachEvent.Attached and emitting it on the controller's shared events flow.
 * create copies the captured controller and attach into a fresh instance for each continuation.
 * invoke builds that instance and runs invokeSuspend with Unit. The label field records whether
 * the emit has already started, so a resumed call only checks the result and finishes.
 */
package app.selnorel;

import kotlin.ResultKt;

import attachevents.AttachEvent;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AttachEventEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * State-machine step: 0 before the emit and 1 once it has suspended inside emit; any other
     * value is rejected with IllegalStateException.
     */
    public int label;
    public final MediaAttachController controller;
    public final ContentAttach attach;

    public AttachEventEmitter(MediaAttachController controller, ContentAttach attach, kotlin.coroutines.Continuation<? super AttachEventEmitter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.controller = controller;
        this.attach = attach;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AttachEventEmitter(controller, attach, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AttachEventEmitter) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            MutableSharedFlow<AttachEvent> events = controller.events;
            AttachEvent.Attached event = new AttachEvent.Attached(attach);
            // The label is set before emit so that, if emit suspends, the resumed call takes the
            // label 1 branch instead of emitting the event a second time.
            this.label = 1;
            if (events.emit(event, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
