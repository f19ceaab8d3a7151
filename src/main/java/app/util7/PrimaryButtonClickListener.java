package app.util7;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.message2.RequestSender;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import app.selnorel.StoragePermissionHelper;

// Handles clicks on the dialog's primary button: disables clicking, tracks the click, marks the tag,
// calls the permission helper, dismisses the dialog, and re-enables the button after 600ms.
public final class PrimaryButtonClickListener implements View.OnClickListener {
    public final View $this_apply;
    public final TextView $this_run;
    public final Activity $parentActivity;
    public final RtlDialog $alertDialog;

    public PrimaryButtonClickListener(TextView view, TextView textView, Activity activity, RtlDialog rtlDialog) {
        this.$this_apply = view;
        this.$this_run = textView;
        this.$parentActivity = activity;
        this.$alertDialog = rtlDialog;
    }

    @Override
    public final void onClick(View view) {
        // Disabled first so repeated taps during dismissal do nothing until the delayed runnable
        // re-enables it.
        this.$this_apply.setClickable(false);
        RequestSender.send(StringDecoder.decode("ct_cikunoblt"));
        // The tag is set to TRUE before dismiss, so it is already set when the dismiss listener
        // runs.
        this.$this_run.setTag(Boolean.TRUE);
        StoragePermissionHelper.checkCameraPermission(this.$parentActivity);
        this.$alertDialog.dismiss();
        // Posted on the button view itself, so it still runs after the dialog is dismissed; 600
        // ms.
        this.$this_apply.postDelayed(new ReenableClickRunnable(this.$this_apply), 600L);
    }
}
