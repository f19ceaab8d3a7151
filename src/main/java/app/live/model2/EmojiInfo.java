/*
 * Immutable Gson model for a single emoji: its numeric id, name, owner uid, live id, and a static
 * and an animated image URL.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public final class EmojiInfo {
    @SerializedName("emoji_id")
    private final int emojiId;
    @SerializedName("gif_url")
    private final String gifUrl;
    @SerializedName("live_id")
    private final String liveId;
    @SerializedName("name")
    private final String name;
    @SerializedName("static_url")
    private final String staticUrl;
    @SerializedName("uid")
    private final String uid;

    /**
     * The parameter order differs from the field declaration order. Positional callers pass
     * emojiId, uid, liveId and name first, then staticUrl before gifUrl.
     */
    public EmojiInfo(int emojiId, String uid, String liveId, String name, String staticUrl, String gifUrl) {
        this.uid = uid;
        this.liveId = liveId;
        this.emojiId = emojiId;
        this.name = name;
        this.staticUrl = staticUrl;
        this.gifUrl = gifUrl;
    }

    public final String getGifUrl() {
        return this.gifUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final int getEmojiId() {
        return this.emojiId;
    }

    public final String getStaticUrl() {
        return this.staticUrl;
    }

    public final String getUid() {
        return this.uid;
    }
}
