/*
 * Click handler that starts a PK request and then closes the dialog. The tap disables the view,
 * runs the callback when present and dismisses the dialog. After 600 ms a posted runnable makes
 * the view clickable again, so quick double taps cannot start the request twice.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.live.pk.StartPkRequest;
import app.ui14.RtlDialog;

public final class DismissCallbackClickListener2 implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 callback;
    public final RtlDialog dismisser;

    public DismissCallbackClickListener2(TextView view, RtlDialog dismisser, StartPkRequest callback) {
        this.view = view;
        this.callback = callback;
        this.dismisser = dismisser;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) callback.invoke();
        // The callback runs first, then the dialog closes.
        dismisser.dismiss();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
