/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.transfer.upload;

/** Hears how a file upload to the NOS store goes; tag is what the caller gave the upload. */
public interface UploadCallback {

    default void onStart(Object tag) {
    }

    void onProgress(Object tag, long done, long total);

    void onSuccess(Object tag, String url);

    void onFailure(Object tag, int code, String message);

    default void onCancel(Object tag) {
    }
}
