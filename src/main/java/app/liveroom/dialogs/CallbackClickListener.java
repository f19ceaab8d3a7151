/*
 * Click handler that runs a confirm-dialog action and guards against rapid repeat taps. The view
 * is made unclickable, the callback runs if it is not null, and a posted runnable makes the view
 * clickable again 600 ms later.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.live.room3.ShowConfirmDialogAction;

public final class CallbackClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackClickListener(TextView view, ShowConfirmDialogAction callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) callback.invoke();
        // The delay is measured from the end of the callback, so a slow callback does not shorten
        // the lockout.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
