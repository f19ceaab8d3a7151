/*
 * Holds eight immutable boolean flags with value-based equality, hashing and text form. equals and
 * hashCode both use all eight fields in the same order, so equal instances always hash alike.
 * toString writes a decoded prefix, then each flag through appender helpers, and closes with ')'.
 */
package app.calltask;

import FieldFormatter.BuilderAppender;
import StringDecoder.StringDecoder;

import builders.BooleanAppender;

public final class FeatureFlags2 {
    public final boolean feature1;
    public final boolean feature2;
    public final boolean feature3;
    public final boolean feature4;
    public final boolean feature5;
    public final boolean feature6;
    public final boolean feature7;
    public final boolean feature8;

    public FeatureFlags2(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8) {
        this.feature1 = z;
        this.feature2 = z2;
        this.feature3 = z3;
        this.feature4 = z4;
        this.feature5 = z5;
        this.feature6 = z6;
        this.feature7 = z7;
        this.feature8 = z8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlags2)) {
            return false;
        }
        FeatureFlags2 featureFlags2 = (FeatureFlags2) obj;
        // The class is final, so the instanceof check above admits only FeatureFlags2 itself and
        // the comparison is field by field.
        return this.feature1 == featureFlags2.feature1 && this.feature2 == featureFlags2.feature2 && this.feature3 == featureFlags2.feature3 && this.feature4 == featureFlags2.feature4 && this.feature5 == featureFlags2.feature5 && this.feature6 == featureFlags2.feature6 && this.feature7 == featureFlags2.feature7 && this.feature8 == featureFlags2.feature8;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("GenaElo(a=liheoCoCrngbdnuaidasCyfvelJEs"));
        BuilderAppender.appendField(sb, this.feature1, ",abnnAaC=ynsirrela E");
        BuilderAppender.appendField(sb, this.feature2, ",foaTnEsibfair Ganoi=erMezclt");
        BuilderAppender.appendField(sb, this.feature3, ",e nTeacaElsibr=");
        BuilderAppender.appendField(sb, this.feature4, ",eaLeigsng=bamEeralI ");
        BuilderAppender.appendField(sb, this.feature5, ",ae aaezsaMnn=bGyEeCmlri");
        BuilderAppender.appendField(sb, this.feature6, ",eeL=ksbEmeaai nMl");
        BuilderAppender.appendField(sb, this.feature7, ",vnsa=CeriEiNlb thsaae");
        // The last flag is appended together with the closing parenthesis.
        return BooleanAppender.append(sb, this.feature8, ')');
    }

    @Override
    public final int hashCode() {
        boolean z = this.feature1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; iHashCode starts
        // as the true value and holds feature8.
        int iHashCode = 1231;
        int i = z ? 1231 : 1237;
        boolean z2 = this.feature2;
        int i2 = z2 ? 1231 : 1237;
        boolean z3 = this.feature3;
        int i3 = z3 ? 1231 : 1237;
        boolean z4 = this.feature4;
        int i4 = z4 ? 1231 : 1237;
        boolean z5 = this.feature5;
        int i5 = z5 ? 1231 : 1237;
        boolean z6 = this.feature6;
        int i6 = z6 ? 1231 : 1237;
        boolean z7 = this.feature7;
        int i7 = z7 ? 1231 : 1237;
        boolean z8 = this.feature8;
        // feature8 switches iHashCode to the false value here, matching how the other seven are
        // chosen.
        if (!z8) {
            iHashCode = 1237;
        }
        // Folds the eight values with multiplier 31, first field highest; int overflow wraps.
        // Example: with only feature8 true, the seven 1237 terms fold and the last term adds 1231
        // instead of 1237.
        return (((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + iHashCode;
    }
}
