/*
 * Sets each tab's label from a title list indexed by tab position when a TabLayoutMediator builds
 * the tabs. It also turns off long-click on the tab view and, on API 26 and up, sets a tooltip
 * from a decoded string. Both mode branches apply the same steps to the tab.
 */
package app.promote.gift;

import Collections2.ListJoiner;

import StringDecoder.StringDecoder;

import android.os.Build;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.dialog5.MapTabsFragment;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final int mode;
    /**
     * Raw list read by tab position; its entries are cast to String.
     */
    public final List titles;

    public TabTitleConfigurator(List titlesList, int mode) {
        this.mode = mode;
        this.titles = titlesList;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (mode) {
            case 0: {
                // When no title comes back for this position, the tab is left unchanged.
                String title = (String) ListJoiner.getOrNull(position, titles);
                if (title != null) {
                    tab.setText(title);
                    tab.view.setLongClickable(false);
                    // setTooltipText exists only from API level 26, so older devices skip this
                    // call.
                    if (Build.VERSION.SDK_INT >= 26) {
                        tab.view.setTooltipText(StringDecoder.decode(""));
                    }
                }
                break;
            }
            // Any mode other than 0 takes this branch.
            default: {
                String platformTag = MapTabsFragment.tag;
                String title = (String) ListJoiner.getOrNull(position, titles);
                if (title != null) {
                    tab.setText(title);
                    tab.view.setLongClickable(false);
                    if (Build.VERSION.SDK_INT >= 26) {
                        tab.view.setTooltipText(StringDecoder.decode(""));
                    }
                }
                break;
            }
        }
    }
}
