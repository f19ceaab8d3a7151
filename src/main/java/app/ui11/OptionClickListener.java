/*
 * Click listener that switches on an integer kind to decide what to do with its stored target.
 * Kind 0 looks up LiveRoomActions through ServiceLocator and passes it the
 * AccountSettingsFragment, the current user's uid and true. Any other kind casts the target to
 * RtlDialog and dismisses it.
 */
package app.ui11;

import android.app.Dialog;
import android.view.View;

import app.account.settings.AccountSettingsFragment;
import app.ui14.RtlDialog;

import live.audit.LiveRoomActions;

import UiHelpers.DialogHelper;

import app.service.ServiceLocator;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The fragment is cast first, so a target of the wrong type throws before the uid
                // or the service is looked up.
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) obj;
                String uid = DialogHelper.getCurrentUser().getUid();
                LiveRoomActions liveRoomActions = (LiveRoomActions) ServiceLocator.get(LiveRoomActions.class);
                liveRoomActions.onOptionSelected(accountSettingsFragment, uid, true);
                return;
            default:
                Dialog dialog = (RtlDialog) obj;
                dialog.dismiss();
                return;
        }
    }
}
