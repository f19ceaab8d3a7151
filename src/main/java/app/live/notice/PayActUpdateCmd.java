/*
 * Notification command holding three ints read from act_type, recharge_act_cd and recharge_act_ui,
 * each starting at 0. Equality, hashing and toString use exactly these three fields, always in the
 * order actType, rechargeActCd, rechargeActUi.
 */
package app.live.notice;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import com.google.gson.annotations.SerializedName;

import app.dispatch4.FieldAppender;
import app.livecall.DebugFieldFormatter;

public final class PayActUpdateCmd extends NotificationCmd {
    @SerializedName("act_type")
    private int actType = 0;

    @SerializedName("recharge_act_cd")
    private int rechargeActCd = 0;

    @SerializedName("recharge_act_ui")
    private int rechargeActUi = 0;

    public final int getActType() {
        return actType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayActUpdateCmd)) {
            return false;
        }
        PayActUpdateCmd other = (PayActUpdateCmd) o;
        if (actType != other.actType) {
            return false;
        }
        if (rechargeActCd != other.rechargeActCd) {
            return false;
        }
        return rechargeActUi == other.rechargeActUi;
    }

    public final int getRechargeActUi() {
        return rechargeActUi;
    }

    public final int getRechargeActCd() {
        return rechargeActCd;
    }

    @Override
    public final int hashCode() {
        return (actType * 31 + rechargeActCd) * 31 + rechargeActUi;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("PdgemeaeTCcttr=rccA(apyhyA"));
        FieldAppender.appendField(builder, actType, ",g AcdcraeCerth=");
        FieldAppender.appendField(builder, rechargeActCd, ",g AcicraeUerth=");
        return DebugFieldFormatter.finish(builder, rechargeActUi, ')');
    }
}
