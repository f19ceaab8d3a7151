/*
 * Implements the mix-push service calls by passing each request, with the current transaction, to
 * PushTokenManager or the session layer. Outcomes therefore arrive through that transaction, and
 * every asynchronous method returns null instead of a future. The do-not-disturb and
 * show-no-detail setters both edit the settings object taken from BizManager and send it whole in
 * a NoDisturbRequest; the getters read those settings back. The FCM helpers only inspect intent
 * extras.
 */
package com.netease.nimlib.mixpush.service;

import StringDecoder.StringDecoder;

import android.content.Intent;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.NoDisturbSettings;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.command.NoDisturbRequest;
import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.AuthState;
import com.netease.nimlib.mixpush.PushTokenManager;
import com.netease.nimlib.util.NetworkUtils;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

public class MixPushServiceImpl extends AttachmentParser implements MixPushService {

    @Override
    public InvocationFuture<Void> registerPush(boolean isNim) {
        int vendor = PushTokenManager.getVendorTypeFor(isNim);
        // A vendor type of 0 ends the call: result code 2 is posted at once and no token request
        // is made.
        if (vendor == 0) {
            getTransaction().setResultCode(2).post();
            return null;
        }
        // The first argument is fixed to true here, whereas enable passes the caller's flag.
        PushTokenManager.requestPushTokenWithRetry(true, getTransaction(), vendor);
        return null;
    }

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        PushTokenManager.requestPushToken(enable, getTransaction());
        return null;
    }

    @Override
    public boolean isEnable() {
        return BizManager.isMixPushEnable();
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean open, String startTime, String endTime) {
        // 未登录且网络不可用时不进行设置
        if (AuthState.getStatus() != StatusCode.LOGINED && !NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            // Reached only when the user is not logged in and the network is also unavailable;
            // either condition alone still lets the request go out.
            TaggedLogger.logInfo(StringDecoder.decode("ssfeootrfeKebinli siudDoaSD,fn C:oflnnar  gie t"));
            getTransaction().setResultCode(1).post();
            return null;
        }
        // The settings are changed before sending and the request carries the whole object, so
        // show-no-detail and any other stored fields travel with the new times.
        NoDisturbSettings settings = BizManager.getNoDisturbSettings();
        settings.setOpen(open);
        settings.setStartTime(startTime);
        settings.setStopTime(endTime);
        NoDisturbRequest request = new NoDisturbRequest(settings);
        // The transaction is attached to the request rather than posted, so this method posts no
        // result on this path.
        request.setAttachment(getTransaction());
        SessionManager.getInstance().send(request);
        return null;
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        NoDisturbSettings settings = BizManager.getNoDisturbSettings();
        return settings;
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean hide) {
        // No login or network check is made here, unlike in setPushNoDisturbConfig.
        NoDisturbSettings settings = BizManager.getNoDisturbSettings();
        settings.setShowNoDetail(hide);
        NoDisturbRequest request = new NoDisturbRequest(settings);
        request.setAttachment(getTransaction());
        SessionManager.getInstance().send(request);
        return null;
    }

    @Override
    public boolean isPushShowNoDetail() {
        return BizManager.getNoDisturbSettings().isShowNoDetail();
    }

    @Override
    public boolean isPushNoDisturbConfigExist() {
        NoDisturbSettings settings = BizManager.getNoDisturbSettings();
        return settings != null && settings.hasConfig();
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        // Both extras must be present; either one alone is not treated as an FCM intent.
        return intent != null && intent.hasExtra(StringDecoder.decode("nmi")) && intent.hasExtra(StringDecoder.decode("payload"));
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        // Returns null when there is no intent or the intent has no extras bundle.
        if (intent != null && intent.getExtras() != null) {
            return intent.getExtras().getString(StringDecoder.decode("payload"));
        }
        return null;
    }
}
