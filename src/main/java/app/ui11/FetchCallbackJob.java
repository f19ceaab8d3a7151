/*
 * Coroutine body that calls the activity's suspending syncUserInfo once with the fetched user info
 * and then finishes. Its label field is the resume point: 0 for a fresh start, 1 after the sync
 * call has been issued.
 */
package app.ui11;

import app.account.settings.AccountSwitchActivity;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class FetchCallbackJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountSwitchActivity activity;
    public final UserInfo info;
    public int label;

    public FetchCallbackJob(AccountSwitchActivity accountSwitchActivity, UserInfo userInfo, kotlin.coroutines.Continuation<? super FetchCallbackJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = accountSwitchActivity;
        this.info = userInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Makes a fresh instance for each run, keeping the same activity and info but binding the
        // new continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchCallbackJob(this.activity, this.info, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCallbackJob) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        // Label 1 means syncUserInfo suspended and has now resumed, so only its result needs
        // checking; any other value is an impossible state and throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // Label is set before the call so that, if the call suspends, the later resume takes
            // the label 1 branch instead of starting the sync again.
            label = 1;
            if (this.activity.syncUserInfo(this.info, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
