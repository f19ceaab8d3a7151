/*
 * Continuation object for NotificationHandleActivity.handleIntent. On resume, invokeSuspend stores
 * the result, sets the sign bit of labelBits and calls handleIntent again with null, false and
 * this object.
 */
package app.chat2;

import android.content.Intent;

import com.prirerex.lite.vibe.app.internal.activity.NotificationHandleActivity;

import java.util.Iterator;

public final class NotificationHandleCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationHandleCoroutine(NotificationHandleActivity hostActivity,
            kotlin.coroutines.Continuation<? super NotificationHandleCoroutine> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.hostActivity = hostActivity;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // ORing Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of labelBits
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        // Whatever handleIntent returns, including COROUTINE_SUSPENDED, is returned unchanged to
        // the caller that resumed this continuation.
        return NotificationHandleActivity.handleIntent(hostActivity, null, false,
                this);
    }

    public Intent intent;
    public NotificationHandleActivity activity;
    public Iterator iterator;
    public boolean handled;
    public Object result;
    public int labelBits;
    public final NotificationHandleActivity hostActivity;
}
