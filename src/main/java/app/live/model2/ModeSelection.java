/*
 * Gson model that pairs a mode_type integer with a selected flag. Both fields take part in equals
 * and hashCode.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public final class ModeSelection {
    @SerializedName("mode_type")
    private int modeType;
    /**
     * There is no getter for this flag here; it is used only by equals, hashCode and toString.
     */
    @SerializedName("selected")
    private boolean selected;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeSelection)) {
            return false;
        }
        ModeSelection modeSelection = (ModeSelection) obj;
        return this.modeType == modeSelection.modeType && this.selected == modeSelection.selected;
    }

    public final int getModeType() {
        return this.modeType;
    }

    public final int hashCode() {
        // Uses the same 1231/1237 constants as Boolean.hashCode, so mode 2 selected hashes to 62 +
        // 1231 = 1293.
        return (this.modeType * 31) + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.StringDecoder.decode("MLee(=setddeTpyopomyTi"));
        TextFormat.BuilderAppender.appendIntAndText(sb, this.modeType, ",ecet=esdl ");
        return BooleanFieldAppender.BooleanAppender.appendBooleanChar(sb, this.selected, ')');
    }
}
