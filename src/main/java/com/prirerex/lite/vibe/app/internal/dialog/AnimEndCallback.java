package com.prirerex.lite.vibe.app.internal.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

/**
 * Dismisses the dialog once the slide-out animation ends (a cancelled animation ends too).
 */
public final class AnimEndCallback extends AnimatorListenerAdapter {
    public final Dialog dialog;

    public AnimEndCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.dialog.dismiss();
    }
}
