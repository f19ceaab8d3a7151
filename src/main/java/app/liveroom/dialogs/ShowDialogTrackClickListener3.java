/*
 * Click handler on an anchor profile dialog that sends an anchor action request with action value
 * 1. The source comes from the owner's sourceArgument. It shows the owner's lazy dialog and runs
 * the request in the owner view model's scope. Success goes to AnchorInfoDismissHandler and errors
 * to ErrorResultHandler, and completeFlow is called on the flow before a status report is sent.
 */
package app.liveroom.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlinx.coroutines.CoroutineStart;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.banner3.CountdownTimer;
import app.dialog.internal.DialogPresenter;
import app.lifecycle6.FlowViewModel;
import app.media5.AppUtils;
import app.message2.RequestSender;
import app.request.ApiProvider;

public final class ShowDialogTrackClickListener3 implements View.OnClickListener {
    public final View view;
    public final AnchorProfileDialog dialogOwner;

    public ShowDialogTrackClickListener3(TextView view, AnchorProfileDialog dialogOwner) {
        this.view = view;
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        int i = AnchorProfileDialog.DEFAULT_CODE;
        AnchorProfileDialog owner = dialogOwner;
        Dialog d = owner.getLazyDialog();
        // Showing is skipped when no lazy dialog exists, but the request still goes out.
        if (d != null) {
            d.show();
        }
        CountdownTimer viewModel = owner.getViewModel();
        String sourceValue = (String) owner.sourceArgument.getValue();
        // The same request as the other anchor listener, except for the action value 1 instead of
        // 2.
        FlowViewModel vm = AppUtils.wrapFlowWithBuffer(ApiProvider.getService().requestAnchorAction(sourceValue, 1));
        // The request lives as long as the owner's view model, not the fragment view.
        vm.loadOn(ViewModelKt.getViewModelScope(viewModel), CoroutineStart.DEFAULT);
        AnchorInfoDismissHandler action = new AnchorInfoDismissHandler(owner);
        // The success handler receives the owner so it can act on the dialog; delivery follows the
        // owner's lifecycle.
        vm.successEvents.observe(owner, action);
        ErrorResultHandler action2 = new ErrorResultHandler(owner);
        vm.errorEvents.observe(null, action2);
        DialogPresenter.completeFlow(vm);
        // Sent after the request has been started; the report does not depend on the result.
        RequestSender.sendStatusNineteen(StringDecoder.StringDecoder.decode("cc_cikctpale"));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
