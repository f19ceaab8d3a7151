/*
 * Orders app entries by the position that each entry's sortOrder key has in the activity's icon
 * selection map, for use when sorting.
 */
package app.ui11;

import app.account.settings.AppIconActivity;
import app.appinput.AppEntry;

import java.util.Comparator;
import java.util.Map;

public final class OrderComparator<T> implements Comparator {
    public final AppIconActivity holder;

    public OrderComparator(AppIconActivity appIconActivity) {
        this.holder = appIconActivity;
    }

    // Entries missing from the order map sort last.
    @Override
    public final int compare(Object first, Object second) {
        // The map is read again for each side on every comparison. With a at 0, b at 2 and c
        // absent, a sorts before b and b before c, and two absent entries compare equal. Arguments
        // that are not AppEntry throw ClassCastException.
        Map map = this.holder.getIconSelectionMap();
        Integer firstIndex = (Integer) map.get(((AppEntry) first).sortOrder);
        int firstOrder = firstIndex != null ? firstIndex.intValue() : Integer.MAX_VALUE;
        Map map2 = this.holder.getIconSelectionMap();
        Integer secondIndex = (Integer) map2.get(((AppEntry) second).sortOrder);
        return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, secondIndex != null ? secondIndex.intValue() : Integer.MAX_VALUE);
    }
}
