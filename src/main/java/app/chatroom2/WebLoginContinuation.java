/*
 * State holder for one suspended WebViewBridge.joinRoom call: it keeps the activity, the two
 * strings, the held mutex and the resume label across suspension points, and on resume re-enters
 * joinRoom with itself.
 */
package app.chatroom2;

import ComposeTypes.Result2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class WebLoginContinuation extends ContinuationImpl {
    public Activity activity;
    public int labelBits;
    public Mutex resource;
    public final WebViewBridge owner;
    public Object result;
    public String tag;
    public String url;

    public WebLoginContinuation(WebViewBridge webViewBridge, Continuation<? super WebLoginContinuation> continuation2) {
        super((Continuation) continuation2);
        this.owner = webViewBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this object as resuming, so joinRoom reuses it and its saved fields
        // instead of wrapping it; the null arguments passed here are replaced by those fields.
        this.labelBits |= Integer.MIN_VALUE;
        Object access = owner.joinRoom((AppCompatActivity) null, (String) null, (String) null, this);
        return access == CoroutineSingletons.COROUTINE_SUSPENDED ? access : new Result2<>(access);
    }
}
