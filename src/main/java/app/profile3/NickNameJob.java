/*
 * Main-thread step that writes the user's nickname into ProfileActivity.nickNameView. It reads
 * userInfo at run time, uses a decoded default when userInfo or its nickname is null, and appends
 * a fixed decoded suffix before calling setText. LoadUserJob creates it after storing the fetched
 * UserInfo and runs it through withContext on the main dispatcher.
 */
package app.profile3;

import android.widget.TextView;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

// 在主线程设置昵称文本。
public final class NickNameJob extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final ProfileActivity profileActivity;
    public NickNameJob(final ProfileActivity profileActivity, final Continuation<? super NickNameJob> continuation) {
        super(2, (Continuation) continuation);
        this.profileActivity = profileActivity;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final ProfileActivity profileActivity = this.profileActivity;
        // nickNameView is bound in onAfterContent and used here without a null check, so this job
        // has to run after that binding.
        final TextView nick = profileActivity.nickNameView;
        final UserProperties userInfo = profileActivity.userInfo;
        String s;
        // s holds either the nickname or, when userInfo or its nickname is null, the default.
        if (userInfo == null || (s = userInfo.getNickName()) == null) {
            s = StringDecoder.decode("");
        }
        // The suffix is always appended after the nickname or the default.
        nick.setText((CharSequence)s.concat(StringDecoder.decode(" t iaitas ptgr u ntieoi ovnyahc iv")));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NickNameJob(this.profileActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((NickNameJob) (Object) create(o, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
