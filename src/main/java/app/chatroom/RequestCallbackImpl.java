/*
 * Adapts the SDK's RequestCallback for requests with no result value to three Kotlin functions
 * supplied at construction: success, failure with an int code and exception each call their own
 * function and nothing else.
 */
package app.chatroom;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.netease.nimlib.sdk.RequestCallback;

public final class RequestCallbackImpl implements RequestCallback<Void> {
    public final Function1<Integer, Unit> onFailedCallback;
    public final Function1<Throwable, Unit> onExceptionCallback;
    public final Function0<Unit> onSuccessCallback;


    public RequestCallbackImpl(Function0<Unit> onSuccess, Function1<? super Integer, Unit> onFailed, Function1<? super Throwable, Unit> onException) {

        this.onSuccessCallback = onSuccess;
        // The casts only drop the wildcards, since a function accepting a supertype of Integer or
        // Throwable also accepts those types.
        this.onFailedCallback = (Function1<Integer, Unit>) onFailed;
        this.onExceptionCallback = (Function1<Throwable, Unit>) onException;
    }

    @Override
    public void onException(final Throwable th) {
        this.onExceptionCallback.invoke(th);
    }

    @Override
    public void onFailed(final int n) {
        this.onFailedCallback.invoke(n);
    }

    @Override
    public void onSuccess(final Void result) {
        this.onSuccessCallback.invoke();
    }
}
