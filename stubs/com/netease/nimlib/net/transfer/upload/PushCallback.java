/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.transfer.upload;

/** Hears how an attachment upload goes; param is what the caller gave the upload (its invocation). */
public interface PushCallback<T> {

    void onProgress(T param, long done, long total);

    void onSuccess(T param, String url);

    void onFailure(T param, int code, String message);

    /** A failure without details. */
    void onFailure(T param);

    /** The upload was cancelled: for the caller, a failure without details. */
    default void onCanceled(T param) {
        onFailure(param);
    }
}
