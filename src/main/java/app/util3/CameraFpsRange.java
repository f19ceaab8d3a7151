/*
 * Picks the camera's auto-exposure target FPS range that tops out at 30 and has the lowest floor,
 * after scaling down large bounds. fpsRange is null when the device lists no ranges or none ends
 * at 30.
 */
package app.util3;

import app.support.IoDispatchers;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import camera.CharacteristicsWrapper;

public final class CameraFpsRange implements IoDispatchers {
    public final Range<Integer> fpsRange;

    public CameraFpsRange(CharacteristicsWrapper characteristics) {
        Range[] availableFpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range range = null;
        if (availableFpsRanges != null && availableFpsRanges.length != 0) {
            for (Range available : availableFpsRanges) {
                // some devices report the bounds multiplied by 1000
                Range scaled = new Range(Integer.valueOf(((Integer) available.getLower()).intValue() >= 1000 ? ((Integer) available.getLower()).intValue() / 1000 : ((Integer) available.getLower()).intValue()), Integer.valueOf(((Integer) available.getUpper()).intValue() >= 1000 ? ((Integer) available.getUpper()).intValue() / 1000 : ((Integer) available.getUpper()).intValue()));
                // Strict < keeps the first of equal floors; for example, [15,30], [30,30] and
                // [7000,30000] give [7,30].
                if (((Integer) scaled.getUpper()).intValue() == 30 && (range == null || ((Integer) scaled.getLower()).intValue() < ((Integer) range.getLower()).intValue())) {
                    range = scaled;
                }
            }
        }
        this.fpsRange = range;
    }
}
