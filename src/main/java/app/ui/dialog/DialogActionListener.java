/*
 * Callbacks that a dialog's buttons and cancel events report to, two of them receiving the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;

public interface DialogActionListener {
    void onAccept(Dialog dialog);

    void onCancel();

    void onClose();

    void onNegative();

    void onShown(Dialog dialog);
}
