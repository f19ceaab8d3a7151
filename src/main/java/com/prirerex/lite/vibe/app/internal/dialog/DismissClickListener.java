/*
 * Click handler for an image close button: it disables the button, dismisses the given dialog, and
 * posts a DismissResetRunnable that makes the button clickable again after 600 ms, ignoring taps
 * in between.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

public final class DismissClickListener implements View.OnClickListener {
    public final View $button;
    public final Dialog $dialog;

    public DismissClickListener(ImageView imageView, Dialog dialog) {
        this.$button = imageView;
        this.$dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.$button;
        button.setClickable(false);
        this.$dialog.dismiss();
        button.postDelayed(new DismissResetRunnable(button), 600L);
    }
}
