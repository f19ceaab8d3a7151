/*
 * Command payload with one uid, which Gson matches to the JSON key uid by field name.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

public final class OnlineCmd extends NotificationCmd {

    private String uid;

    public final String getUid() {
        return uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
