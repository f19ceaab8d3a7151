/*
 * A suspendable job that asks UserRepository2 to fetch one account's user data and returns Unit
 * when the fetch completes. It follows the coroutine state machine: label 0 marks the first run,
 * and label 1 marks a resumption after the fetch suspended. create builds a fresh copy for the
 * same account, and invoke creates that copy and runs it at once.
 */
package app.notify;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.user3.UserRepository2;

public final class FetchUserInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the fetch, 1 after it, and any other value is rejected in
     * invokeSuspend.
     */
    public int label;
    public final String $account;

    public FetchUserInfoJob(String str, Continuation<? super FetchUserInfoJob> continuation) {
        super(2, (Continuation) continuation);
        this.$account = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchUserInfoJob(this.$account, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchUserInfoJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                UserRepository2 userRepository = UserRepository2.instance;
                // The label is advanced before the call, so that a suspended fetch resumes into
                // case 1 instead of starting the fetch again.
                this.label = 1;
                if (userRepository.fetchUser(this.$account, this) == obj2) {
                    return obj2;
                }
                break;
            case 1:
                // On resumption, obj carries the fetch result. A failure stored there is rethrown
                // here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
