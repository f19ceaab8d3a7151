/*
 * Reports the result of a call attempt. When onResult fires, it gathers the current user's uid,
 * the anchor uid from the dialog's model and the dialog's source name, and sends them with a
 * success flag in one five-argument RequestSender call.
 */
package app.call.action;

import app.call4.CallResultCallback;
import app.message2.RequestSender;
import app.user3.UserManager;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel;

public final class CallSwitchListener implements CallResultCallback {

    public final MissedCallDialog viewModel;

    public CallSwitchListener(MissedCallDialog viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(boolean success) {
        String eventName = StringDecoder.decode("call");
        // The success flag goes out as a decoded string picked by the boolean, not as a boolean.
        String isSuccess = StringDecoder.decode(success ? "1" : "0");
        String uid = UserManager.getUid();
        int roomId = MissedCallDialog.DEFAULT_FLAG;
        MissedCallDialog vm = viewModel;
        ShowMissedOutboundCallModel model = vm.getModel();
        String anchorUid;
        // A missing model and a missing anchor uid both end at the same decoded fallback string
        // below, so no null anchor uid is passed on.
        if (model != null) {
            anchorUid = model.getAnchorUid();
        } else {
            anchorUid = null;
        }
        String anchorId = anchorUid != null ? anchorUid : StringDecoder.decode("");
        // The cast requires getSourceName to return a String; any other type throws
        // ClassCastException here.
        String scene = (String) vm.getSourceName();

        RequestSender.sendQuintupleEleven(eventName, isSuccess, uid, anchorId, scene);
    }
}
