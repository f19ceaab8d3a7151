/*
 * Holds a fixed width with a mutable height and two flags, and gives value equality, hashing and a
 * labelled text form over all four fields. Both constructors start height at 0 and both flags
 * false.
 */
package app.room;

import StringDecoder.StringDecoder;

import app.compat.AppBootstrap;
import format.BooleanAppender;

import androidx.compose.runtime.fI;

public final class SizeValue {
    public long height;
    public boolean isClicked;
    public boolean isExposed;
    public final long width;

    /**
     * Two instances are equal only when width, height and both flags all match, so the same fields
     * feed hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeValue)) {
            return false;
        }
        SizeValue sizeValue = (SizeValue) obj;
        if (this.width != sizeValue.width) {
            return false;
        }
        if (this.height != sizeValue.height) {
            return false;
        }
        if (this.isClicked != sizeValue.isClicked) {
            return false;
        }
        return this.isExposed == sizeValue.isExposed;
    }

    @Override
    public final int hashCode() {
        long width = this.width;
        long height = this.height;
        // Combines the fields the way Long and Boolean hash codes do, multiplying by 31 at each
        // step. For example, all zero or false gives (0*31+0)*31+1237, then times 31 plus 1237,
        // which is 39584.
        return (((((((int) (width ^ (width >>> 32))) * 31) + ((int) (height ^ (height >>> 32)))) * 31) + (this.isClicked ? 1231 : 1237)) * 31) + (this.isExposed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("WosiitTc(=StardeuPaatmlatlsL"));
        AppBootstrap.appendLong(sb, this.width, ",em=eTd in");
        AppBootstrap.appendLong(sb, this.height, ",eaod=sidL ");
        fI.appendFlagAndLabel(sb, this.isClicked, ",NrsiFm=to e");
        return BooleanAppender.appendBoolean(sb, this.isExposed, ')');
    }

    public SizeValue() {
        // Mask 15 has bit 0 set, so width is forced to 0.
        this(0L, 15);
    }

    // Bit 0 of the mask selects the default width of 0.
    public SizeValue(long initialWidth, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            initialWidth = 0;
        }
        this.width = initialWidth;
        this.height = 0;
        this.isClicked = false;
        this.isExposed = false;
    }
}
