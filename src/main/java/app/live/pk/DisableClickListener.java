/*
 * Handles a tap by disabling the view, asking the owning PkRankPanel to open its rank fragment
 * with false, and posting a DisableClickRelease that restores clickability after 600 ms;
 * EnableClickListener does the same with true.
 */
package app.live.pk;

import android.view.View;

public final class DisableClickListener implements View.OnClickListener {

    public final View view;

    public final PkRankPanel owner;

    public DisableClickListener(View view, PkRankPanel owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        PkRankPanel.openRankFragment(owner, false);
        // re-enable the view after a short delay to ignore repeated taps
        view.postDelayed(new DisableClickRelease(view), 600L);
    }
}
