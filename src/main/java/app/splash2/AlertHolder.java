/*
 * A ViewController that holds an optional AlertDialog and dismisses it when detached; binding the
 * view does nothing.
 */
package app.splash2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.ui14.ViewController;

public final class AlertHolder extends ViewController {
    public AlertDialog dialog;
    public boolean visible;

    @Override
    public final void onViewBound(View v) {
    }

    public AlertHolder(View view, LifecycleOwner owner, boolean visible) {
        super(view, owner, visible);
    }

    @Override
    public final void onDetached() {
        Dialog d = this.dialog;
        if (d != null) {
            d.dismiss();
        }
        // The field is cleared even when it was already null, so a later detach or
        // SkipClickListener finds no dialog.
        this.dialog = null;
    }


}
