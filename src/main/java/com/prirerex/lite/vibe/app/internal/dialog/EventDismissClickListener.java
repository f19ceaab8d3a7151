/*
 * On click, disables the tapped view, logs a status event, posts NotificationCmdSuccess(8213,
 * null) on the EventBus, dismisses the dialog and re-enables the view after 600 ms through
 * EventReenableRunnable.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.event2.EventBus;
import app.liveroom.model.NotificationCmdSuccess;
import StringDecoder.StringDecoder;
import app.message2.AnalyticsTracker;
import app.ui14.RtlDialog;

public final class EventDismissClickListener implements View.OnClickListener {
    public final View view;
    public final RtlDialog dialog;

    public EventDismissClickListener(TextView view2, RtlDialog rtlDialog) {
        this.view = view2;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        // Blocking clicks until the re-enable runnable runs keeps quick repeat taps from posting
        // the event twice.
        this.view.setClickable(false);
        AnalyticsTracker.sendStatusTwentyOne(StringDecoder.decode("ccikl"));
        EventBus.post(new NotificationCmdSuccess(8213, (Object) null));
        this.dialog.dismiss();
        this.view.postDelayed(new EventReenableRunnable(this.view), 600);
    }
}
