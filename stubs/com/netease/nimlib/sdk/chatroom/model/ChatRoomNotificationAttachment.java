/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import java.util.ArrayList;

/** Attachment of a chat room notification: the accounts and nicks of the members it names. */
public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private ArrayList<String> targets;
    private ArrayList<String> targetNicks;

    public ArrayList<String> getTargets() {
        return targets;
    }

    public void setTargets(ArrayList<String> targets) {
        this.targets = targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    public void setTargetNicks(ArrayList<String> targetNicks) {
        this.targetNicks = targetNicks;
    }
}
