/*
 * Drives push registration and token delivery for the usable push types, and also clears
 * notifications and handles notification clicks. registerAll and registerAllWithCallback ask
 * PushSupportRegistry for the usable types and register a handler for each, adding one to
 * pendingCount per request. onTokenResult later uses one count per token and passes the current
 * token either to a one-shot tokenCallback or to PushTokenManager. All state is static and shared:
 * the cached handler and its type, the pending count and the callback.
 */
package com.netease.nimlib.mixpush.platform;

import StringDecoder.StringDecoder;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.mixpush.TokenListener;
import com.netease.nimlib.mixpush.PushTokenManager;
import com.netease.nimlib.mixpush.TokenNotifier;
import com.netease.nimlib.mixpush.TokenCallback;
import com.netease.nimlib.mixpush.model.PushConfig;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.IManualProvidePushTokenCallback;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PushManager {

    /**
     * Type of the cached handler. Because handler starts as null, the first getHandler call always
     * builds a handler.
     */
    private static int handlerType = -1;
    private static PushHandler handler;
    /**
     * Number of register calls still waiting for onTokenResult. It goes up before each handler
     * register and down once per counted result. The shown code never takes it below zero.
     */
    private static int pendingCount = 0;
    /**
     * One-shot receiver for the next token. notifyToken and onTokenResult call it once and then
     * clear it. While it is null, results go to PushTokenManager or to its listener instead.
     */
    private static TokenCallback tokenCallback;

    /**
     * In manual-token mode every call replaces the handler with a new NoOpPushCallback. Otherwise
     * the factory's handler is reused until a different type is requested. Example: getHandler(5)
     * twice returns the same object, while a following getHandler(6) builds a new handler and
     * drops the old one.
     */
    public static PushHandler getHandler(int pushType) {
        MixPushConfig config = MixPushManager.getConfig();
        if (config != null && config.manualProvidePushToken) {
            handler = new NoOpPushCallback();
            handlerType = pushType;
        } else if (handlerType != pushType || handler == null) {
            handler = PushHandlerFactory.create(pushType);
            handlerType = pushType;
        }
        return handler;
    }

    /**
     * Used by the manual-token path. It builds a record with the configured token name and gives
     * it once to the waiting callback or, when there is none, to PushTokenManager. It does not
     * change pendingCount.
     */
    public static void notifyToken(int pushType, String token) {
        String tokenName = MixPushManager.getPusherToken(pushType);
        PushTokenRecord record = new PushTokenRecord(pushType, tokenName, token);
        if (tokenCallback != null) {
            tokenCallback.onToken(record);
            tokenCallback = null;
        } else {
            PushTokenManager.onTokenReceived(record);
        }
    }

    /**
     * A missing configuration is logged and returns before pendingCount changes. Errors from
     * handler lookup or register are logged. If one is thrown after the increment, the count stays
     * raised.
     */
    public static void register2(Context context, int pushType) {
        try {
            PushConfig config = MixPushManager.getPusher(pushType);
            if (config == null) {
                Logger.log(StringDecoder.decode("r h,inltgxirilysu rn t   uesespmdohisu li=e,rt gese a spiftap a") + pushType);
                return;
            }
            pendingCount += 1; // 记录等待回调的推送类型数量
            PushHandler pushHandler = getHandler(pushType);
            pushHandler.register(context, config.appId, config.appSecret, config.extra);
        } catch (Throwable t) {
            Logger.log(StringDecoder.decode("r ceuttxiespp i henreosg") + t);
        }
    }

    /**
     * Registers each type the registry reports, in the set's iteration order.
     */
    public static void registerAll(Context context) {
        Set<Integer> pushSupportList = PushSupportRegistry.collectSupportedPushTypes(context);
        Iterator<Integer> iterator = pushSupportList.iterator();
        while(iterator.hasNext()) {
            register2(context, iterator.next());
        }
    }

    /**
     * Starts from the app's launch activity, which may be null. When SDK options exist and the
     * status bar config names a notificationEntrance class, that class replaces the launch
     * activity.
     */
    private static ComponentName getLaunchComponent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launchComponent =  intent == null ? null : intent.getComponent();
        if (SdkContext.getOptions() == null) {
            return launchComponent;
        }
        StatusBarNotificationConfig config = MixPushManager.getStatusBarConfig();
        Class<?> entrance = config == null ? null : config.notificationEntrance;
        if (entrance != null) {
            launchComponent = new ComponentName(context, entrance);
        }
        return launchComponent;
    }

    /**
     * Tries three steps in turn: the handler's own clear, then the app's MixPushMessageHandler,
     * then NotificationManager.cancelAll for this app's notifications. Each step runs only when
     * the one before it reports false. Errors are logged, not thrown.
     */
    public static void clearNotifications(Context context, int pushType) {
        Logger.log(StringDecoder.decode("csiteni=ht o  aacrn  yfioeupptl") + pushType);
        try {
            boolean cleared = getHandler(pushType).clearNotification(context);
            if (!cleared) {
                // 通知栏实现 - 由应用实现通知的清理
                MixPushMessageHandler handler = MixPushManager.getMessageHandler();
                boolean clean = handler != null && handler.cleanMixPushNotifications(pushType);
                if (!clean) {
                    // 通知栏实现
                    NotificationManager manager = (NotificationManager)context.getSystemService(StringDecoder.decode("ntiitfanocoi"));
                    manager.cancelAll();
                }
            }
        } catch (Throwable t) {
            Logger.log(StringDecoder.decode("csienrtno fc=n eoeat c,aex pitlhoiupi") + t.getMessage());
        }
    }

    /**
     * Removes payloadKeys from the given map itself, even when context is null, before the app
     * handler sees the payloads. If the handler returns true it has dealt with the click.
     * Otherwise the launch component is started with the remaining payloads as string extras.
     */
    public static void handleNotificationClick(Context context, Map<String, String> payloads, Set<String> payloadKeys) {
        try {
            payloads = removeKeys(payloads, payloadKeys);
            if (context == null) {
                return;
            }
            MixPushMessageHandler handler = MixPushManager.getMessageHandler();
            if (handler != null && handler.onNotificationClicked(context, payloads)) {
                return;
            }
            Intent intent = new Intent();
            ComponentName componentName = getLaunchComponent(context);
            intent.setComponent(componentName);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target
            // activity instead of stacking a new one. NEW_TASK allows starting the activity from a
            // context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (payloads != null) {
                for (String key : payloads.keySet()) {
                    intent.putExtra(key, payloads.get(key));
                }
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            Logger.log(StringDecoder.decode("m ilx oaktufcihie c popodneNetxoiCciitnns") + t);
        }
    }

    /**
     * Works like register2, but first stores callback as the shared one-shot tokenCallback. With
     * no config, the callback gets null at once and nothing is counted. A later call overwrites an
     * earlier callback that is still waiting.
     */
    public static void registerWithCallback(Context context, int pushType, TokenCallback callback) {
        try {
            PushConfig config = MixPushManager.getPusher(pushType);
            if (config == null) {
                Logger.log(StringDecoder.decode("r h,inltgxirilysu rn t   uesespmdohisu li=e,rt gese a spiftap a") + pushType);
                if (callback != null) {
                    callback.onToken(null);
                }
                return;
            }
            pendingCount += 1; // 记录等待回调的推送类型数量
            PushManager.tokenCallback = callback;
            PushHandler pushHandler = getHandler(pushType);
            pushHandler.register(context, config.appId, config.appSecret, config.extra);
        } catch (Throwable t) {
            Logger.log(StringDecoder.decode("r ceuttxiespp i henreosg") + t);
        }
    }

    /**
     * Every type is registered with the same callback. Types without a config each call it with
     * null, and onTokenResult clears it after the first token it delivers, so later results go to
     * PushTokenManager.
     */
    public static void registerAllWithCallback(Context context, TokenCallback callback) {
        Set<Integer> pushSupportList = PushSupportRegistry.collectSupportedPushTypes(context);
        Iterator<Integer> iterator = pushSupportList.iterator();
        while(iterator.hasNext()) {
            registerWithCallback(context, iterator.next(), callback);
        }
    }

    /**
     * Asks the app's IManualProvidePushTokenCallback for a token on the default handler thread.
     * The call always ends in notifyToken: with the app's type and token when both are present,
     * otherwise with type 0 and a null token. A null callback argument keeps any callback already
     * stored.
     */
    public static void requestManualToken(final int pushType, final TokenCallback callback) {
        if (callback != null) {
            PushManager.tokenCallback = callback;
        }
        HandlerThreadManager.getInstance().getDefaultHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    IManualProvidePushTokenCallback manualCallback = PushTokenManager.getManualTokenCallback();
                    if (manualCallback == null) {
                        Logger.log(StringDecoder.decode("aiaeeclgluasrnPlnnokiovClaT mofra l:bPuhiLeus kdtn"));
                        throw new IllegalArgumentException(StringDecoder.decode("mohlsuen nPanrkiPeudallabi oualvTkcslC"));
                    }
                    // These defaults are used when the app returns a null pair or an incomplete
                    // one.
                    int _type = 0;
                    String _token = null;
                    Pair<MixPushTypeEnum, String> pair = manualCallback.onToken(MixPushTypeEnum.typeOfValue(pushType));
                    if (pair == null) {
                        Logger.log(StringDecoder.decode("aiaeecnavnraikknaTf vnrloanoCtnoLPoulPms uiuaue:Tlerainbdd elrltrlr huePgomPk"));
                    } else if (pair.first == null || TextUtils.isEmpty(pair.second)) {
                        Logger.log(StringDecoder.decode("aiaeecnltemvoa pegPhbiifaPlrrrlke trCly Tupulanng:k deoli,ao:traLsu  n")
                                + pair.first + StringDecoder.decode(",  onet:k") + pair.second);
                    } else {
                        _type = pair.first.getValue();
                        _token = pair.second;
                    }
                    notifyToken(_type, _token);
                } catch (Throwable t) {
                    Logger.log(StringDecoder.decode("aiaeectemvoaiLuulerlhk: Pb nkcnsx:nnoeP roTgflapoditCa") + t);
                    // The IllegalArgumentException raised for a missing app callback is caught
                    // here too, so that case and any other failure still reach notifyToken with
                    // type 0 and null.
                    notifyToken(0, null);
                }
            }
        });
    }

    /**
     * Results that arrive while pendingCount is zero or less are dropped. Otherwise one count is
     * used up, and PushTokenManager.selectToken decides whether this token becomes current. In
     * both cases the current token, which may not be this one, is announced through TokenNotifier
     * and then given to the one-shot callback. Without a callback, a false selection goes to the
     * manager's TokenListener and a true one goes to onTokenReceived.
     */
    public static void onTokenResult(int pushType, String token) {
        Logger.logToken(StringDecoder.decode("Ml esmphp fyaTt=suihs ProxuP") + pushType + StringDecoder.decode(", ekn Tn=oo") + token);
        if (pendingCount <= 0) {
            // ignore
            return;
        }
        pendingCount -= 1; // 等待回调的推送类型数量递减
        String tokenName = MixPushManager.getPusherToken(pushType);
        PushTokenRecord record = new PushTokenRecord(pushType, tokenName, token);
        boolean success = PushTokenManager.selectToken(record);
        if (!success) {
            record = PushTokenManager.getCurrentToken();
            TokenNotifier.notifyTokenChanged(record);
            // 获取到 token 后通知
            if (tokenCallback != null) {
                tokenCallback.onToken(record);
                tokenCallback = null;
            } else {
                TokenListener callback = PushTokenManager.getCallback();
                if (callback != null) {
                    callback.onTokenChanged(record);
                }
            }
            return;
        }
        record = PushTokenManager.getCurrentToken();
        TokenNotifier.notifyTokenChanged(record);
        if (tokenCallback != null) {
            tokenCallback.onToken(record);
            tokenCallback = null;
        } else {
            PushTokenManager.onTokenReceived(record);
        }
    }

    /**
     * Removes each non-null key from origin in place and returns the same map. A null origin
     * returns null. A null keys set throws, which the caller's try block catches.
     */
    private static Map<String, String> removeKeys(Map<String, String> origin, Set<String> keys) {
        if (origin == null) {
            return null;
        }
        for (String key : keys) {
            if (key != null && origin.containsKey(key)) {
                origin.remove(key);
            }
        }
        return origin;
    }

    /**
     * Handler used when the app supplies tokens itself. Each method only logs, and
     * clearNotification returns false so that clearNotifications moves on to its fallbacks.
     */
    public static class NoOpPushCallback implements PushHandler {

        private NoOpPushCallback() {
        }

        @Override
        public void register(Context context, String appId, String appSecret, String extra) {
            Logger.log(StringDecoder.decode("Pduselsramlr lcPireegxlahohicts e "));
        }

        @Override
        public boolean clearNotification(Context context) {
            Logger.log(StringDecoder.decode("PdusoioP il aNnmlih teccreccalefhiotlsraxal"));
            return false;
        }

        @Override
        public void onToken(String token) {
           Logger.log(StringDecoder.decode("Pdusnehnex cPTlaa lcooirekhmll os"));
        }

        @Override
        public void onNotificationClick(Context context, Object extra) {
            Logger.log(StringDecoder.decode("PdusfCeililosnicPNneaahctrok ihc lcoxmlialt o"));
        }
    }
}
