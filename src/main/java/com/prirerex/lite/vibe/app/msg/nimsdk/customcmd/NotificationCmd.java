/*
 * Base type for the command payloads, holding the numeric command id under the JSON key cmd_id; a
 * constructed instance starts with -1 there.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public class NotificationCmd {

    @SerializedName("cmd_id")
    private int cmdId = -1;

    public final int getCmdId() {
        return cmdId;
    }

    public final void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }
}
