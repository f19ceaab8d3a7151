/*
 * Command payload holding one live room id, read from the JSON key live_id, alongside the
 * inherited cmd_id; the setter lets code fill it after construction.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

public final class LiveHighlightsCmd extends NotificationCmd {

    //直播间id
    @SerializedName("live_id")
    private String liveId;

    public final String getLiveId() {
        return liveId;
    }

    public final void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
