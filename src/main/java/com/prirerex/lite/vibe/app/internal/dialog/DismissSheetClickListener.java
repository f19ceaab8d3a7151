/*
 * Closes a DailyTaskDialog from an image button, keeping the button unclickable for 600 ms through
 * ReenableSheetRunnable so repeated taps are ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final DailyTaskDialog dialog;
    public final View button;

    public DismissSheetClickListener(ImageView button, DailyTaskDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View vv) {
        button.setClickable(false);
        dialog.dismiss();
        button.postDelayed(new ReenableSheetRunnable(button), 600L);
    }
}
