/*
 * Packs an x and y offset into one long, with x in the high 32 bits and y in the low.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import measure.LayoutScope;
import measure.MeasureSource;
import app.wire.render.Alignment;

// Centres the content horizontally and places it at a fixed vertical offset.
public final class OffsetCalculator implements Alignment {
    public final MeasureSource source;

    public OffsetCalculator(MeasureSource measureSource) {
        this.source = measureSource;
    }

    @Override
    public final long align(long size, long space, LayoutScope layoutScope) {
        // Each half-width is rounded down on its own: space 1080 and content 600 give 540 - 300 =
        // 240. y is masked so a negative value cannot spill into x.
        int left = (int) (space >> 32) / 2 - (int) (size >> 32) / 2;
        return (long) left << 32 | (int) this.source.measureInt(198) & 0xffffffffL;
    }
}
