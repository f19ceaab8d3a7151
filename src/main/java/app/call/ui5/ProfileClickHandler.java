/*
 * Handles a tap on the panel's image. It locks the view against repeat taps, forwards an event to
 * the panel and reports the call's identifiers through RequestSender. It then posts a
 * ClickRestoreRunnable that re-enables the view after 600 ms. Each identifier read from the
 * panel's call state falls back to a default string when the state or the field is null.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.ImageView;

import app.call.state.CallState;
import app.call2.CallViewModel;
import app.message2.RequestSender;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;

public final class ProfileClickHandler implements View.OnClickListener {
    public final View view;
    public final CallPanelFragment panel;

    public ProfileClickHandler(ImageView imageView, CallPanelFragment callPanelFragment) {
        this.view = imageView;
        this.panel = callPanelFragment;
    }

    @Override
    public final void onClick(View view2) {
        // Disabling first means taps in the next 600 ms are ignored until ClickRestoreRunnable
        // runs.
        this.view.setClickable(false);
        this.panel.forwardEvent(StringDecoder.decode("all"), StringDecoder.decode("hnuapg"), Boolean.TRUE);
        CallPanelFragment fragment = this.panel;
        CallState callState = fragment.result;
        String userId;
        if (callState == null || (userId = callState.callerId) == null) {
            userId = StringDecoder.decode("");
        }
        CallState callState2 = fragment.result;
        CallExtraInfo extraInfo;
        String meetMatchTag;
        if (callState2 == null || (extraInfo = callState2.extraInfo) == null || (meetMatchTag = extraInfo.getMeetMatchTag()) == null) {
            meetMatchTag = StringDecoder.decode("");
        }
        CallViewModel callViewModel = fragment.viewModel;
        // With no view model this yields the text "null"; a duration of 12.5 yields "12.5".
        String callStatus = String.valueOf(callViewModel != null ? Float.valueOf(callViewModel.getDuration()) : null);
        CallState callState3 = fragment.result;
        CallExtraInfo extraInfo2;
        String callTagId;
        if (callState3 == null || (extraInfo2 = callState3.extraInfo) == null || (callTagId = extraInfo2.getCallTagId()) == null) {
            callTagId = StringDecoder.decode("");
        }
        CallState callState4 = fragment.result;
        String remoteId;
        if (callState4 == null || (remoteId = callState4.roomId) == null) {
            remoteId = StringDecoder.decode("");
        }
        // The argument order differs from the read order: duration first, then match tag, a fixed
        // label, caller id, tag id and room id.
        RequestSender.sendSixFieldsThree(callStatus, meetMatchTag, StringDecoder.decode("csoel"), userId, callTagId, remoteId);
        this.view.postDelayed(new ClickRestoreRunnable(this.view), 600L);
    }
}
