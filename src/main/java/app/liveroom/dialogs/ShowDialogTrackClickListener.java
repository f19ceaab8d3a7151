/*
 * Click handler for a countdown dialog that shows the owner's lazy dialog and starts a refresh on
 * its view model. It routes success to RoomExitHandler and errors to DismissOnResultHandler. It
 * then sends a status report and locks the button for 600 ms.
 */
package app.liveroom.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.banner3.LiveSessionController;
import app.dialog.internal.DialogPresenter;
import app.lifecycle6.ViewModelBase;
import app.message2.RequestSender;

public final class ShowDialogTrackClickListener implements View.OnClickListener {
    public final View view;
    public final CountdownDialog dialogOwner;

    public ShowDialogTrackClickListener(TextView view, CountdownDialog dialogOwner) {
        this.view = view;
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        int i = CountdownDialog.DEFAULT_FLAGS;
        CountdownDialog owner = dialogOwner;
        Dialog d = owner.getLazyDialog();
        // If the lazy dialog is null, nothing is shown, but the refresh still runs.
        if (d != null) {
            d.show();
        }
        // startRefresh supplies the view model whose event streams are observed below; no separate
        // load call is made here.
        ViewModelBase vm = owner.getViewModel().startRefresh();
        RoomExitHandler action = new RoomExitHandler(owner);
        // Success delivery follows the owner's lifecycle.
        vm.successEvents.observe(owner, action);
        DismissOnResultHandler action2 = new DismissOnResultHandler(owner);
        vm.errorEvents.observe(null, action2);
        DialogPresenter.completeFlow(vm);
        // Reported on every click, independent of the refresh outcome.
        RequestSender.sendStatusThirty(StringDecoder.StringDecoder.decode("cn_cikaleclc"));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
