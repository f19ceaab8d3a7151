/*
 * Gson model holding an integer rank and score. equals compares both fields, and hashCode is rank
 * times 31 plus score.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public final class RankScore {
    @SerializedName("rank")
    private final int rank;
    @SerializedName("score")
    private final int score;

    /**
     * Both fields stay 0 when the object is built directly; Gson sets the final fields
     * reflectively when parsing JSON.
     */
    public RankScore() {
        this.rank = 0;
        this.score = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankScore)) {
            return false;
        }
        RankScore rankScore = (RankScore) obj;
        return this.rank == rankScore.rank && this.score == rankScore.score;
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getScore() {
        return this.score;
    }

    public final int hashCode() {
        // For example, rank 3 and score 40 give 93 + 40 = 133. Very large values can overflow int,
        // which only changes the hash.
        return (this.rank * 31) + this.score;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.StringDecoder.decode("IIky=fiaocanrtn(mn"));
        TextFormat.BuilderAppender.appendIntAndText(sb, this.rank, ", cers=o");
        return CharFieldAppender.TextBuilders.appendIntChar(sb, this.score, ')');
    }
}
