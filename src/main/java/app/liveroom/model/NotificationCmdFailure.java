/*
 * Marks an int and a payload as a failed notification command by extending IntObjectPair; both
 * constructors pass their arguments straight to it.
 */
package app.liveroom.model;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

import app.ui14.IntObjectPair;

@SuppressWarnings("all")
public final class NotificationCmdFailure extends IntObjectPair {
    public NotificationCmdFailure(int i, NotificationCmd notificationCmd) {
        super(i, notificationCmd);
    }

    public NotificationCmdFailure(int i, Object obj) {
        super(i, obj);
    }
}
