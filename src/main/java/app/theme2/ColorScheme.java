/*
 * Immutable set of nine packed long color values with value-based equality, hashing and text
 * output. Each of the three methods walks the fields in order from color1 to color9, comparing,
 * hashing or formatting them through shared helpers. Adding a field therefore means updating all
 * three methods together.
 */
package app.theme2;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import graphics.LongFormatter;

import app.util.text.TextBuilders;

public final class ColorScheme {

    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    public ColorScheme(final long color1, final long color2, final long color3,
                       final long color4, final long color5, final long color6,
                       final long color7, final long color8, final long color9) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ColorScheme)) {
            return false;
        }
        final ColorScheme colorsContainer = (ColorScheme) that;
        // Fields are compared pair by pair through LongFormatter.equal, and the && chain stops at
        // the first mismatch.
        return LongFormatter.equal(this.color1, colorsContainer.color1) && LongFormatter.equal(this.color2, colorsContainer.color2) && LongFormatter.equal(this.color3, colorsContainer.color3) && LongFormatter.equal(this.color4, colorsContainer.color4) && LongFormatter.equal(this.color5, colorsContainer.color5) && LongFormatter.equal(this.color6, colorsContainer.color6) && LongFormatter.equal(this.color7, colorsContainer.color7) && LongFormatter.equal(this.color8, colorsContainer.color8) && LongFormatter.equal(this.color9, colorsContainer.color9);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from color1's hash times 31. Each of color2 to color8 is then folded into
        // the running value through mixHash with multiplier 31. Equal schemes hash alike because
        // both methods use the same nine fields.
        final int hash1 = LongFormatter.hash(this.color1) * 31;
        final int hash2 = IntFieldAppender.mixHash(this.color2, hash1, 31);
        final int hash3 = IntFieldAppender.mixHash(this.color3, hash2, 31);
        final int hash4 = IntFieldAppender.mixHash(this.color4, hash3, 31);
        final int hash5 = IntFieldAppender.mixHash(this.color5, hash4, 31);
        final int hash6 = IntFieldAppender.mixHash(this.color6, hash5, 31);
        final int hash7 = IntFieldAppender.mixHash(this.color7, hash6, 31);
        final int hash8 = IntFieldAppender.mixHash(this.color8, hash7, 31);
        // color9's hash is added last, with no further multiply.
        return LongFormatter.hash(this.color9) + hash8;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Text starts with a decoded prefix, then TextBuilders.appendTimestamp appends each of the
        // first eight colors with its label.
        sb.append(StringDecoder.decode("Dleyo(aSmCrgir=mcnioerahtp"));
        TextBuilders.appendTimestamp(this.color1, sb, ",rrraP=al Dykomicro");
        TextBuilders.appendTimestamp(this.color2, sb, ",cotcroAnc el=");
        TextBuilders.appendTimestamp(this.color3, sb, ",n Satteitrrgad=");
        TextBuilders.appendTimestamp(this.color4, sb, ",nrdtideng Ea=");
        TextBuilders.appendTimestamp(this.color5, sb, ",ieymPtrrt ax=");
        TextBuilders.appendTimestamp(this.color6, sb, ",c nxydeSoretat=");
        TextBuilders.appendTimestamp(this.color7, sb, ",rtaTe=y titxre");
        TextBuilders.appendTimestamp(this.color8, sb, ",oc dn=argbuk");
        // The ninth color is formatted directly by LongFormatter.format, and a closing ')' ends
        // the text.
        sb.append((Object) LongFormatter.format(this.color9));
        sb.append(')');
        return sb.toString();
    }
}
