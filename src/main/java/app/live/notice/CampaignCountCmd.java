/*
 * Notification command holding two ints, count and isDefault, read from the JSON keys cnt and
 * is_default and both starting at 0. Equality, hashing and the debug string use only these two
 * fields.
 */
package app.live.notice;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import com.google.gson.annotations.SerializedName;

import app.dispatch4.FieldAppender;
import app.livecall.DebugFieldFormatter;

public final class CampaignCountCmd extends NotificationCmd {
    @SerializedName("cnt")
    private int count = 0;

    @SerializedName("is_default")
    private int isDefault = 0;

    /**
     * Compares only the two fields declared here and never calls super.equals, so nothing held by
     * NotificationCmd, such as its cmd id, affects the result.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CampaignCountCmd)) {
            return false;
        }
        CampaignCountCmd other = (CampaignCountCmd) o;
        if (count != other.count) {
            return false;
        }
        return isDefault == other.isDefault;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public final int hashCode() {
        return count * 31 + isDefault;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("St(huoGorfemN=unIatfinma"));
        FieldAppender.appendField(builder, count, ",uesiDa=tf l");
        return DebugFieldFormatter.finish(builder, isDefault, ')');
    }
}
