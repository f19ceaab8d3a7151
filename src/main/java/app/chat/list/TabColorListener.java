/*
 * Recolors the label inside each tab's custom view as tabs gain or lose selection. The selected
 * tab gets one color resource and the other tabs another. Both paths look up the same TextView id
 * and apply the same text appearance when VersionCheck allows it, and reselecting a tab changes
 * nothing.
 */
package app.chat.list;

import android.view.View;
import android.widget.TextView;

import compat.VersionCheck;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;

import app.util7.UiHelper;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    /**
     * Both fields hold color resource ids, which UiHelper.getColor resolves at each selection
     * change.
     */
    public final int selectedColor = R.color.f_8;
    public final int unselectedColor = R.color.f_9;

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView;
        // A null tab, a tab without a custom view, or a view lacking that id all give a null
        // label, which skips both updates.
        TextView label = (tab == null || (customView = tab.getCustomView()) == null) ? null : (TextView) customView.findViewById(R.id.hkw);
        if (label != null) {
            label.setTextColor(UiHelper.getColor(this.selectedColor));
        }
        if (VersionCheck.isSupported() && label != null) {
            label.setTextAppearance(R.style.w26);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        // Same lookup as onTabSelected, so the same null cases skip the update here.
        TextView label = (tab == null || (customView = tab.getCustomView()) == null) ? null : (TextView) customView.findViewById(R.id.hkw);
        if (label != null) {
            label.setTextColor(UiHelper.getColor(this.unselectedColor));
        }
        if (VersionCheck.isSupported() && label != null) {
            label.setTextAppearance(R.style.w26);
        }
    }
}
