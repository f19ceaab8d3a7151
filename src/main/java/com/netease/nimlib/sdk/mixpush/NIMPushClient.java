/*
 * Static entry point for mixed vendor push. initPush and the two register methods store the
 * config, message handler and manual token callback in shared managers. getPushToken reads that
 * shared state, sets up notification channels and requests a token, passing it on only when its
 * push type matches the requested one. initPush should run before a token is requested, because
 * the stored config decides the registration mode.
 */
package com.netease.nimlib.sdk.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.PushTokenManager;
import com.netease.nimlib.mixpush.TokenCallback;
import com.netease.nimlib.notification.NotifyChannels;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 推送SDK服务入口。<br>
 */
public class NIMPushClient {

    private static final String TAG = "NIMPushClient";

    /**
     * 初始化推送SDK配置<br>
     *
     * @param config 混合推送SDK推送配置
     */
    public static void initPush(MixPushConfig config) {
        MixPushManager.setConfig(config);
    }

    private static void getPushToken(Context context, StatusBarNotificationConfig config, final int requestPushType, final IMixPushCallback<String> callback) {
        // A null callback returns before any shared state is touched, so no context, config or
        // channel setup happens for that call.
        if (callback == null) {
            return;
        }
        // Context and status bar config are filled only while they are still unset, so the first
        // stored values win and later arguments are ignored. Channels are then built from the
        // stored config, which may not be the one passed in.
        if (MixPushManager.getContext() == null) {
            MixPushManager.setContext(context);
        }
        if (MixPushManager.getStatusBarConfig() == null) {
            MixPushManager.setStatusBarConfig(config);
        }
        NotifyChannels.initChannels(context, MixPushManager.getStatusBarConfig());
        TokenCallback impl = new TokenCallback() {
            @Override
            public void onToken(PushTokenRecord record) {
                if (record == null || record.isInvalid()) {
                    TaggedLogger.d(StringDecoder.decode("NluInetPChMis"), StringDecoder.decode("goakeennhs T:l nne,lostotuuerP k"));
                    return;
                }
                // When all types are registered, records of other types are dropped. For example,
                // requesting type 2 and receiving a record of type 5 logs a message and returns
                // without calling onSuccess.
                if (record.getPushTypeValue() != requestPushType) {
                    TaggedLogger.d(StringDecoder.decode("NluInetPChMis"),
                            StringDecoder.decode("goak cTsntP oouettnea,yt:mo ne esnehkt hpr"));
                    return;
                }
                callback.onSuccess(record.getToken());
            }
        };
        MixPushConfig pushConfig = MixPushManager.getConfig();
        // A null stored config falls back to registering only the requested push type.
        if (pushConfig != null && pushConfig.autoSelectPushType) {
            PushManager.registerAllWithCallback(context, impl);
        } else {
            PushManager.registerWithCallback(context, requestPushType, impl);
        }
    }

    /**
     * 注册混合推送消息接收处理器
     *
     * @param mixPushMessageHandler 实现{@link MixPushMessageHandler}接口的回调Handler
     */
    public static void registerMixPushMessageHandler(MixPushMessageHandler mixPushMessageHandler) {
        MixPushManager.setMessageHandler(mixPushMessageHandler);
    }

    /**
     * 注册手动申请厂商推送token回调<br>
     *
     * @param callback 回调
     */
    public static void registerManuallyProvidePushTokenCallback(IManualProvidePushTokenCallback callback) {
        PushTokenManager.setManualTokenCallback(callback);
    }
}
