/*
 * Notification command that carries two PK scores read from JSON through the SerializedName keys.
 * Its equality, hashing and text form are all built from those two scores only.
 */
package app.pk.cmd;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.livecall.TextBuilders;

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import com.google.gson.annotations.SerializedName;

public final class PkScoreCmd extends NotificationCmd {
    @SerializedName("pk_me_score")
    private final int pkMeScore;
    @SerializedName("pk_target_score")
    private final int pkTargetScore;

    /**
     * Both scores default to 0 until deserialization supplies the parsed values.
     */
    public PkScoreCmd() {
        this.pkMeScore = 0;
        this.pkTargetScore = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PkScoreCmd)) {
            return false;
        }
        PkScoreCmd other = (PkScoreCmd) object;
        // Inherited NotificationCmd state is ignored, so two commands with equal scores compare
        // equal.
        return this.pkMeScore == other.pkMeScore && this.pkTargetScore == other.pkTargetScore;
    }

    public final int getPkMeScore() {
        return this.pkMeScore;
    }

    public final int getPkTargetScore() {
        return this.pkTargetScore;
    }

    @Override
    public final int hashCode() {
        // Example: scores 2 and 5 give 2*31+5 = 67, which is consistent with the fields that
        // equals compares.
        return (this.pkMeScore * 31) + this.pkTargetScore;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("Ph(coCfcmoCSSpKkeSea=erglenrd"));
        BuilderAppender.appendInt(stringBuilder, this.pkMeScore, ",e STecgrtrkpoa=");
        // TextBuilders.appendAndBuild adds the target score and a closing ')' and returns the
        // finished string.
        return TextBuilders.appendAndBuild(stringBuilder, this.pkTargetScore, ')');
    }
}
