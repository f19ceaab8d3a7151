/*
 * Click handler that starts a PK request from the room dialog. It shows the owner's lazily created
 * dialog and sends runningStart2(1, 102) to the live API. It routes success to ConfirmStartHandler
 * and errors to ErrorReportHandler, both bound to the owner, and finally sends a status report.
 * The owner's onDestroy dismisses that lazy dialog if it is still showing.
 */
package app.liveroom.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlinx.coroutines.CoroutineStart;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleKt;

import app.dialog.internal.DialogPresenter;
import app.lifecycle6.FlowViewModel;
import app.media5.AppUtils;
import app.message2.RequestSender;
import api.gson.ServiceFactory;
import app.live.api.LiveApiService;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final View view;
    public final PkRoomDialog dialogOwner;

    public ShowDialogClickListener(ImageView showDialogView, PkRoomDialog dialogOwner) {
        this.view = showDialogView;
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        int i = PkRoomDialog.MODE_NONE;
        PkRoomDialog owner = dialogOwner;
        // A null lazy dialog is skipped, but the request is still sent.
        Dialog d = owner.getLazyDialog();
        if (d != null) {
            d.show();
        }
        FlowViewModel vm = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService.class, true, true).runningStart2(1, 102));
        ConfirmStartHandler action = new ConfirmStartHandler(owner);
        // Success events are observed with the owner as lifecycle owner, so they stop reaching the
        // handler once the fragment is destroyed.
        vm.successEvents.observe(owner, action);
        ErrorReportHandler action2 = new ErrorReportHandler(owner);
        vm.errorEvents.observe(null, action2);
        // Loading in the owner's lifecycle coroutine scope cancels the request when the fragment's
        // lifecycle is destroyed.
        vm.loadOn(LifecycleKt.getCoroutineScope(owner.getLifecycle()), CoroutineStart.DEFAULT);
        DialogPresenter.completeFlow(vm);
        // The report is sent right after the request is started, without waiting for its result.
        RequestSender.sendStatusFortyTwo(StringDecoder.StringDecoder.decode("ctcpcm_a_ilhkk"));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
