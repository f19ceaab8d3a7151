/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.upload.core.model;

/** Hears how a file upload goes: progress, a changed resume context, and its end (success, failure, cancel). */
public interface UploadListener {
    void onSuccess(UploadResult result);

    void onFailure(UploadResult result);

    void onCancel(UploadResult result);

    /** The resume context the server handed back differs from the one the upload started with. */
    void onContextChanged(Object tag, String oldContext, String newContext);

    void onProgress(Object tag, long current, long total);
}
