/*
 * Dismiss listener installed by DialogUtils.showSafely. It runs the caller's callback, then drops
 * the dialog from DialogUtils.shownDialogs if that dialog was added there.
 */
package app.live;

import android.app.Dialog;
import android.content.DialogInterface;

import callback.Action;
import lists.ListJoiner;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Action callback;
    /**
     * True only when showSafely added the dialog to shownDialogs, which it does in a group room.
     */
    public final boolean tracked;
    public final Dialog dialog;

    public DialogDismissListener(final Action callback, final boolean b, final Dialog dialog) {
        this.callback = callback;
        this.tracked = b;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final Action callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        // Membership is tested on the dismissed interface, but removal uses the stored dialog;
        // both refer to the dialog this listener was set on.
        if (this.tracked && ListJoiner.contains(DialogUtils.shownDialogs, dialogInterface)) {
            DialogUtils.shownDialogs.remove(this.dialog);
        }
    }
}
