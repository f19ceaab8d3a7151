/*
 * Keeps the process-wide mixed-push state (enabled flag, push type, preferences) and sends the
 * device's push token to the server. onLoginInfo passes a login message to initialize, which
 * stores that state, may upload an empty token, resets the token through refresh and, when
 * BizManager reports mixed push on, registers with the push platforms. It then routes each token
 * from PushTokenManager into onPushToken. Uploads run on the shared executor and hold the
 * one-permit tokenSemaphore from the request until the server replies, so each upload waits up to
 * 30 seconds for the previous reply.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.thread.PriorityExecutor;
import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.ipc.session.IpcMessage2;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.platform.PushManager;
import com.netease.nimlib.mixpush.platform.PushSupportRegistry;
import com.netease.nimlib.mixpush.model.PushTokenRecord;
import com.netease.nimlib.plugin.UpdateTokenCallback;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class MixPushManager2 {

    /**
     * 上传推送token使用的执行器
     */
    protected static PriorityExecutor executor = new PriorityExecutor(StringDecoder.decode("QheaeroorhxsttuCuE_PcC"), PriorityExecutor.singleThreadConfig, true);
    //是否使用混合推送
    private static boolean mixPushEnabled;
    //混合推送使用的推送服务
    private static int pushType;
    private static SharedPreferences prefs = null;
    /**
     * One permit, taken in uploadToken before a request and given back in that request's server
     * callback.
     */
    private static Semaphore tokenSemaphore = new Semaphore(1);

    /**
     * 是否使用混合推送服务
     *
     * @return true表示使用，false表示不使用或未初始化
     */
    public static final boolean isMixPushEnabled() {
        return mixPushEnabled;
    }

    public static final int getPushType() {
        return pushType;
    }

    /**
     * 重置推送token，BizManager不允许时跳过
     */
    public static void refresh() {
        // When BizManager says to skip, the current token is left untouched.
        if (BizManager.shouldSkipTokenReset()) {
            return;
        }

        PushTokenManager.resetToken();
    }

    public static final void disable() {
        Logger.info(StringDecoder.decode("anhdsyattshe ee f,oc tfsss eulaPr "));
        mixPushEnabled = false;
    }

    public static final void onLoginInfo(IpcMessage2 msg) {
        if (msg == null) {
            return;
        }
        Logger.info(StringDecoder.decode("ag a itlp=,si nexrfhstem tuo") + msg);
        String account = msg.getText();
        // accountChanged becomes true only when the message text and the stored device id are both
        // non-empty and differ; an empty value on either side counts as unchanged.
        boolean accountChanged = false;
        String localAccount = DeviceIdStore.getDeviceId();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(localAccount) && !account.equals(localAccount)) {
            accountChanged = true;
        }
        // BizManager's mixed-push flag is passed as initialize's firstInit argument and decides
        // between registering and uploading an empty token.
        boolean bothFirst = BizManager.isMixPushOn();
        int push = msg.getCode();
        initialize(MixPushManager.getContext(), push, msg.isFlag(), accountChanged, bothFirst);
        // From here on, every token PushTokenManager reports goes to onPushToken.
        PushTokenManager.setCallback(new TokenListener() {
            @Override
            public void onTokenReceived(PushTokenRecord pushTokenRecord) {
                onPushToken(pushTokenRecord);
            }
        });
    }

    //上传Token服务器
    private static void uploadToken(final PushTokenRecord record) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Without the IQChat interact the token cannot be sent, so the upload is dropped
                // before any permit is taken.
                IQChatInteract interact = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
                if (interact == null) {
                    Logger.info(StringDecoder.decode("cittgtemu,lant nqnio  ep hshuexop iinekdecpmoc d ubmns"));
                    return;
                }
                boolean acquired = false;
                try {
                    // Waits at most 30 seconds for the previous upload's reply; on timeout or
                    // interrupt the upload still goes ahead, without a permit.
                    acquired = MixPushManager2.getTokenSemaphore().tryAcquire(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The callback releases only a permit that was actually taken, so the count never
                // rises above one.
                final boolean holdsPermit = acquired;
                Logger.info(StringDecoder.decode("citmu: npm mieko hstox") + record);
                String pushToken = StringDecoder.decode("");
                String pushTokenName = StringDecoder.decode("");
                // A null record sends an empty name and an empty token.
                if (record != null) {
                    pushToken = record.getToken();
                    pushTokenName = record.getTokenName();
                }
                interact.updatePushToken(pushTokenName, pushToken, new UpdateTokenCallback() {
                    @Override
                    public void onResult(BaseResponse response) {
                        Logger.info(StringDecoder.decode("cit mpnlxetuntkmoio ur h sm eso"));
                        if (holdsPermit) {
                            MixPushManager2.getTokenSemaphore().release();
                        }
                        if (response.isHttpOk()) {
                            // Saving happens only on HTTP success; for a null record this clears
                            // the stored token.
                            PushTokenRecord.save(record);
                            Logger.info(StringDecoder.decode("citcythupmksm sietpexc  omes ,osu=n ")
                                    + (record == null ? null : record.getPushTypeValue()));
                        } else {
                            Logger.info(StringDecoder.decode("citir=xkdct eomnrmoei  u  ,premdlaoohsef ") + response.getHttpStatus());
                        }
                    }
                });
            }
        };
        executor.execute(runnable);
    }

    /**
     * Example: with enabled true and firstInit false, a null record is uploaded, the token is
     * reset, and no registration happens. With enabled true and firstInit true, the token is
     * reset, the stored record is cleared if the account changed, and registration starts.
     */
    private static final void initialize(Context context, int push, boolean enabled, boolean accountChanged, boolean firstInit) {
        prefs = BizManager.getPreferences();
        pushType = push;
        mixPushEnabled = enabled;
        boolean hasPushSupport = true;
        // An empty list of supported push types is only logged; initialization continues.
        if (PushSupportRegistry.collectSupportedPushTypes(context).isEmpty()) {
            hasPushSupport = false;
            Logger.info(StringDecoder.decode("ailnnpLcetrnunpgseforolotpn  :u tihoravus em"));
        }
        Logger.info(StringDecoder.decode("aiTrutpehg y :seoLpnf") + push + StringDecoder.decode(" esuh sadPh") + enabled + StringDecoder.decode(" hegev ddcnaieC") + accountChanged + StringDecoder.decode(" acdbElneolla ") + firstInit + StringDecoder.decode(" v SopEctrllpuaon") + hasPushSupport);
        if (enabled && !firstInit) {
            uploadToken(null);
        }
        // Runs on every initialize, whichever branch follows.
        refresh();
        if (firstInit) {
            // The stored record survives re-login by the same account and is cleared only on an
            // account change.
            if (accountChanged) {
                //清除token记录
                PushTokenRecord.save(null);
            }
            MixPushConfig config = MixPushManager.getConfig();
            //启用push服务
            if (config != null && config.autoSelectPushType) {
                PushManager.registerAll(context);
            } else {
                PushManager.register2(context, pushType);
            }
        }
    }

    public static final void enqueueToken(boolean push, Invocation invocation) {
        PushRequestQueue.getInstance().enqueue(push, invocation);
    }

    public static final void onPushToken(PushTokenRecord record) {
        // The checks run in order. Push type 0 drops the token. A null or invalid token clears the
        // record and uploads an empty token even when mixed push is off. A valid token is uploaded
        // only while BizManager reports mixed push on.
        if (pushType == 0) {
            //push类型为0时不上传token
            return;
        }
        if (record == null || !record.isValid()) {
            PushTokenRecord.save(null);
            uploadToken(null);
            return;
        }
        if (!BizManager.isMixPushOn()) {
            return;
        }
        uploadToken(record);
    }

    public static Semaphore getTokenSemaphore() {
        return tokenSemaphore;
    }
}
