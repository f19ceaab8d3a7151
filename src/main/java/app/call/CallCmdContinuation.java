/*
 * Keeps the suspended state of CustomNotificationObserver.downloadHoverVideo and re-enters that
 * static method on resume. The owner is fixed at construction, label records the resume point, and
 * result holds the value delivered on resume.
 */
package app.call;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd;

import java.io.File;

public final class CallCmdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CustomNotificationObserver owner;
    public String type;
    public String key;
    public File file;
    public ServerCallCmd cmd;
    public CustomNotificationObserver handler;
    public String value;
    public int label;
    public Object result;

    public CallCmdContinuation(CustomNotificationObserver customNotification, kotlin.coroutines.Continuation<? super CallCmdContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = customNotification;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so the null argument goes in beside this saved
        // state rather than as fresh input.
        this.label |= Integer.MIN_VALUE;
        return CustomNotificationObserver.downloadHoverVideo(this.owner, null, this);
    }
}
