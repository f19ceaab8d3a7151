/*
 * Coroutine body that passes an IM message's remote-extension map to
 * ChatFragment3.fillMessageExtras and then sends the message through the same fragment. create
 * copies the captured fragment and message into a fresh instance, and invoke runs that instance
 * from label 0. invokeSuspend is a two-state machine: label 0 prepares and sends, and label 1 is
 * where it resumes if sendMessage suspended.
 */
package app.chat;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExtendedMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before sending, 1 once sendMessage has been entered; any other value falls
     * into the default branch and throws.
     */
    public int label;
    public final IMMessage message;
    public final ChatFragment3 chatViewModel;

    public ExtendedMessageSender(ChatFragment3 chatViewModel, IMMessage iMMessage, Continuation continuation) {
        super(2, continuation);
        this.message = iMMessage;
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IMMessage iMMessage = this.message;
        return (Continuation<Unit>) (Continuation) new ExtendedMessageSender(this.chatViewModel, iMMessage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance, so the label of this instance is never advanced by the
        // call.
        ExtendedMessageSender extendedMessageSender = (ExtendedMessageSender) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return extendedMessageSender.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                IMMessage iMMessage = this.message;
                Map<String, Object> remoteExtension = iMMessage.getRemoteExtension();
                // A message with no extension map gets an empty LinkedHashMap, so
                // fillMessageExtras always has a map to write into.
                if (remoteExtension == null) {
                    remoteExtension = new LinkedHashMap<>();
                }
                this.chatViewModel.fillMessageExtras(remoteExtension);
                // Setting the map back on the message is what attaches a newly created map; for an
                // existing map it stores the same object again.
                iMMessage.setRemoteExtension(remoteExtension);
                // The label is set before the call so that a later resume enters case 1 instead of
                // sending a second time.
                this.label = 1;
                // COROUTINE_SUSPENDED is handed back to the caller to park the coroutine; any
                // other return means the send finished without suspending, and the body falls
                // through to Unit.
                if (this.chatViewModel.sendMessage(iMMessage, false, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Resumed after a suspended send: a failure result is rethrown, and a success
                // value is ignored.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
