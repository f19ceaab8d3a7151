/*
 * Positions content inside a space by a horizontal and a vertical bias, mirroring the horizontal
 * bias for right-to-left layouts. The outer class works on packed width/height longs.
 * HorizontalBias and VerticalBias apply the same formula to one int axis each. All three compare
 * and hash by their float values, so equal biases make equal keys.
 */
package app.wire.render;

import app.util.layout.LayoutMeasureHelper;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements Alignment {

    public final float horizontalBias;

    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        int spaceWidth = (int) (space >> 32);
        int spaceHeight = (int) (space & 4294967295L);
        // Each axis's free space is halved so that (1 + bias) moves the offset from 0 at bias -1
        // to the whole free space at bias 1.
        float width = (float) (spaceWidth - (int) (size >> 32)) / 2.0F;
        float height = (float) (spaceHeight - (int) (size & 4294967295L)) / 2.0F;
        // the horizontal bias is mirrored for right-to-left layouts
        float sign = layoutDirection == LayoutDirection.Ltr ? 1.0F : -1.0F;
        float horizontal = sign * this.horizontalBias;
        float vertical = (1.0F + this.verticalBias) * height;
        // x in the high 32 bits, y in the low 32 bits
        return ((long) Math.round((horizontal + 1.0F) * width) << 32)
                | (Math.round(vertical) & 4294967295L);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        // The vertical bias and the closing parenthesis are handed to
        // LayoutMeasureHelper.buildFloatString, whose result is the returned text.
        return LayoutMeasureHelper.buildFloatString(sb, this.verticalBias, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BiasAlignment)) return false;
        BiasAlignment alignment = (BiasAlignment) obj;
        // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which matches
        // the floatToIntBits hash.
        return Float.compare(this.horizontalBias, alignment.horizontalBias) == 0
                && Float.compare(this.verticalBias, alignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.verticalBias)
                + (Float.floatToIntBits(this.horizontalBias) * 31);
    }

    public static final class HorizontalBias implements Alignment.HorizontalAlignment {

        public final float bias;

        public HorizontalBias(float bias) {
            this.bias = bias;
        }

        @Override
        public final int align(int size, int space, LayoutDirection layoutDirection) {
            int diff = space - size;
            float sign = layoutDirection == LayoutDirection.Ltr ? 1.0F : -1.0F;
            // Example: space 100, size 40, bias -1 in a right-to-left layout. The sign -1 turns
            // the bias into 1, giving (1+1)*30 = 60.
            return Math.round((sign * this.bias + 1.0F) * ((float) diff / 2.0F));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Horizontal(bias=");
            return LayoutMeasureHelper.buildFloatString(sb, this.bias, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj
                    || (obj instanceof HorizontalBias
                    && Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0);
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.bias);
        }
    }

    public static final class VerticalBias implements Alignment.VerticalAlignment {

        public final float bias;

        public VerticalBias(float bias) {
            this.bias = bias;
        }

        @Override
        public final int align(int size, int space) {
            float diff = (space - size) / 2.0F;
            // Math.round rounds halves up: space 51, size 20 and bias 0 give 15.5, which is
            // returned as 16.
            return Math.round((1.0F + this.bias) * diff);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Vertical(bias=");
            return LayoutMeasureHelper.buildFloatString(sb, this.bias, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj
                    || (obj instanceof VerticalBias
                    && Float.compare(this.bias, ((VerticalBias) obj).bias) == 0);
        }

        @Override
        public final int hashCode() {
            return Float.floatToIntBits(this.bias);
        }
    }
}
