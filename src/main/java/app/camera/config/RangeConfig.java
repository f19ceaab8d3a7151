/*
 * Holds the fpsRange of the FpsRangeQuirk that bitmapInfo returns for that class, or null when
 * none is found.
 */
package app.camera.config;

import android.util.Range;

import app.quirk.FpsRangeQuirk;
import app.support.BitmapInfo;

public final class RangeConfig {
    public final Range<Integer> range;

    public RangeConfig(BitmapInfo bitmapInfo) {
        FpsRangeQuirk quirk = (FpsRangeQuirk) bitmapInfo.get(FpsRangeQuirk.class);
        this.range = quirk == null ? null : (quirk.fpsRange);
    }
}
