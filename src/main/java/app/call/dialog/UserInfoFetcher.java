/*
 * Loads user info for the caller of the chat fragment's current call through UserRepository2 and
 * returns whatever loadUserInfo yields. A caller such as UserInfoLoader can therefore run it with
 * withContext and receive the result directly.
 */
package app.call.dialog;

import StringDecoder.StringDecoder;

import app.call.state.CallState;
import app.user3.UserRepository2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before loadUserInfo, 1 when resumed after it suspended; any other value throws.
     */
    public int label;
    public final CallChatFragment fragment;

    public UserInfoFetcher(CallChatFragment chatFragment, Continuation<? super UserInfoFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoFetcher(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserInfoFetcher) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                UserRepository2 instance = UserRepository2.INSTANCE;
                CallState callState = (CallState)this.fragment.getCallState();
                String callerId;
                if (callState != null) {
                    callerId = callState.callerId;
                } else {
                    callerId = null;
                }

                // A missing call state or caller id is replaced by the decoded empty-string
                // literal, so null is never passed as the id.
                String userId = callerId == null ? StringDecoder.decode("") : callerId;
                this.label = 1;
                // The second argument is also the decoded empty-string literal and the flag is
                // false; both are passed unchanged to loadUserInfo.
                $result = instance.loadUserInfo(userId, StringDecoder.decode(""), false, this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                // When loadUserInfo completes without suspending, its value is returned here at
                // once; otherwise case 1 returns it on resume.
                return $result;
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                return $result;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }
    }
}
