/*
 * Callbacks for a selection dialog: it was dismissed, or an item was picked as a string.
 */
package app.ui.dialog;

import android.app.Dialog;

public interface DialogSelectionListener {
    void onDismissed(Dialog dialog);

    void onItemSelected(Dialog dialog, String value);
}
