/*
 * Continuation object for ActivityRouter.checkUserAndRoute. On resume, invokeSuspend stores the
 * result, sets the sign bit of labelBits and calls checkUserAndRoute again with the session, a
 * null host, false, null user info and this object.
 */
package app.chat2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.dispatch2.ActivityHost;

public final class UserInfoLoadCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public UserInfoLoadCoroutine(
            ActivityRouter session,
            kotlin.coroutines.Continuation<? super UserInfoLoadCoroutine> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the lower bits of labelBits as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return ActivityRouter.checkUserAndRoute(this.session, null, false, null,
                this);
    }

    public boolean loaded;
    public int labelBits;
    public ActivityRouter owner;
    public ActivityHost callback;
    public UserInfo userInfo;
    public Object result;
    public final ActivityRouter session;
}
