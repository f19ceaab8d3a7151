/*
 * Click listener whose onClick reads PartyWallFragment.emptyIndex into a local and then returns.
 */
package app.live4;

import android.view.View;

public final class ClickTracker implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int emptyIndex = PartyWallFragment.emptyIndex;
    }
}
