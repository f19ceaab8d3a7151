/*
 * Runnable wrapper that attaches the listener to an lbs-package request, calls the request's
 * execute when the executor runs it, and passes cancel on to the request.
 */
package com.netease.nimlib.net.task;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.file.FileUtil;
import com.netease.nimlib.net.upload.core.model.UploadListener;

public class UploadTask implements Runnable {

    private static final String TAG = FileUtil.buildTag(UploadTask.class);
    private com.netease.nimlib.net.cache.lbs.UploadTask request;

    public UploadTask(com.netease.nimlib.net.cache.lbs.UploadTask request, UploadListener listener) {
        // When request is null, no listener is attached and the field stays null. cancel then does
        // nothing, but run dereferences request without a check, so such a task must not be run.
        if (request == null)
            return;
        this.request = request;
        request.setListener(listener);
    }

    public void cancel() {
        TaggedLogger.logVerbose(TAG, StringDecoder.decode("ugco ginslnnailpiacde "));
        if (request != null)
            request.cancel();
    }

    @Override
    public void run() {
        request.execute();
    }


}
