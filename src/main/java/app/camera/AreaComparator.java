/*
 * Orders android.util.Size values by pixel area, smallest first: 1280x720 (921600 pixels) sorts
 * before 1920x1080 (2073600 pixels). Both arguments must be Size, or the casts throw.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        Size size = (Size) o;
        Integer area = size.getHeight() * size.getWidth();
        Size size2 = (Size) o2;
        return kotlin.comparisons.ComparisonsKt.compareValues(area, size2.getHeight() * size2.getWidth());
    }
}
