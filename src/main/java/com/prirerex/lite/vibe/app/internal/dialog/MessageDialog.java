/*
 * Shows a modal two-button message box on a live activity. The title and cancel label come from
 * resources and the body is the caller's text. Confirm goes through DispatchClickListener kind 0,
 * which dismisses only while the activity is alive; cancel is handled by CloseClickListener.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.picture.dialog.PictureDialog;

public final class MessageDialog {

    public static void showMessage(Activity activity, String message) {
        // A null, finishing or destroyed activity makes the call do nothing, because a dialog
        // cannot be shown on a window that is going away.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            PictureDialog presentationDialog = new PictureDialog(activity, R.layout.spq);
            // With both the back key and outside touches unable to cancel it, the dialog closes
            // only through its button listeners.
            presentationDialog.setCancelable(false);
            presentationDialog.setCanceledOnTouchOutside(false);

            Button dialogConfirmButton = presentationDialog.findViewById(R.id.dff);
            Button dialogCancelButton = presentationDialog.findViewById(R.id.dfe);
            dialogCancelButton.setText(activity.getString(R.string.q0q));

            TextView dialogTitleText = presentationDialog.findViewById(R.id.hkw);
            TextView dialogMessageText = presentationDialog.findViewById(R.id.hoh);
            dialogTitleText.setText(activity.getString(R.string.qyl));
            dialogMessageText.setText(message);

            dialogConfirmButton.setOnClickListener(new DispatchClickListener(0, activity, presentationDialog));
            dialogCancelButton.setOnClickListener(new CloseClickListener(activity, presentationDialog, 0));

            presentationDialog.show();
        }
    }
}
