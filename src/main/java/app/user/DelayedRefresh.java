/*
 * Coroutine body that suspends through TabItem.delay with 800 and then asks the chat host for its
 * view model. label records whether the delay was started: on the first pass it becomes 1 before
 * delaying, so after a resume the label 1 branch makes the same view-model call that the
 * non-suspended path makes. Resuming with any other label throws IllegalStateException.
 */
package app.user;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import StringDecoder.TabItem;

import app.chat.activity.ChatActivity;

public final class DelayedRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity host;

    public int label;

    public DelayedRefresh(ChatActivity chatActivity, Continuation continuation) {
        super(2, continuation);
        host = chatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps the same host but starts again at label 0.
        return new DelayedRefresh(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefresh) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            label = 1;
            // If delay completes without suspending, the code below runs in the same pass;
            // otherwise the label 1 branch runs on resume.
            if (TabItem.delay(800L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            int retryCount = ChatActivity.DEFAULT_INT;
            host.getViewModelInstance();
            return Unit.INSTANCE;
        } else if (i == 1) {
            // Fails fast when the delay was resumed with an exception.
            ResultKt.throwOnFailure(obj);
            int retryCount = ChatActivity.DEFAULT_INT;
            host.getViewModelInstance();
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
