/*
 * Click handler on an anchor profile dialog that sends an anchor action request with action value
 * 2. The source comes from the owner's sourceArgument. It shows the owner's lazy dialog, runs the
 * request in the owner view model's scope, and sends a status report. Success is routed to
 * DismissOnResultAction and errors to ShareInfoAction.
 */
package app.liveroom.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlinx.coroutines.CoroutineStart;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.banner3.CountdownTimer;
import app.lifecycle6.FlowViewModel;
import app.media5.AppUtils;
import app.message2.RequestSender;
import app.request.ApiProvider;

public final class ShowDialogTrackClickListener2 implements View.OnClickListener {
    public final View view;
    public final AnchorProfileDialog dialogOwner;

    public ShowDialogTrackClickListener2(TextView view, AnchorProfileDialog dialogOwner) {
        this.view = view;
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        int i = AnchorProfileDialog.DEFAULT_CODE;
        AnchorProfileDialog owner = dialogOwner;
        Dialog d = owner.getLazyDialog();
        if (d != null) {
            d.show();
        }
        CountdownTimer viewModel = owner.getViewModel();
        // sourceArgument is read on each click and cast to String, so the request uses the value
        // current at click time.
        String sourceValue = (String) owner.sourceArgument.getValue();
        FlowViewModel vm = AppUtils.wrapFlowWithBuffer(ApiProvider.getService().requestAnchorAction(sourceValue, 2));
        // Running in the view model's scope ties the request to the view model's lifetime rather
        // than the fragment's; clearing the view model cancels it.
        vm.loadOn(ViewModelKt.getViewModelScope(viewModel), CoroutineStart.DEFAULT);
        DismissOnResultAction action = new DismissOnResultAction(owner);
        // Success handling is scoped to the owner's lifecycle.
        vm.successEvents.observe(owner, action);
        ShareInfoAction action2 = new ShareInfoAction(owner);
        vm.errorEvents.observe(null, action2);
        // The report is sent on every click, before any result arrives.
        RequestSender.sendStatusNineteen(StringDecoder.StringDecoder.decode("cj_ciketcrle"));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
