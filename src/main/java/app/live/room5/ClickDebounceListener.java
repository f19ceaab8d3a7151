/*
 * On a tap, disables its view, tells RankTabsFragment to hide its tabs, and posts a
 * ClickEnableRunnable that re-enables the view 600 ms later.
 */
package app.live.room5;

import android.view.View;

public final class ClickDebounceListener implements View.OnClickListener {
    public final View view;
    public final RankTabsFragment owner;

    public ClickDebounceListener(View view, RankTabsFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        View target = this.view;
        // Blocks repeated taps until the delayed reset runs.
        target.setClickable(false);
        this.owner.hideTabs();
        target.postDelayed(new ClickEnableRunnable(target), 600L);
    }
}
