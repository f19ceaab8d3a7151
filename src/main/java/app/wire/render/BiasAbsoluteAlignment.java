/*
 * Places content by a fixed horizontal bias that ignores the layout direction, with the vertical
 * bias held at the top edge. align unpacks both longs and halves the free space on each axis. It
 * then scales that half by one plus the bias and packs the rounded offsets back into one long.
 */
package app.wire.render;

import app.util.layout.LayoutMeasureHelper;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements Alignment {

    public final float horizontalBias;

    public final float verticalBias;

    /**
     * Only the horizontal bias is taken; the vertical bias is always -1, so the vertical offset is
     * always 0 whatever the free height.
     */
    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = -1.0F;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        int spaceWidth = (int) (space >> 32);
        int spaceHeight = (int) (space & 4294967295L);
        // Example: a space 100 wide and content 40 wide give a half free width of 30. With bias 1
        // the x offset is (1+1)*30 = 60, and with bias -1 it is 0. Content wider than the space
        // gives a negative offset.
        float width = (float) (spaceWidth - (int) (size >> 32)) / 2.0F;
        float height = (float) (spaceHeight - (int) (size & 4294967295L)) / 2.0F;
        float horizontal = (1.0F + this.horizontalBias) * width;
        float vertical = (1.0F + this.verticalBias) * height;
        // x in the high 32 bits, y in the low 32 bits
        return ((long) Math.round(horizontal) << 32)
                | (Math.round(vertical) & 4294967295L);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAbsoluteAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return LayoutMeasureHelper.buildFloatString(sb, this.verticalBias, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BiasAbsoluteAlignment)) return false;
        BiasAbsoluteAlignment alignment = (BiasAbsoluteAlignment) obj;
        return Float.compare(this.horizontalBias, alignment.horizontalBias) == 0
                && Float.compare(this.verticalBias, alignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.verticalBias)
                + (Float.floatToIntBits(this.horizontalBias) * 31);
    }
}
