/*
 * Marks an int and a payload as a successful notification command by extending IntObjectPair; both
 * constructors pass their arguments straight to it.
 */
package app.liveroom.model;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

import app.ui14.IntObjectPair;

@SuppressWarnings("all")
public final class NotificationCmdSuccess extends IntObjectPair {
    public NotificationCmdSuccess(int i, NotificationCmd notificationCmd) {
        super(i, notificationCmd);
    }

    public NotificationCmdSuccess(int i, Object obj) {
        super(i, obj);
    }
}
