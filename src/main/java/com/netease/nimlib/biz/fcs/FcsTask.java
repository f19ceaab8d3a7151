/*
 * Serves as the handle returned for an upload through the FCS transfer layer, carrying the
 * caller's userData and PushCallback, a progress value set from outside, and a volatile finished
 * flag. run does nothing, because the transfer is driven by the backend the task is handed to, and
 * cancel asks HighAvailableFcsManager to cancel this task before reporting onCanceled.
 */
package com.netease.nimlib.biz.fcs;

import app.compat.AppBootstrap;

import StringDecoder.StringDecoder;

import ToStringHelper.StringAppender;

import com.netease.nimlib.net.task.UploadTask;

public class FcsTask extends UploadTask {
    private com.netease.nimlib.net.transfer.upload.PushCallback<Object> callback;
    private long progress;
    private Object userData;
    /**
     * Volatile so the true written by cancel is visible to other threads without locking.
     */
    private volatile boolean finished;

    public FcsTask(Object userData, com.netease.nimlib.net.transfer.upload.PushCallback<Object> callback) {
        super(null, null);
        this.progress = 0L;
        this.userData = null;
        this.finished = false;
        this.userData = userData;
        this.callback = callback;
    }

    public long getProgress() {
        return this.progress;
    }

    @Override // com.netease.nimlib.net.task.UploadTask, java.lang.Runnable
    public void run() {
    }

    @Override // com.netease.nimlib.net.task.UploadTask
    public void cancel() {
        this.finished = true;
        HighAvailableFcsManager.getInstance().cancelUploadTask(this);
        // The callback may be null, and in that case cancel stops the task without notifying
        // anyone.
        if (this.callback != null) {
            this.callback.onCanceled(this.userData);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Hloulglad=bsaAloipavTaUlebdhlkaiapkc{aC"));
        sb.append(this.callback);
        sb.append(StringDecoder.decode(",= aIktds"));
        AppBootstrap.appendLong(sb, this.progress, ",reifla=mP a");
        return StringAppender.appendAndClose(sb, this.userData, '}');
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
