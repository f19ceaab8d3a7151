package app.util7;

import android.view.View;
import android.widget.ImageView;

import app.message2.AnalyticsTracker;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;

// Handles clicks on the image button: disables clicking, tracks the click, dismisses the dialog,
// and re-enables the button after 600ms.
public final class SecondaryButtonClickListener implements View.OnClickListener {
    public final View $this_apply;
    public final RtlDialog $alertDialog;

    public SecondaryButtonClickListener(ImageView imageView, RtlDialog rtlDialog) {
        this.$this_apply = imageView;
        this.$alertDialog = rtlDialog;
    }

    @Override
    public final void onClick(View view) {
        // Disabled so a double tap cannot dismiss the dialog or send the event twice.
        this.$this_apply.setClickable(false);
        AnalyticsTracker.sendEvent(StringDecoder.decode("csoel"));
        this.$alertDialog.dismiss();
        // Re-enabled 600 ms later by the posted runnable.
        this.$this_apply.postDelayed(new DismissDelayRunnable(this.$this_apply), 600L);
    }
}
