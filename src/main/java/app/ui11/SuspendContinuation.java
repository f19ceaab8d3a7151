/*
 * Continuation that carries syncUserInfo across a suspension, holding its result, its resume label
 * and the info and activity it needs.
 */
package app.ui11;

import app.account.settings.AccountSwitchActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AccountSwitchActivity this$0;
    public UserInfo info;
    public AccountSwitchActivity activity;

    public SuspendContinuation(AccountSwitchActivity accountSwitchActivity, kotlin.coroutines.Continuation<? super SuspendContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = accountSwitchActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncUserInfo with null info, so on resume that method must read its state from
        // this object's fields.
        return this.this$0.syncUserInfo(null, this);
    }
}
