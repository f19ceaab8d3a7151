/*
 * Recolors the label of a custom tab view as tabs change selection. Selected and reselected tabs
 * get the selected style (true, c0j) and unselected tabs get (false, cxw), the same pair used when
 * the tabs fragment first builds its tabs.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;

import app.calltask.TextViewStyler;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // textView stays null when the tab or its custom view is missing, and is passed to
        // applyStyle as null.
        TextView textView = null;
        if (tab != null) {
            View customview = tab.getCustomView();
            if (customview != null) {
                textView = (TextView) customview.findViewById(R.id.h6l);
            }
        }
        TextViewStyler.applyStyle(textView, true, R.color.c0j, null);
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView = null;
        if (tab != null) {
            View customview = tab.getCustomView();
            if (customview != null) {
                textView = (TextView) customview.findViewById(R.id.h6l);
            }
        }
        TextViewStyler.applyStyle(textView, true, R.color.c0j, null);
    }
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = null;
        if (tab != null) {
            View customview = tab.getCustomView();
            if (customview != null) {
                textView = (TextView) customview.findViewById(R.id.h6l);
            }
        }
        // Unselecting restores the style that tabs other than the first one are built with.
        TextViewStyler.applyStyle(textView, false, R.color.cxw, null);
    }
}
