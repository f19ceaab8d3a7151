/*
 * Click handler that records a status report and then closes a countdown dialog. The view is made
 * unclickable for 600 ms around the action. The tag for the report is produced by decoding a fixed
 * string at click time.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.message2.RequestSender;

public final class DismissTrackClickListener implements View.OnClickListener {
    public final View view;
    public final CountdownDialog dismisser;

    public DismissTrackClickListener(TextView view, CountdownDialog dismisser) {
        this.view = view;
        this.dismisser = dismisser;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        // The report is sent before dismissal, so it goes out even though the dialog closes in the
        // same click.
        RequestSender.sendStatusThirty(StringDecoder.StringDecoder.decode("cnczim_iiilmke"));
        dismisser.dismiss();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
