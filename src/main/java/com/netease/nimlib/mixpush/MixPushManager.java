/*
 * Holds the push state shared by the push module in static fields: the app context, the status-bar
 * config, the message handler, the MixPushConfig, and one PushConfig per push type code from 5 to
 * 11. setConfig builds a PushConfig only for each type whose required values are all non-empty.
 * getPusher, getPusherToken, isSupported and isFcmEnabled read those configs, so their answers
 * depend on setConfig having run. The getters for context, status-bar config and content type fall
 * back to SdkContext when nothing was set here.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.model.PushConfig;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

public class MixPushManager {
    private static StatusBarNotificationConfig statusBarConfig;
    private static MixPushConfig config;
    private static Context appContext;
    /**
     * The per-type configs stay null until setConfig finds complete values for that type;
     * getPusher shows which code maps to which field.
     */
    private static PushConfig xiaomiPusher;
    private static PushConfig huaweiPusher;
    private static PushConfig meizuPusher;
    private static MixPushMessageHandler messageHandler;

    private static PushConfig fcmPusher;
    private static PushConfig vivoPusher;
    private static PushConfig oppoPusher;
    private static PushConfig honorPusher;

    public static void setContext(Context context) {
        MixPushManager.appContext = context;
    }

    /**
     * Maps type codes 5 to 11 to their configs. Any other code, or a type that setConfig skipped,
     * gives null, which isSupported turns into false.
     */
    public static PushConfig getPusher(int type) {
        switch (type) {
            case 5:
                return xiaomiPusher;
            case 7:
                return meizuPusher;
            case 6:
                return huaweiPusher;
            case 8:
                return fcmPusher;
            case 9:
                return vivoPusher;
            case 10:
                return oppoPusher;
            case 11:
                return honorPusher;
            default:
                return null;
        }
    }

    /**
     * Returns the SDK options' customPushContentType, which can itself be null; only missing
     * options give the default below.
     */
    public static String getContentType() {
        SDKOptions options = SdkContext.getOptions();
        if (options == null) {
            return StringDecoder.decode("");
        }
        return options.customPushContentType;
    }

    public static void setStatusBarConfig(StatusBarNotificationConfig statusBarConfig) {
        MixPushManager.statusBarConfig = statusBarConfig;
    }

    /**
     * A config set here takes priority. When none is set, options.statusBarNotificationConfig is
     * looked up on each call rather than cached.
     */
    public static StatusBarNotificationConfig getStatusBarConfig() {
        StatusBarNotificationConfig statusBarNotificationConfig = statusBarConfig;
        if (statusBarNotificationConfig == null) {
            SDKOptions options = SdkContext.getOptions();
            if (options == null) {
                return null;
            }
            statusBarNotificationConfig = options.statusBarNotificationConfig;
        }

        return statusBarNotificationConfig;
    }

    public static void setMessageHandler(MixPushMessageHandler messageHandler) {
        MixPushManager.messageHandler = messageHandler;
    }

    /**
     * Prefers the context from setContext and otherwise uses SdkContext's app context, which can
     * also be null, a case buildDeviceJson allows for.
     */
    public static Context getContext() {
        Context context = appContext;
        return context == null ? SdkContext.getAppContext() : context;
    }

    /**
     * Uses the same type mapping as getPusher and returns null for unknown codes, unconfigured
     * types, or a config without a token.
     */
    public static String getPusherToken(int pusher) {
        PushConfig pushConfig = null;
        switch (pusher) {
            case 5:
                pushConfig = xiaomiPusher;
                break;
            case 6:
                pushConfig = huaweiPusher;
                break;
            case 7:
                pushConfig = meizuPusher;
                break;
            case 8:
                pushConfig = fcmPusher;
                break;
            case 9:
                pushConfig = vivoPusher;
                break;
            case 10:
                pushConfig = oppoPusher;
                break;
            case 11:
                pushConfig = honorPusher;
                break;
            default:
                return null;
        }
        return pushConfig != null ? pushConfig.token : null;
    }

    /**
     * Stores config even when it is null. Configs built earlier are never cleared: a null config
     * returns before touching them, and a later call with fewer values leaves the earlier configs
     * in place.
     */
    public static void setConfig(MixPushConfig config) {
        MixPushManager.config = config;
        if (config == null) {
            Logger.error(StringDecoder.decode("m nusolig ci xihn tif up=nl"));
            return;
        }
        // Types 5 and 7 need an app id, key and certificate name, and use the four-argument
        // constructor.
        if (!anyEmpty(config.xmAppId, config.xmAppKey, config.xmCertificateName)) {
            Logger.error(StringDecoder.decode("miriiis pmugnrsx ee httx"));
            xiaomiPusher = new PushConfig(5, config.xmAppId, config.xmAppKey, config.xmCertificateName);
        }
        if (!anyEmpty(config.mzAppId, config.mzAppKey, config.mzCertificateName)) {
            Logger.error(StringDecoder.decode("miriiis pzugnrsm ee httx"));
            meizuPusher = new PushConfig(7, config.mzAppId, config.mzAppKey, config.mzCertificateName);
        }
        // Type 6 needs only an id and certificate name; null is passed in place of the key.
        if (!anyEmpty(config.hwAppId, config.hwCertificateName)) {
            Logger.error(StringDecoder.decode("miriiis pwugnrsh ee httx"));
            huaweiPusher = new PushConfig(6, config.hwAppId, null, config.hwCertificateName);
        }

        // Types 8, 9 and 11 need only a certificate name and use the two-argument constructor.
        if (!TextUtils.isEmpty(config.fcmCertificateName)) {
            Logger.error(StringDecoder.decode("mi rnepfett xr usiihmcsgi"));
            fcmPusher = new PushConfig(8, config.fcmCertificateName);
        }

        if (!TextUtils.isEmpty(config.vivoCertificateName)) {
            Logger.error(StringDecoder.decode("mioe  itihesgirv upnitsvxr"));
            vivoPusher = new PushConfig(9, config.vivoCertificateName);
        }
        // Type 10 needs four values, including a secret, and uses the five-argument constructor.
        if (!anyEmpty(config.oppoAppId, config.oppoAppKey, config.oppoAppSercet, config.oppoCertificateName)) {
            Logger.error(StringDecoder.decode("mioe  itihesgirp upnptsoxr"));
            oppoPusher = new PushConfig(10, config.oppoAppId, config.oppoAppKey, config.oppoAppSercet, config.oppoCertificateName);
        }
        if (!TextUtils.isEmpty(config.honorCertificateName)) {
            Logger.error(StringDecoder.decode("miothnenrpoihx  se trisugir"));
            honorPusher = new PushConfig(11, config.honorCertificateName);
        }
    }

    /**
     * Returns true when the array is null or any element is null or empty. ("a", "") gives true,
     * ("a", "b") gives false, and no arguments at all gives false.
     */
    public static boolean anyEmpty(String... params) {
        if (params == null) {
            return true;
        }
        for (String str : params) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a type code that getPusher maps and that setConfig has configured.
     */
    public static boolean isSupported(int pusher) {
        return getPusher(pusher) != null;
    }

    public static MixPushConfig getConfig() {
        return config;
    }

    /**
     * True once setConfig has received a non-empty FCM certificate name; nothing in this class
     * sets it back to null.
     */
    public static boolean isFcmEnabled() {
        return fcmPusher != null;
    }

    public static MixPushMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
