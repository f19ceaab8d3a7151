/*
 * Refreshes user info for the chat partner's session once. When a user id is present it calls
 * refreshUserInfo on SessionRegistry.getOrCreate(userId); without one it ends at once.
 * invokeSuspend starts at label 0 and resumes at label 1 only if the refresh suspended.
 */
package app.chat.sayhi;

import StringDecoder.StringDecoder;

import app.session.SessionRegistry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ChatViewModel viewModel;

    public SessionRunner(ChatViewModel $receiver, Continuation<? super SessionRunner> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SessionRunner(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionRunner) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                String userId = this.viewModel.getUserId();
                // A null user id skips the refresh and finishes with Unit.
                if (userId != null) {
                    SessionRegistry instance = SessionRegistry.instance;
                    // The label is set to 1 before the call, so a resumed run only checks the
                    // result.
                    this.label = 1;
                    Object outcome = SessionRegistry.getOrCreate(userId).refreshUserInfo(this);
                    // The refresh's return value is discarded and only the suspension marker
                    // matters, because any other result is swapped for Unit before the check.
                    if ((outcome != coroutine_suspended ? Unit.INSTANCE : outcome) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // After resuming, a failed refresh is rethrown and a normal one ends the run.
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
