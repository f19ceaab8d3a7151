package app.live.model2;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a "mic game won" hint pushed into a live room: which room, who won, how many
 * coins, the text to float over the winner's seat, and whether the win came from a match (the
 * anchor side then shows its own tip).
 */
@Keep
public final class LiveHintInfo {
    @SerializedName("live_id")
    private String liveId;

    @SerializedName("uid")
    private String uid;

    @SerializedName("coins")
    private long coins;

    @SerializedName("is_match")
    private boolean match;

    @SerializedName("content")
    private String content;

    public String getLiveId() {
        return liveId;
    }

    public String getUid() {
        return uid;
    }

    public long getCoins() {
        return coins;
    }

    public boolean isMatch() {
        return match;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "LiveHintInfo(liveId=" + liveId + ", uid=" + uid + ", coins=" + coins + ", match=" + match
                + ", content=" + content + ")";
    }
}
