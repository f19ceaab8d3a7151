/*
 * Broadcast receiver that SdkInitializer registers. On an intent whose action equals the decoded
 * string, it re-pushes the NIM status-bar strings and then finishes all activities tracked by
 * ActivityTracker; any other action is ignored.
 */
package app.call3;

import StringDecoder.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core4.ActivityTracker;

final public class StatusBarReceiver extends BroadcastReceiver {
    public final StatusBarStrings statusBarStrings;

    public StatusBarReceiver(StatusBarStrings statusBarStrings) {
        this.statusBarStrings = statusBarStrings;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode("aicCNi.OG.i_raEooAeLnAtHtdEL.CntnDnd"))) {
            StatusBarStrings.updateStatusBarStrings();
            ActivityTracker tracker = ActivityTracker.INSTANCE;
            ActivityTracker.finishAllActivities();
        }
    }
}
