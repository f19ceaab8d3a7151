/*
 * Places content of one size inside a larger space. The two-axis align takes width and height
 * packed in one long (width in the high 32 bits, height in the low 32 bits) and returns the offset
 * packed the same way. The one-axis interfaces work on plain ints instead. Alignments holds the
 * corner, edge and centre presets and the single-axis presets, all built from biases where -1 is
 * the start or top edge, 0 the centre and 1 the end or bottom edge.
 */
package app.wire.render;

import androidx.compose.ui.unit.LayoutDirection;

public interface Alignment {

    long align(long size, long space, LayoutDirection layoutDirection);

    final class Alignments {

        public static final BiasAlignment TOP_START = new BiasAlignment(-1.0F, -1.0F);

        public static final BiasAlignment TOP_CENTER = new BiasAlignment(0.0F, -1.0F);

        public static final BiasAlignment TOP_END = new BiasAlignment(1.0F, -1.0F);

        public static final BiasAlignment CENTER_START = new BiasAlignment(-1.0F, 0.0F);

        public static final BiasAlignment CENTER = new BiasAlignment(0.0F, 0.0F);

        public static final BiasAlignment CENTER_END = new BiasAlignment(1.0F, 0.0F);

        public static final BiasAlignment BOTTOM_START = new BiasAlignment(-1.0F, 1.0F);

        public static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0.0F, 1.0F);

        public static final BiasAlignment BOTTOM_END = new BiasAlignment(1.0F, 1.0F);

        public static final BiasAlignment.VerticalBias TOP = new BiasAlignment.VerticalBias(-1.0F);

        public static final BiasAlignment.VerticalBias CENTER_VERTICAL = new BiasAlignment.VerticalBias(0.0F);

        public static final BiasAlignment.HorizontalBias START = new BiasAlignment.HorizontalBias(-1.0F);

        public static final BiasAlignment.HorizontalBias CENTER_HORIZONTAL = new BiasAlignment.HorizontalBias(0.0F);

        public static final BiasAlignment.HorizontalBias END = new BiasAlignment.HorizontalBias(1.0F);
    }

    interface HorizontalAlignment {

        int align(int size, int space, LayoutDirection layoutDirection);
    }

    interface VerticalAlignment {

        /**
         * Takes no layout direction, since only the horizontal axis is mirrored for right-to-left
         * layouts.
         */
        int align(int size, int space);
    }
}
