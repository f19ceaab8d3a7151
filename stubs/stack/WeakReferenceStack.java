// Stand-in for the modified ACRA's weak stack as the tree reads it (acra-core 5.11.4's WeakStack keeps its list
// private): ActivityTracker adds and removes the live activities, ScreenShotCollector walks items from the top.
package stack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakReferenceStack<T> {
    public final ArrayList<WeakReference<T>> items = new ArrayList<>();

    public boolean add(T item) {
        return items.add(new WeakReference<>(item));
    }

    /** Drops item and every reference already cleared. */
    public boolean remove(Object item) {
        boolean removed = false;
        for (int index = items.size() - 1; index >= 0; index--) {
            T held = items.get(index).get();
            if (held == null || held == item) {
                removed |= held != null;
                items.remove(index);
            }
        }
        return removed;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
