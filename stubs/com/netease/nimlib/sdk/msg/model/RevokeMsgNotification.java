/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** A message taken back by its sender, handed to the message observers and the status bar notifier. */
public class RevokeMsgNotification {

    private final IMMessage message;

    public RevokeMsgNotification(IMMessage message) {
        this.message = message;
    }

    /** The message that was taken back. */
    public IMMessage getMessage() {
        return message;
    }

    /** The account that took the message back: its sender. */
    public String getRevokeAccount() {
        return message == null ? null : message.getFromAccount();
    }
}
