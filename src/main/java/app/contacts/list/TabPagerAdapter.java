/*
 * Backs a ViewPager2 whose pages come from fragment factories registered with addItem at given
 * positions. The page count follows the factory list, getItemId reads an id list kept in the same
 * order, and containsItem checks a set of known ids. createFragment runs the factory for a
 * position and records each fragment it creates. It also adds the matching entry of the
 * constructor's itemIds to the id set when one is found.
 */
package app.contacts.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Simple FragmentStateAdapter that manages a dynamic list of fragment
 * factories. Fragments are created lazily via the provided factories.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    public final List<Integer> itemIds;
    public final ArrayList<Long> _idList;
    public final ArrayList<Function0> fragmentFactories;
    public final HashSet<Long> _idSet;
    public final ArrayList<Fragment> createdFragments;

    public TabPagerAdapter(FragmentManager fragmentManager,
                    androidx.lifecycle.Lifecycle lifecycle,
                    ArrayList<Integer> itemIds) {
        super(fragmentManager, lifecycle);
        this.itemIds = itemIds;
        _idList = new ArrayList<>();
        fragmentFactories = new ArrayList<>();
        _idSet = new HashSet<>();
        createdFragments = new ArrayList<>();
    }

    /**
     * Registers a new tab at [position] with the given ID and fragment factory.
     */
    public final void addItem(int position, long itemId, Function0 fragmentFactory) {
        // The id goes into the list at the same position as the factory, keeping the two lists
        // aligned. A position beyond the current size throws IndexOutOfBoundsException.
        _idSet.add(itemId);
        _idList.add(position, itemId);
        fragmentFactories.add(position, fragmentFactory);
    }

    @Override
    public final Fragment createFragment(int position) {
        // When itemIds is null nothing is looked up. Otherwise the entry for this position, if one
        // comes back, is widened to long and added to the id set.
        Integer apiName = itemIds != null ? (Integer) Collections2.ListJoiner.getOrNull(position, itemIds) : null;
        Long itemId = apiName != null ? (long) apiName : null;
        if (itemId != null) {
            _idSet.add(itemId);
        }
        // Each call invokes the factory again, so a page the pager recreates gets a new fragment.
        // createdFragments keeps every instance, including earlier ones.
        Fragment fragment = (Fragment) fragmentFactories.get(position).invoke();
        createdFragments.add(fragment);
        return fragment;
    }

    @Override
    public final boolean containsItem(long itemId) {
        return _idSet.contains(itemId);
    }

    @Override
    public final int getItemCount() {
        return fragmentFactories.size();
    }

    @Override
    public final long getItemId(int position) {
        // A position at or past the end of the id list yields 0 instead of throwing.
        return _idList.size() > position
                ? _idList.get(position)
                : 0L;
    }
}
