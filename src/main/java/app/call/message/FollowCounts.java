/*
 * Immutable value holding five follow-related counters, compared field by field with a hash that
 * matches equals. The no-argument constructor gives all zeros.
 */
package app.call.message;

import format.BuilderUtils;
import StringDecoder.StringDecoder;
import FieldFormatter.BuilderAppender;

public final class FollowCounts {
    public final int total;
    public final int mutual;
    public final int followers;
    public final int following;
    public final int blocked;

    public FollowCounts() {
        this(0, 0, 0, 0, 0);
    }

    public FollowCounts(int total, int mutual, int followers, int following, int blocked) {
        this.total = total;
        this.mutual = mutual;
        this.followers = followers;
        this.following = following;
        this.blocked = blocked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowCounts)) {
            return false;
        }
        FollowCounts followCounts = (FollowCounts) obj;
        // Two instances are equal only when all five counters match.
        return this.total == followCounts.total && this.mutual == followCounts.mutual && this.followers == followCounts.followers && this.following == followCounts.following && this.blocked == followCounts.blocked;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the fields in declaration order; e.g. (1, 0, 0, 0, 0)
        // hashes to 31^4 = 923521, and large counts wrap on overflow.
        return (((((((this.total * 31) + this.mutual) * 31) + this.followers) * 31) + this.following) * 31) + this.blocked;
    }

    @Override
    public final String toString() {
        // Writes a decoded prefix, then each counter after its label, closing with the blocked
        // count and ')'.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Mass(=gsessBaegeeemgad"));
        BuilderAppender.appendField(sb, this.total, ",etmitgmaaH ngsssI=ehei");
        BuilderAppender.appendField(sb, this.mutual, ",eI=stemeotrmngsam alasiN");
        BuilderAppender.appendField(sb, this.followers, ",edew=Nremigses aaPsUs");
        BuilderAppender.appendField(sb, this.following, ",eyeR=Nromlgses apesUs");
        return BuilderUtils.appendClose(sb, this.blocked, ')');
    }
}
