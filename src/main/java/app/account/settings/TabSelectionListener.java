/*
 * Marks a tab's font as selected or unselected through UiHelper.applyTabFont as selection moves; a
 * reselected tab is left as it is.
 */
package app.account.settings;

import com.google.android.material.tabs.TabLayout;

import app.util7.UiHelper;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        UiHelper.applyTabFont(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        UiHelper.applyTabFont(tab, false);
    }
}
