/*
 * Plain data holder, not a notification command, for six int counts read from the JSON keys
 * sa_user, sa_anchor, ww_user, ww_anchor, live_user and live_anchor. Each field is final and set
 * to 0 by the constructor, and there is one getter per field. equals, hashCode and toString all
 * walk the same six fields in declaration order.
 */
package app.live.notice;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import app.dispatch4.FieldAppender;
import app.livecall.DebugFieldFormatter;

public final class UserAnchorCounts {
    @SerializedName("sa_user")
    private final int saUser;

    @SerializedName("sa_anchor")
    private final int saAnchor;

    @SerializedName("ww_user")
    private final int wwUser;

    @SerializedName("ww_anchor")
    private final int wwAnchor;

    @SerializedName("live_user")
    private final int liveUser;

    @SerializedName("live_anchor")
    private final int liveAnchor;

    public UserAnchorCounts() {
        saUser = 0;
        saAnchor = 0;
        wwUser = 0;
        wwAnchor = 0;
        liveUser = 0;
        liveAnchor = 0;
    }

    public final int getLiveUser() {
        return liveUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserAnchorCounts)) {
            return false;
        }
        UserAnchorCounts other = (UserAnchorCounts) o;
        if (saUser != other.saUser) {
            return false;
        }
        if (saAnchor != other.saAnchor) {
            return false;
        }
        if (wwUser != other.wwUser) {
            return false;
        }
        if (wwAnchor != other.wwAnchor) {
            return false;
        }
        if (liveUser != other.liveUser) {
            return false;
        }
        return liveAnchor == other.liveAnchor;
    }

    public final int getSaAnchor() {
        return saAnchor;
    }

    public final int getLiveAnchor() {
        return liveAnchor;
    }

    @Override
    public final int hashCode() {
        return ((((saUser * 31 + saAnchor) * 31 + wwUser) * 31 + wwAnchor) * 31 + liveUser) * 31 + liveAnchor;
    }

    public final int getSaUser() {
        return saUser;
    }

    public final int getWwUser() {
        return wwUser;
    }

    public final int getWwAnchor() {
        return wwAnchor;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("DnaineiuosIasfCys(=rol_"));
        FieldAppender.appendField(builder, saUser, ",haas_c=rn o");
        FieldAppender.appendField(builder, saAnchor, ",re=wu_ sw");
        FieldAppender.appendField(builder, wwUser, ",haww_c=rn o");
        FieldAppender.appendField(builder, wwAnchor, ",seilvu=r_ e");
        FieldAppender.appendField(builder, liveUser, ",nirc_eaol hv=");
        return DebugFieldFormatter.finish(builder, liveAnchor, ')');
    }
}
