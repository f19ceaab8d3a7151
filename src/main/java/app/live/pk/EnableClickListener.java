/*
 * Handles a tap by disabling the view, asking the owning PkRankPanel to open its rank fragment
 * with true, and posting an EnableClickRelease that restores clickability after 600 ms;
 * DisableClickListener passes false instead.
 */
package app.live.pk;

import android.view.View;

public final class EnableClickListener implements View.OnClickListener {

    public final View view;

    public final PkRankPanel owner;

    public EnableClickListener(View view, PkRankPanel owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        PkRankPanel.openRankFragment(owner, true);
        // re-enable the view after a short delay to ignore repeated taps
        view.postDelayed(new EnableClickRelease(view), 600L);
    }
}
