/*
 * Sends an analytics transition event, with a fixed decoded event name and a shared tag, each time
 * the dialog it listens to is cancelled.
 */
package app.call4;

import app.analytics2.EventConstants;
import app.metrics3.StatsReporter;
import StringDecoder.StringDecoder;

import android.content.DialogInterface;

/**
 * 通话取消监听
 */
public final class CallCancelListener implements DialogInterface.OnCancelListener {


    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        StatsReporter.sendTransitionEvent(StringDecoder.decode("ne_latlc"), EventConstants.tagName);
    }
}
