/*
 * ViewPager2 adapter backed by a list of FragmentFactory items. A position maps to a factory,
 * createFragment calls that factory's invoke, and item ids come from each factory's getItemId.
 * FragmentStateAdapter uses those ids and containsItem to match kept fragments to tabs.
 */
package app.photowall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.ListJoiner;
import app.fragment.FragmentFactory;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabsPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<FragmentFactory> items = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fragmentManager, Lifecycle fragment) {
        super(fragmentManager, fragment);
    }

    @Override
    public final boolean containsItem(long j) {
        // Linear search for a factory with id j: i ends as its index or -1, and only whether it
        // was found is returned, so an empty list gives false.
        Iterator<FragmentFactory> it = items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (it.next().getItemId() == j) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int i) {
        return this.items.get(i).invoke();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // When getOrNull gives no factory, the id reported is 0.
        FragmentFactory factory = (FragmentFactory) ListJoiner.getOrNull(position, this.items);
        if (factory != null) {
            return factory.getItemId();
        }
        return 0L;
    }
}
