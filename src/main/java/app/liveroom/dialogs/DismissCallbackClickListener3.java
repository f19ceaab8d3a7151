/*
 * Click handler that runs an arbitrary no-argument callback and closes the dialog. The view is
 * locked against further taps, the callback is invoked if it is not null, and the dialog is
 * dismissed. A posted runnable unlocks the view after 600 ms.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class DismissCallbackClickListener3 implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 callback;
    public final RtlDialog dismisser;

    public DismissCallbackClickListener3(TextView view, RtlDialog dismisser, kotlin.jvm.functions.Function0 callback) {
        this.view = view;
        this.callback = callback;
        this.dismisser = dismisser;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) callback.invoke();
        // If the callback throws, the dialog stays open and the view stays unclickable.
        dismisser.dismiss();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
