/*
 * Dismiss listener that clears the fragment's pendingInvite whenever its dialog closes, so no
 * invite stays pending after the dialog is gone.
 */
package app.live.invite;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final InviteFragment fragment;

    public DialogDismissListener(InviteFragment inviteFragment) {
        this.fragment = inviteFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.pendingInvite = null;
    }
}
