/*
 * Cancel listener whose kind chooses the reaction. Kind 0 sends one transition event and then
 * calls ActivityTracker.finishAllActivities, while any other kind only sends a different
 * transition event.
 */
package app.ui13;

import android.content.DialogInterface;

import app.analytics2.EventConstants;
import app.core4.ActivityTracker;
import app.interests.ui.WebPageActivity;
import app.metrics3.StatsReporter;
import StringDecoder.StringDecoder;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {

    public final int kind;

    public DialogCancelHandler(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                int zeroValue = WebPageActivity.ZERO_VALUE;
                StatsReporter.sendTransitionEvent(StringDecoder.decode("uosrnief_"), EventConstants.tagName);
                ActivityTracker.finishAllActivities();
                break;
            }
            // Every nonzero kind lands here, so unexpected values still report an event.
            default: {
                StatsReporter.sendTransitionEvent(StringDecoder.decode("ne_latlc"), EventConstants.tagName);
            }
        }
    }
}
