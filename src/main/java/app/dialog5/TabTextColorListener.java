/*
 * Styles tab labels in a TabLayout. Each callback finds the TextView with id hkj inside the tab's
 * custom view and passes it to TextViewStyler.applyStyle: true with color cxc for selected or
 * reselected tabs, and false with color cwp for unselected ones. After styling it requests a
 * layout on the label.
 */
package app.dialog5;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;

import app.calltask.TextViewStyler;

/**
 * Tab文字颜色监听器
 */
public final class TabTextColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // text stays null when the tab or its custom view is missing; applyStyle still receives
        // that null.
        TextView text = null;
        if(tab != null) {
            View view = tab.getCustomView();
            if(view != null) text = (TextView)view.findViewById(R.id.hkj);
        } else {
            text = null;
        }

        TextViewStyler.applyStyle(text, true, R.color.cxc, null);
        if(text != null) {
            // Requests a new layout pass so the restyled label is measured again.
            text.requestLayout();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView text = null;
        if(tab != null) {
            View view = tab.getCustomView();
            if(view != null) text = (TextView)view.findViewById(R.id.hkj);
        } else {
            text = null;
        }

        TextViewStyler.applyStyle(text, false, R.color.cwp, null);
        if(text != null) {
            text.requestLayout();
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        TextView text = null;
        if(tab != null) {
            View view = tab.getCustomView();
            if(view != null) text = (TextView)view.findViewById(R.id.hkj);
        } else {
            text = null;
        }

        // Reselecting reapplies the selected style, the same as onTabSelected.
        TextViewStyler.applyStyle(text, true, R.color.cxc, null);
        if(text != null) {
            text.requestLayout();
        }
    }
}
