/*
 * Gson top-level wrapper whose list key holds the emoji groups; getList returns null when the key
 * is missing.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EmojiListResponse {
    @SerializedName("list")
    private List<EmojiGroup> list;

    public final List<EmojiGroup> getList() {
        return this.list;
    }
}
