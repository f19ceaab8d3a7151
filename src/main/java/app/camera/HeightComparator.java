/*
 * Orders CameraMode objects by the height of their size, smallest first. Any other argument type
 * throws on the cast.
 */
package app.camera;

import java.util.Comparator;

public final class HeightComparator<T> implements Comparator {
    @Override
    public final int compare(Object size, Object size2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((CameraMode) size).size.getHeight(), ((CameraMode) size2).size.getHeight());
    }
}
