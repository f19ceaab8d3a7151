/*
 * Click handler that runs a reset action while blocking repeat taps. It disables clicks on the
 * view, invokes the callback when present, and posts a runnable that makes the view clickable
 * again after 600 ms.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.live.room3.ResetAction;

public final class CallbackClickListener2 implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackClickListener2(TextView view, ResetAction callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are disabled before the callback runs, so taps made during it are ignored.
        view.setClickable(false);
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) callback.invoke();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
