/*
 * Has the same shape as KickOutRoomCmd: final msg and live_id fields bound through @SerializedName
 * plus the inherited cmd_id, differing from KickOutRoomCmd only in its type.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public final class KickOutThemePartyRoomCmd extends NotificationCmd {

    @SerializedName("msg")
    private final String msg;

    @SerializedName("live_id")
    private final String liveId;

    public KickOutThemePartyRoomCmd(String msg, String liveId) {
        this.msg = msg;
        this.liveId = liveId;
    }

    public final String getLiveId() {
        return liveId;
    }

    public final String getMsg() {
        return msg;
    }
}
