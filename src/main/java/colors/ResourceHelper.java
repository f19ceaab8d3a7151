package colors;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * The colour lookup the date list uses under this name: a per-thread scratch TypedValue and a
 * theme-aware colour read (androidx ResourcesCompat's public getColor does the work).
 */
public final class ResourceHelper {
    /** One scratch TypedValue per thread, for resource reads that need one. */
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    private ResourceHelper() {
    }

    public static final class ColorLoader {
        private ColorLoader() {
        }

        /** The colour [id] under [theme] (null: the resources' own). */
        public static int getColor(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }
}
