package app.live.model2;

import adapter.ChatMessage;

import com.google.gson.annotations.SerializedName;

public final class ResourceItem implements ChatMessage {
    @SerializedName("res_id")
    private int resId;
    @SerializedName("show_red_dot")
    private boolean showRedDot;
    @SerializedName("name")
    private String name;
    @SerializedName("is_new")
    private boolean isNew;
    @SerializedName("btn_type")
    private final int buttonType;

    /**
     * Mask 3 has bit 0 set, so the name becomes the decoded default and the null argument is
     * ignored.
     */
    public ResourceItem() {
        this(null, 3);
    }

    public final boolean isNew() {
        return this.isNew;
    }

    public final int getResId() {
        return this.resId;
    }

    public final int getItemType() {
        return this.buttonType;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isShowRedDot() {
        return this.showRedDot;
    }

    public final void setResId(int i) {
        this.resId = i;
    }

    public final void setShowRedDot(boolean z) {
        this.showRedDot = z;
    }

    public final void setNew(boolean z) {
        this.isNew = z;
    }

    public ResourceItem(String str, int i) {
        // Bit 0 of the mask means "use the default name".
        String str2 = (i & 1) != 0 ? StringDecoder.StringDecoder.decode("") : str;
        this.name = str2;
        // Code always sets 0 here; only Gson can write another btn_type through reflection.
        this.buttonType = 0;
    }

    /** The title of the entry in the room's tool menu (LiveMenuPanel's name for {@link #getName}). */
    public final String getTitle() {
        return this.name;
    }

    /** The tool menu's name for {@link #setResId}. */
    public final void setIconRes(int i) {
        this.resId = i;
    }

    /** The tool menu's name for {@link #isNew}: the "new" badge. */
    public final boolean isNewShown() {
        return this.isNew;
    }

    public final void setNewShown(boolean z) {
        this.isNew = z;
    }

    /** The tool menu's name for {@link #isShowRedDot}. */
    public final boolean isDotShown() {
        return this.showRedDot;
    }

    public final void setDotShown(boolean z) {
        this.showRedDot = z;
    }
}
