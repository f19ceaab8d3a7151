/*
 * Time selection callback that hands the chosen time to the activity's time controller, which
 * applies it to that same activity.
 */
package app.ui11;

import app.account.settings.AnchorIncomeActivity;
import app.ui.dialog.TimeSelectionListener;

public final class PlayerProgressListener implements TimeSelectionListener {

    public final AnchorIncomeActivity host;

    public PlayerProgressListener(AnchorIncomeActivity outer) {
        this.host = outer;
    }

    @Override
    public final void onTimeSelected(long time) {
        int initialValue = AnchorIncomeActivity.INITIAL_VALUE;
        AnchorIncomeActivity outer = this.host;
        outer.getTimeController().applyTime(outer, time);
    }
}
