/*
 * Tab listener for the rank dialog. It applies bold styling through UiHelper.applyTabBoldStyle to
 * the tab being selected and removes it from the tab being left. Reselecting a tab changes
 * nothing.
 */
package app.promote.gift;

import com.google.android.material.tabs.TabLayout;

import app.util7.UiHelper;

public final class RankTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        UiHelper.applyTabBoldStyle(tab, true);
        tab.getText();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        UiHelper.applyTabBoldStyle(tab, false);
    }
}
