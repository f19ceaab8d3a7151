/*
 * Click handler that sends an analytics event and dismisses its dialog. It blocks the clicked view
 * from further clicks and restores it 600 ms later.
 */
package app.dialog;

import StringDecoder.StringDecoder;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ui14.RtlDialog;

import log.api.Analytics;

import app.analytics4.EventBuilder;

/**
 * Clicklistener that reports an analytics event and dismisses the related dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final View motionTarget;
    public final Dialog dialog;

    public DismissClickListener(ImageView motionTarget, RtlDialog dialog) {
        this.motionTarget = motionTarget;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Disabling the view first ignores repeated taps during the 600 ms window.
        motionTarget.setClickable(false);
        Analytics.EventDispatcher.send(new EventBuilder(StringDecoder.decode("vnseer_ly_mtcpi_io")), false, 3);
        dialog.dismiss();
        // Posted on the view itself, so the re-enable runs on its UI thread after the delay.
        motionTarget.postDelayed(new ReenableDismissClickRunnable(motionTarget), 600L);
    }
}
