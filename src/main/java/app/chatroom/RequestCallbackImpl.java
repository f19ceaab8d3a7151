package app.chatroom;

import JBq.FA;

import J4B.L;
import J4B.wN_2;

import com.netease.nimlib.sdk.RequestCallback;

public final class RequestCallbackImpl implements RequestCallback {
    public final wN_2<Integer, FA> onFailedCallback;
    public final wN_2<Throwable, FA> onExceptionCallback;
    public final L<FA> onSuccessCallback;


    /**
     * All three callbacks must be non-null; a null one throws NullPointerException only when its
     * outcome occurs. The casts just drop the wildcard.
     */
    public RequestCallbackImpl(L<FA> onSuccess, wN_2<? super Integer, FA> onFailed, wN_2<? super Throwable, FA> onException) {

        this.onSuccessCallback = onSuccess;
        this.onFailedCallback = (wN_2<Integer, FA>) onFailed;
        this.onExceptionCallback = (wN_2<Throwable, FA>) onException;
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
    public void onSuccess(final Object result) {
        // The result object is discarded; the success callback takes no arguments.
        this.onSuccessCallback.invoke();
    }
}
