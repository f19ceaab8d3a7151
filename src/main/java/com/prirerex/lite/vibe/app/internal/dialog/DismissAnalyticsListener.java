/*
 * Reports an analytics event when a dialog is dismissed, using the peer, channel and call-tag
 * details of a CallKey. The variant chosen at construction picks the path: 0 sends five values
 * through AnalyticsTracker.sendQuintupleOne, and any other value fills an EventBuilder and hands
 * it to Analytics.EventDispatcher.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import app.user3.UserManager;
import app.analytics4.EventBuilder;
import call.model.CallKey;
import app.dispatch2.ImageCaptureUtils;
import log.api.Analytics;
import StringDecoder.StringDecoder;
import app.message2.AnalyticsTracker;

public final class DismissAnalyticsListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final CallKey data;

    public DismissAnalyticsListener(CallKey callKey, int i) {
        this.variant = i;
        this.data = callKey;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface it) {
        int i = this.variant;
        CallKey data2 = this.data;
        switch (i) {
            case 0: {
                String eventName = StringDecoder.decode("dlglaoces_io");
                String uid = data2.getUser().getUid();
                // In this branch each null id is replaced by decode("") before sending, unlike the
                // default branch, which passes the raw values on.
                String str = uid == null ? StringDecoder.decode("") : uid;
                String selfUid = UserManager.getUid();
                String callTagId = data2.getExtraInfo().getCallTagId();
                String str2 = callTagId == null ? StringDecoder.decode("") : callTagId;
                String channelId = data2.getCallData().getChannelId();
                AnalyticsTracker.sendQuintupleOne(eventName, str, selfUid, str2, channelId == null ? StringDecoder.decode("") : channelId);
                return;
            }
            default: {
                EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("prtvia_moero"));
                // The nested putAndGetLocalized calls add entries to eventBuilder, and the outer
                // call's return value becomes the key under which the channel id is stored.
                eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("dlglaoces_io", eventBuilder, ImageCaptureUtils.putAndGetLocalized("llieacvl_", eventBuilder, StringDecoder.decode("tyep"), "sgaet"), "chat_id"), data2.getCallData().getChannelId());
                eventBuilder.putParam(StringDecoder.decode("tiudrtea_g"), data2.getUser().getUid());
                eventBuilder.putParam(StringDecoder.decode("c_atgdlli_a"), data2.getExtraInfo().getCallTagId());
                Analytics.EventDispatcher.INSTANCE.report(eventBuilder, false, 3);
                return;
            }
        }
    }
}
