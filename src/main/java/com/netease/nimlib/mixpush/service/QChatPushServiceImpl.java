/*
 * Routes QChat push settings through the IQChatInteract plugin, which is looked up in
 * InteractRegistry on every call. Each setter follows the same order: post result code 2 if the
 * plugin is absent, post 414 for a null argument where one is checked, otherwise wrap the change
 * in a QChatPushConfigParam. That param goes to updatePushConfig together with the current
 * transaction. Getters read the cached QChatPushSettings from BizManager, and enabling goes
 * through MixPushManager2's token queue.
 */
package com.netease.nimlib.mixpush.service;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.NoDisturbSettings;
import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.mixpush.MixPushManager2;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.qchat.model.QChatPushSettings;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.mixpush.QChatPushService;
import com.netease.nimlib.sdk.qchat.enums.QChatPushMsgType;
import com.netease.nimlib.sdk.qchat.model.QChatPushConfig;
import com.netease.nimlib.sdk.qchat.param.QChatPushConfigParam;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

public class QChatPushServiceImpl extends AttachmentParser implements QChatPushService {

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        // The flag and transaction are queued with MixPushManager2; this method posts no result
        // itself.
        MixPushManager2.enqueueToken(enable, getTransaction());
        return null;
    }

    @Override
    public boolean isEnable() {
        return BizManager.isQChatPushEnable();
    }

    @Override
    public InvocationFuture<Void> setPushConfig(QChatPushConfigParam pushConfig) {
        IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (interact == null) {
            TaggedLogger.logInfo(StringDecoder.decode("nndcutngesce dqe loneipah pi"));
            // Result code 2 is posted when no QChat plugin is registered, before the argument is
            // even looked at.
            getTransaction().setResultCode(2).post();
            return null;
        }

        // 参数检查
        if (pushConfig == null) {
            // A null config is rejected with 414 and never reaches the plugin.
            getTransaction().setResultCode(414).post();
            return null;
        }

        interact.updatePushConfig(getTransaction(), pushConfig);
        return null;
    }

    @Override
    public QChatPushConfig getPushConfig() {
        return BizManager.getQChatPushSettings();
    }

    @Override
    public InvocationFuture<Void> setPushMsgType(QChatPushMsgType pushMsgType) {
        IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (interact == null) {
            TaggedLogger.logInfo(StringDecoder.decode("nndcutngesce dqe loneipah pi"));
            getTransaction().setResultCode(2).post();
            return null;
        }

        // 参数check
        if (pushMsgType == null) {
            // The same 414 rule as in setPushConfig applies to a null message type.
            getTransaction().setResultCode(414).post();
            return null;
        }

        // request
        QChatPushConfigParam param = new QChatPushConfigParam(pushMsgType);
        // The param built from just the message type travels the same updatePushConfig path as a
        // full config.
        interact.updatePushConfig(getTransaction(), param);
        return null;
    }

    @Override
    public QChatPushMsgType getPushMsgType() {
        return BizManager.getQChatPushSettings().getPushMsgType();
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean open, String startTime, String endTime) {
        IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (interact == null) {
            TaggedLogger.logInfo(StringDecoder.decode("nndcutngesce dqe loneipah pi"));
            getTransaction().setResultCode(2).post();
            return null;
        }

        // This constructor carries only the do-not-disturb switch and its start and end times.
        QChatPushConfigParam param = new QChatPushConfigParam(open, startTime, endTime);
        interact.updatePushConfig(getTransaction(), param);
        return null;
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        QChatPushSettings settings = BizManager.getQChatPushSettings();
        // A new NoDisturbSettings is filled from the QChat settings on each call. Editing the
        // returned object therefore leaves the stored QChat settings unchanged;
        // setPushNoDisturbConfig is the way to change them.
        NoDisturbSettings noDisturbSettings = new NoDisturbSettings();
        noDisturbSettings.setOpen(settings.isNoDisturbOpen());
        noDisturbSettings.setStartTime(settings.getStartTimeString());
        noDisturbSettings.setStopTime(settings.getStopTimeString());
        noDisturbSettings.setHasConfig(settings.hasConfig());
        return noDisturbSettings;
    }

    @Override
    public boolean isPushConfigExist() {
        QChatPushSettings settings = BizManager.getQChatPushSettings();
        // False when no settings are cached or the cached settings report no config.
        return settings != null && settings.hasConfig();
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail) {
        IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (interact == null) {
            TaggedLogger.logInfo(StringDecoder.decode("nndcutngesce dqe loneipah pi"));
            getTransaction().setResultCode(2).post();
            return null;
        }

        // Only the show-no-detail flag goes into this param.
        QChatPushConfigParam param = new QChatPushConfigParam(showNoDetail);
        interact.updatePushConfig(getTransaction(), param);
        return null;
    }

    @Override
    public boolean isPushShowNoDetail() {
        return BizManager.getQChatPushSettings().isPushShowNoDetail();
    }
}
