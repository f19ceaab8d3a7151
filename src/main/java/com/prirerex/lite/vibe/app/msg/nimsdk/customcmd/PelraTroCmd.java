/*
 * Command payload carrying an anchor uid from the JSON key anchor_uid and a msg matched by field
 * name, plus the inherited cmd_id; both fields have plain getters and setters.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public final class PelraTroCmd extends NotificationCmd {

    @SerializedName("anchor_uid")
    private String anchorUid; // 主播uid

    private String msg;

    public final String getAnchorUid() {
        return anchorUid;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
