/*
 * Pairs an int type with a notification command; cmd is declared Object, so readers must cast it
 * back.
 */
package app.live.notice;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class TypedCmd {
    public final int type;
    public final Object cmd;

    public TypedCmd(int type, NotificationCmd cmd) {
        this.type = type;
        this.cmd = cmd;
    }
}
