/*
 * Gson model for one group of emojis: a type code, a level, a flag for whether the group can be
 * used, and the emojis it contains.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EmojiGroup {
    @SerializedName("can_use")
    private boolean canUse = false;
    @SerializedName("etype")
    private int etype;
    /**
     * Has no initializer, so it stays null when the JSON has no list key, and getList then returns
     * null.
     */
    @SerializedName("list")
    private List<EmojiInfo> list;
    @SerializedName("level")
    private int level = 0;

    public final int getEtype() {
        return this.etype;
    }

    public final List<EmojiInfo> getList() {
        return this.list;
    }

    public final boolean getCanUse() {
        return this.canUse;
    }

    public final int getLevel() {
        return this.level;
    }
}
