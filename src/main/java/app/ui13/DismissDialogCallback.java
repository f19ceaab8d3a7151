/*
 * Observer for the login screen that treats each emitted value as a message string. It dismisses
 * the activity's loading dialog, then shows the message as a toast.
 */
package app.ui13;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.core4.ToastHelper;
import app.interests.ui.LoginActivity;

public final class DismissDialogCallback implements Observer {

    public final LoginActivity owner;

    public DismissDialogCallback(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {
        String message = (String)value;
        int requestCode = LoginActivity.DEFAULT_REQUEST;
        Dialog dialog = (Dialog)this.owner.loadingDialog.getValue();
        dialog.dismiss();
        ToastHelper.showText(message);
    }
}
