/*
 * Runs as a coroutine body that sets one account's online flag and spreads the change.
 * invokeSuspend is a resumable state machine whose label field records the step reached, so a
 * resume after the suspending getUserInfo or completeUserInfo call continues at the matching case.
 * Listeners in UserRepository2 are told only after the write-back has finished.
 */
package app.call;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.user3.UserInfoCallback;
import app.user3.UserRepository2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;

/**
 * 在线状态变更：读取用户信息 → 改 online 字段 → 写回 → 通知监听者
 * （查不到用户时丢弃本次更新）。
 */
public final class UserOnlineUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keeps the fetched user across the completeUserInfo suspension, since case 2 cannot see the
     * earlier local variable.
     */
    public UserInfo user;
    /**
     * 0 before fetching, 1 after getUserInfo, 2 after completeUserInfo; any other value reaches
     * the default case and throws IllegalStateException.
     */
    public int label;
    public final String accountId;
    /**
     * true表示用户在线，false表示用户离线
     */
    public final boolean online;

    public UserOnlineUpdater(String accountId, boolean z, kotlin.coroutines.Continuation<? super UserOnlineUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.accountId = accountId;
        this.online = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        // A fresh instance carries the same account and flag but starts at label 0 with no
        // leftover user.
        return (kotlin.coroutines.Continuation) new UserOnlineUpdater(this.accountId, this.online, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object object, Object object2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object2;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        return ((UserOnlineUpdater) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        UserInfo user;
        label:
        {
            switch (i) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    UserRepository2 userRepository2 = UserRepository2.instance;
                    // Set before the call so that, if getUserInfo suspends, the resume enters case
                    // 1 with the fetched value as result.
                    this.label = 1;
                    result = userRepository2.getUserInfo(this.accountId, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                // Without a suspension, case 0 falls through here with the value already in
                // result.
                case 1:
                    ResultKt.throwOnFailure(result);
                    user = (UserInfo) result;
                    if (user == null) {
                        return Unit.INSTANCE;
                    }
                    // The flag becomes the string "1" or "0", which is passed through
                    // StringDecoder before it is stored on the user.
                    user.setOnline(StringDecoder.decode(this.online ? "1" : "0"));
                    this.user = user;
                    this.label = 2;
                    UserRepository2 userRepository22 = UserRepository2.instance;
                    if (userRepository22.completeUserInfo(user, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }

                    break;
                // Resume after completeUserInfo suspended: its returned value is unused and only a
                // failure is rethrown.
                case 2:
                    user = this.user;
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        }

        // Every listener gets the same updated UserInfo object, whichever path reached here.
        Iterator iterator = UserRepository2.listeners.iterator();
        while (iterator.hasNext()) {
            try {
                ((UserInfoCallback) iterator.next()).onUserInfo(user);
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String tag = StringDecoder.decode("xhs-log");
                ErrorLog.logError("dic t srrFoo-hrerrquaEcey", new StringBuilder(), e, logger, tag);
                // An exception from one listener is logged and the loop goes on, so the remaining
                // listeners still receive this change.
                continue;
            }
        }
        // Unit is returned whether or not any listener threw an Exception.
        return Unit.INSTANCE;
    }
}
