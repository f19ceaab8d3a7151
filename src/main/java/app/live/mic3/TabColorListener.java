/*
 * Styles tab labels the same way as TabTextColorListener, but with color cmx for selected and
 * reselected tabs and cxw for unselected ones, and it requests no relayout after styling. Each
 * callback finds the label TextView with id hkj in the tab's custom view.
 */
package app.live.mic3;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.tabs.TabLayout;

import app.calltask.TextViewStyler;

/**
 * Tab颜色监听器
 */
public final class TabColorListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Null when the tab or its custom view is absent; the null is still passed on to
        // applyStyle.
        TextView text = null;
        if(tab != null) {
            View view = tab.getCustomView();
            if(view != null) text = (TextView)view.findViewById(R.id.hkj);
        } else {
            text = null;
        }

        TextViewStyler.applyStyle(text, true, R.color.cmx, null);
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

        TextViewStyler.applyStyle(text, false, R.color.cxw, null);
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

        // Reselection uses the selected style, so a tapped active tab keeps its look.
        TextViewStyler.applyStyle(text, true, R.color.cmx, null);
    }
}
