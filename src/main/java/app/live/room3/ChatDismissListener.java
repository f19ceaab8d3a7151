/*
 * Sends one analytics event each time a dialog is dismissed. The event is tagged with the channel
 * id, user uid and call tag id from the call key given at construction.
 */
package app.live.room3;

import StringDecoder.StringDecoder;

import android.content.DialogInterface;

import app.analytics4.EventBuilder;
import call.model.CallKey;
import app.dispatch2.ImageCaptureUtils;
import log.api.Analytics.EventDispatcher;

public final class ChatDismissListener implements DialogInterface.OnDismissListener {
    public final CallKey chatInfo;

    public ChatDismissListener(CallKey callKey) {
        this.chatInfo = callKey;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("pmuhorso_"));
        String chatIdKey = ImageCaptureUtils.putAndGetLocalized("dlglaoces_io", eventBuilder, ImageCaptureUtils.putAndGetLocalized("llieacvl_", eventBuilder, StringDecoder.decode("tyep"), "sgaet"), "chat_id");
        CallKey callKey = this.chatInfo;
        eventBuilder.putParam(chatIdKey, callKey.getCallData().getChannelId());
        eventBuilder.putParam(StringDecoder.decode("tiudrtea_g"), callKey.getUser().getUid());
        eventBuilder.putParam(StringDecoder.decode("c_atgdlli_a"), callKey.getExtraInfo().getCallTagId());
        // None of the key's getters is null-checked, so the call key must carry call data, a user
        // and extra info before the dialog is dismissed.
        EventDispatcher.Companion.dispatch(eventBuilder, false, 3);
    }
}
