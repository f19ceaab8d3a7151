/*
 * Coroutine body that fetches one user from the repository, run as a two-state machine driven by
 * label. State 0 starts the call and may suspend, and state 1 receives the resumed result. create
 * builds a fresh copy for each launch, and invoke runs that copy from state 0.
 */
package app.diagnostics;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.user3.UserRepository2;

public final class UserInfoFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the fetch is issued, 1 after it.
     */
    public int label;
    public final /* synthetic */ String userId;

    public UserInfoFetcher(String userId, kotlin.coroutines.Continuation<? super UserInfoFetcher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.userId = userId;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // A new instance for each call starts with label 0, so each launch begins the fetch again.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UserInfoFetcher(this.userId, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserInfoFetcher) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                // On resumption the result is rethrown if it carries a failure; otherwise it is
                // returned as the user info.
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(result);
            UserRepository2 userRepository2 = UserRepository2.instance;
            String str = this.userId;
            // The label is set before the call, so a suspension resumes into state 1 instead of
            // repeating the fetch.
            this.label = 1;
            result = userRepository2.fetchUser(str, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return result;
    }
}
