/*
 * Keeps process-wide push-token state: the enabled flag and push type set by initPush, the chosen
 * PushTokenRecord, an optional TokenListener and a one-permit semaphore shared by report sends.
 * handleIpcMessage feeds initPush, either at once or after a 300 ms delay through startPush.
 * initPush logs the setup, may send an empty report, clears the chosen token, and then either asks
 * PushManager for a manual token or registers vendor push when logged in. Tokens come back through
 * onTokenReceived, which forwards them to the listener and reports them to the server in the
 * background, while selectToken decides which received token becomes current. Explicit token
 * requests are handed to PushTokenRequester's queue.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.result.ResponseResult;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.device.DeviceInfo2;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.ipc.session.IpcMessage2;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.fcm.FcmHelper;
import com.netease.nimlib.mixpush.hw.check.HuaweiPushChecker;
import com.netease.nimlib.mixpush.request.RegisterPacketBuilder;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.platform.PushSupportRegistry;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.thread.HandlerThreadManager;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.mixpush.IManualProvidePushTokenCallback;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class PushTokenManager {
    // 推送是否开启
    private static boolean enabled;

    // 推送类型
    private static int pushType;
    /**
     * One permit shared by every reportTokenAsync send, so a report waits up to 30 seconds for the
     * previous report's response before sending.
     */
    private static Semaphore tokenSemaphore = new Semaphore(1);
    /**
     * Token chosen by selectToken; resetToken empties it, and isInvalid() is the test for nothing
     * chosen yet.
     */
    private static PushTokenRecord currentToken = new PushTokenRecord();
    private static TokenListener callback;
    private static SharedPreferences preferences;

    private static IManualProvidePushTokenCallback manualTokenCallback;

    public static TokenListener getCallback() {
        return callback;
    }

    public static IManualProvidePushTokenCallback getManualTokenCallback() {
        return manualTokenCallback;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static void resetToken() {
        currentToken.reset();
    }

    /**
     * Matches the manufacturer against decoded brand constants and returns 0 for an empty
     * manufacturer and 8 for any unmatched brand. For the constant tested in both the type-6 and
     * type-11 branches, isHonorPushSupported picks the branch. The type-6 branch still leaves 0
     * unless both isHuaweiPushSupported and isHuaweiServicesAvailable pass.
     */
    public static int getVendorType() {
        // 按设备厂商确定推送类型
        String brand = DeviceInfo2.getManufacturer();
        if (CommonUtils.isEmpty(brand)) {
            return 0;
        }
        // The comparisons below use equals, so the manufacturer is lowercased first to ignore its
        // case.
        brand = brand.toLowerCase();

        int pushType = 0;
        if (brand.equals(StringDecoder.decode("xamiio"))) {
            pushType = 5;
        } else if (brand.equals(StringDecoder.decode("mziue"))) {
            pushType = 7;
        } else if (brand.equals(StringDecoder.decode("viov"))) {
            pushType = 9;
        } else if (brand.equals(StringDecoder.decode("opop")) ||
                brand.equals(StringDecoder.decode("oneplus")) ||
                brand.equals(StringDecoder.decode("rameel"))) {
            pushType = 10;
        } else if (brand.equals(StringDecoder.decode("haeuiw")) || (
                brand.equals(StringDecoder.decode("honro")) && !isHonorPushSupported(MixPushManager.getContext()))) {
            if (isHuaweiPushSupported() && isHuaweiServicesAvailable(MixPushManager.getContext())) {
                pushType = 6;
            }
        } else if (brand.equals(StringDecoder.decode("honro")) && isHonorPushSupported(MixPushManager.getContext())) {
            pushType = 11;
        } else {
            pushType = 8;
        }
        Logger.info(StringDecoder.decode("g o t   lpaetmhpcoesrfuly") + pushType);
        return pushType;
    }

    public static final void disable() {
        Logger.info(StringDecoder.decode("anhdsyattshe ee f,oc tfsss eulaPr "));
        enabled = false;
    }

    /**
     * Sends nothing to the server: with a chosen token it only asks PushManager to clear
     * notifications for that token's push type, and with none it returns.
     */
    public static final void uploadToken() {
        if (currentToken.isInvalid()) {
            return;
        }

        PushManager.clearNotifications(MixPushManager.getContext(), currentToken.getPushTypeValue());
    }

    /**
     * Catches any Throwable, so a vendor SDK class missing from the classpath yields false instead
     * of a crash.
     */
    private static boolean isHuaweiPushSupported() {
        try {
            HuaweiPushChecker huaweiPushChecker = new HuaweiPushChecker();
            boolean isSupport = huaweiPushChecker.isSupported();
            Logger.info(StringDecoder.decode(" eph:Vprsou isEuusersSiPoiunttlrm ") + isSupport);
            return isSupport;
        } catch (Throwable e) {
            Logger.info(StringDecoder.decode(" ephisrriprVt:nei oroussuomuSEPr") + e);
        }
        return false;
    }

    public static void setCallback(TokenListener callbackTemp) {
        callback = callbackTemp;
    }

    /**
     * Only result code 0 counts as available; any other code or a thrown Throwable gives false.
     */
    private static boolean isHuaweiServicesAvailable(Context context) {
        try {
            int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
            Logger.info(StringDecoder.decode(" iev :MvluaSileceHrluesiboabeistaAriel sw") + result);
            return result == 0;
        } catch (Throwable e) {
            Logger.info(StringDecoder.decode(" iev ioiarevb:iArMsolluescHibrlrSaewaee ") + e);
            return false;
        }
    }

    /**
     * Sends a register packet for the record on a background thread; the record may be null, as
     * initPush and onTokenReceived pass it. Only an HTTP-OK response stores the record through
     * PushTokenRecord.saveUploaded; other responses just log the status.
     */
    private static void reportTokenAsync(final PushTokenRecord recored) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                boolean acquired = false;
                try {
                    // After 30 seconds the send goes ahead whether or not the permit was
                    // obtained; only an obtained permit is released on response.
                    acquired = getTokenSemaphore().tryAcquire(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Copied to a final local so the response callback releases only a permit this
                // thread really took; releasing one it never got would raise the count above one.
                final boolean hasPermit = acquired;
                Logger.info(StringDecoder.decode("citmu: npm mieko hstox") + recored);
                SessionManager.getInstance().send(new ResponseCallback(new RegisterPacketBuilder(recored)) {
                    @Override
                    public void onResponse(BaseResponse response) {
                        Logger.info(StringDecoder.decode("cit mpnlxetuntkmoio ur h sm eso"));

                        if (hasPermit) {
                            getTokenSemaphore().release();
                        }
                        // The cast assumes the register response is a ResponseResult; the permit
                        // has already been released by this point.
                        ResponseResult result = (ResponseResult) response;
                        if (result.isHttpOk()) {
                            PushTokenRecord.saveUploaded(recored);
                            Logger.info(StringDecoder.decode("citcythupmksm sietpexc  omes ,osu=n ") + (recored == null ? null : recored.getPushTypeValue()));
                        } else {
                            Logger.info(StringDecoder.decode("citir=xkdct eomnrmoei  u  ,premdlaoohsef ") + result.getHttpStatus());
                        }
                    }
                });
            }
        });
    }


    /**
     * Entry used by the delayed path in handleIpcMessage; it only forwards to initPush.
     */
    public static void startPush(Context context, int code, boolean flag, boolean clearTokenFlag, boolean isLogin) {
        initPush(context, code, flag, clearTokenFlag, isLogin);
    }

    public static void setManualTokenCallback(IManualProvidePushTokenCallback callback) {
        Logger.info(StringDecoder.decode("sldkaaoTbnin Po:rCMukecPteyullelhsaav") + callback);
        manualTokenCallback = callback;
    }

    /**
     * Returns true when the candidate replaces the current token. Null or invalid candidates never
     * win, and any valid candidate wins when nothing is chosen. Otherwise the configured push type
     * has priority, then getVendorType(). For example, with pushType 6 and a current token of type
     * 8, a type-6 candidate replaces it, while a current type-6 token is kept whatever arrives.
     */
    public static boolean selectToken(PushTokenRecord pushToken) {
        if (pushToken == null || pushToken.isInvalid()) {
            return false;
        }
        if (currentToken.isInvalid()) {
            Logger.info(String.format(StringDecoder.decode("cuom%ck%anrseonttrsr  hfe et  ong "), currentToken, pushToken));
            currentToken = pushToken;
            return true;
        }
        int pushType = getPushType();

        if (currentToken.getPushTypeValue() == pushType) {
            return false;
        }
        if (pushToken.getPushTypeValue() == pushType) {
            Logger.info(String.format(StringDecoder.decode("cuom%ck%anrseonttrsr  hfe et  ong "), currentToken, pushToken));
            currentToken = pushToken;
            return true;
        }
        int vendorType = getVendorType();
        if (currentToken.getPushTypeValue() == vendorType) {
            return false;
        }
        if (pushToken.getPushTypeValue() == vendorType) {
            Logger.info(String.format(StringDecoder.decode("cuom%ck%anrseonttrsr  hfe et  ong "), currentToken, pushToken));
            currentToken = pushToken;
            return true;
        }
        return false;
    }

    /**
     * Sets pushType and enabled, which onTokenReceived and selectToken read, so token handling
     * depends on this having run.
     */
    private static final void initPush(Context context, int code, boolean flag, boolean clearTokenFlag, boolean isLogin) {
        preferences = BizManager.getSharedPreferences();
        pushType = code;
        enabled = flag;

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("aiTrutpehg y :seoLpnf"));
        sb.append(pushType);
        sb.append(StringDecoder.decode(" esuh sadPh"));
        sb.append(enabled);
        sb.append(StringDecoder.decode(" hegev ddcnaieC"));
        sb.append(clearTokenFlag);
        sb.append(StringDecoder.decode(" acdbElneolla "));
        sb.append(isLogin);
        Logger.info(sb.toString());

        // An enabled start while logged out sends a report with a null record before any token
        // exists.
        if (enabled) {
            if (!isLogin) {
                reportTokenAsync(null);
            }
        }

        // Cleared on every init, so selectToken accepts the next valid token unconditionally.
        resetToken();

        MixPushConfig mixPushConfig = MixPushManager.getConfig();
        // With manualProvidePushToken the token comes from the app, and none of the vendor
        // registration or login-dependent steps below run.
        if (mixPushConfig != null && mixPushConfig.manualProvidePushToken) {
            PushManager.requestManualToken(pushType, null);
            return;
        }

        //注册Push
        if (PushSupportRegistry.collectSupportedPushTypes(context).isEmpty()) {
            Logger.info(StringDecoder.decode("ailnnsdnprsro oufleieoiuLh r p eentm:nsctogu tapv"));
        } else {
            Logger.info(StringDecoder.decode("ailnnpt snsfl trguet:v Lhsoioaio cperemouep drn"));
        }
        // Vendor registration happens only when logged in. clearTokenFlag first drops the saved
        // uploaded token. autoSelectPushType registers every supported vendor; otherwise only
        // pushType is registered.
        if (isLogin) {
            if (clearTokenFlag) {
                PushTokenRecord.saveUploaded(null);
            }
            if (mixPushConfig != null && mixPushConfig.autoSelectPushType) {
                PushManager.registerAll(context);
            } else {
                PushManager.register2(context, pushType);
            }
        }
    }

    /**
     * Any Throwable from the Honor client, such as a missing SDK, counts as not supported.
     */
    private static boolean isHonorPushSupported(Context context) {
        try {
            //荣耀
            return HonorPushClient.getInstance().checkSupportHonorPush(context);
        } catch (Throwable e) {
            Logger.info(StringDecoder.decode(" MraeHlsesevrrc oeoianiolbriSi:ovlberA") + e);
        }
        return false;
    }

    public static final void handleIpcMessage(final IpcMessage2 msg) {
        if (msg == null) {
            return;
        }

        Logger.info(StringDecoder.decode("ag a itlp=,si nexrfhstem tuo") + msg);

        String text = msg.getText();

        String deviceId = DeviceIdStore.getDeviceId();
        // True only when the message text and the stored device id are both non-empty and differ.
        // For example, text "a" with stored id "b" gives true, while an empty text gives false.
        final boolean clearTokenFlag = !TextUtils.isEmpty(text)
                && !TextUtils.isEmpty(deviceId)
                && !text.equals(deviceId);

        final boolean isLogin = BizManager.isLoggedIn();
        final int code = msg.getCode();

        final Context context = MixPushManager.getContext();

        // Codes MixPushManager supports are initialised at once. Others go through startPush after
        // 300 ms on the main handler, using the login state and flags captured on arrival.
        if (MixPushManager.isSupported(code)) {
            initPush(context, code, msg.isFlag(), clearTokenFlag, isLogin);
        } else {
            HandlerThreadManager.getMainHandler(context).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPush(context, code, msg.isFlag(), clearTokenFlag, isLogin);
                }
            }, 300);
        }

    }

    /**
     * The listener sees every token, even those the checks below drop. With pushType 0 nothing is
     * reported. A null or invalid token clears the saved upload and reports a null record whether
     * or not the user is logged in. A valid token is reported only while logged in.
     */
    public static final void onTokenReceived(PushTokenRecord pushToken) {

        if (callback != null) {
            callback.onTokenReceived(pushToken);
        }

        if (pushType == 0) {
            Logger.info(StringDecoder.decode("cott oeeeBTr E,sSkeA p urqeynIi uTDnosbL"));
            return;
        }

        if (pushToken == null || !pushToken.isValid()) {
            PushTokenRecord.saveUploaded(null);
            reportTokenAsync(null);
            return;
        }

        if (!BizManager.isLoggedIn()) {
            return;
        }
        reportTokenAsync(pushToken);
    }

    /**
     * vendorType -1 makes PushTokenRequester use getPushType() and upload the token it receives.
     */
    public static final void requestPushToken(boolean fromUser, Invocation callback) {
        PushTokenRequester.getInstance().enqueue(fromUser, callback, -1);
    }

    /**
     * An explicit vendorType skips the offline early exit in processRequest, and a token obtained
     * for it is not uploaded.
     */
    public static void requestPushTokenWithRetry(boolean fromUser, Invocation callback, int vendorType) {
        PushTokenRequester.getInstance().enqueue(fromUser, callback, vendorType);
    }

    /**
     * Unlike getVendorType, this compares the uppercased manufacturer without checking vendor SDK
     * availability. A null manufacturer is replaced by a decoded constant before uppercasing to
     * avoid a null dereference. On a retry, type 8 is forced when FcmHelper reports availability
     * 2.
     */
    public static int getVendorTypeFor(boolean isRetry) {
        // 按设备厂商确定推送类型
        String brand = DeviceInfo2.getManufacturer();
        String upperBrand = (brand == null ? StringDecoder.decode("") : brand).toUpperCase();
        int type;

        if (upperBrand.equals(StringDecoder.decode("XAMIIO"))
                || upperBrand.equals(StringDecoder.decode("BRAKASKLHC"))) {
            type = 5;
        } else if (upperBrand.equals(StringDecoder.decode("HAEUIW"))
                || upperBrand.equals(StringDecoder.decode("PTCA"))) {
            type = 6;
        } else if (upperBrand.equals(StringDecoder.decode("HONRO"))) {
            type = 11;
        } else if (upperBrand.equals(StringDecoder.decode("MZIUE"))) {
            type = 7;
        } else if (upperBrand.equals(StringDecoder.decode("VIOV"))) {
            type = 9;
        } else if (upperBrand.equals(StringDecoder.decode("OPOP"))
                || upperBrand.equals(StringDecoder.decode("ONEPLUS"))
                || upperBrand.equals(StringDecoder.decode("RAMEEL"))) {
            type = 10;
        } else {
            type = 8;
        }

        boolean isFcmEnabled = (FcmHelper.getAvailability() == 2);
        if (isRetry && isFcmEnabled) {
            type = 8;
        }
        return type;
    }

    public static final int getPushType() {
        return pushType;
    }


    public static PushTokenRecord getCurrentToken() {
        return currentToken;
    }

    /**
     * The same instance reportTokenAsync acquires from and releases.
     */
    public static Semaphore getTokenSemaphore() {
        return tokenSemaphore;
    }
}
