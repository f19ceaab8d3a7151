/*
 * Closes an AlertDialog from an image button, disabling the button and making it clickable again
 * 600 ms later via ReenableAlertRunnable.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

public final class DismissAlertClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final View button;

    public DismissAlertClickListener(ImageView button, AlertDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View vv) {
        button.setClickable(false);
        AlertDialog alertDialog = dialog;
        // A null dialog is allowed: the button is still disabled and re-enabled.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        button.postDelayed(new ReenableAlertRunnable(button), 600L);
    }
}
