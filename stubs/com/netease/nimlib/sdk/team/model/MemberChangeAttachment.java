/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import java.util.ArrayList;

/** A team notification about members invited or removed. */
public class MemberChangeAttachment extends NotificationAttachment {
    private ArrayList<String> targets = new ArrayList<String>();

    /** The accounts that joined or left. */
    public ArrayList<String> getTargets() {
        return targets;
    }

    public void setTargets(ArrayList<String> targets) {
        this.targets = targets;
    }
}
