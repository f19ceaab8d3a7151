/*
 * Handles the reply to a payment config request for one order. On failure it closes the loading
 * dialog, reports the exception text and shows a fixed error. On success it logs the order and
 * response, rejects a response whose status is not 1 or that lacks the UI type, default tran type,
 * default pMid group or a registered gateway. A valid response is cached to disk and copied into
 * the order's tran-type and pMid-group maps. Control then passes through the PayListener, either
 * straight to TranManager.startTran or, when KYC is required and no valid name and email exist, to
 * a stored KycContinuation and the contact screen.
 */
package checkout;

import StringDecoder.StringDecoder;

import img.contact.ContactActivity;

import app.cache2.DiskCache;
import app.data.JsonUtil;
import app.data.PayKeys;
import app.data.PayNotifier;
import app.dialog2.LoadingDialog;
import app.payment.gateway.PaymentGateway;
import app.logreport.LogReporter;
import app.ads.cache.ResponseListener;
import pay.KycContinuation;
import app.ads.PayListener;
import app.context2.Sdk;
import app.context2.TranManager;
import strings.StringAppender;
import util.KycHolder;
import app.device.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.TranOptionInfo;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SdkConfigCallback implements ResponseListener<ConfigResponse> {

    /**
     * Carries the order and listener; TranContext's constructor only accepts a PayListener, so the
     * callback here is a PayListener or null.
     */
    public final TranContext request;

    /**
     * Dismissed first in both callbacks so the dialog closes whichever path follows.
     */
    public final LoadingDialog progressDialog;

    public final Activity activity;

    public SdkConfigCallback(TranContext request, LoadingDialog progressDialog, Activity activity) {
        this.request = request;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        progressDialog.dismiss();

        // A null exception gets a fixed fallback text so the report always carries a message.
        String errorMsg = e != null ? e.getMessage() : StringDecoder.decode("neoeorrw ktrr");
        TranOdr tranOdr = this.request.tranOdr;
        PayNotifier.reportPaying(activity, tranOdr, StringAppender.appendPair("gisaco  mifvteernfrg .ofre l ", new StringBuilder(), errorMsg));

        // The report keeps the exception detail, while the user is shown this fixed message
        // instead.
        errorMsg = StringDecoder.decode("newrrkr otero.");
        TranContext.Callback2 callback = this.request.callback;
        // showError is static, so the callback is only checked for presence and is never invoked
        // here.
        if (null != callback) {
            TranManager.showError(errorMsg);
        }
    }

    @Override
    public void onSuccess(ConfigResponse response) {
        progressDialog.dismiss();

        TranOdr tranOdr = this.request.tranOdr;

        // Serialized once for the report; the same response is serialized again below for the
        // cache.
        String jsonString = JsonUtil.toJson(response);
        Logger.LogTag logTag = PayNotifier.defaultLogger;

        // The log report needs both the order and an activity as context; without either it is
        // skipped and processing continues.
        if (null != tranOdr && null != activity) {
            LogReporter.getInstance().report(activity, StringDecoder.decode("gcu_cn__fyaogteips"),
                    tranOdr.getUid(),
                    PayKeys.midKey, tranOdr.getMid(),
                    PayKeys.orderIdKey, tranOdr.getmOdrId(),
                    StringDecoder.decode("udi"), tranOdr.getUid(),
                    StringDecoder.decode("aonmtu"), tranOdr.getTranAmt(),
                    StringDecoder.decode("unti"), tranOdr.getUnit(),
                    StringDecoder.decode("pnoeh"), tranOdr.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"), tranOdr.getCallbackUrl(),
                    StringDecoder.decode("ci_daenhln"), tranOdr.getChannelId(),
                    PayKeys.orderNameKey, tranOdr.getOdrName(),
                    StringDecoder.decode("chcusemk"), tranOdr.getChecksum(),
                    StringDecoder.decode("rsletu"), jsonString,
                    PayKeys.signKey, PayKeys.channelKey);
        }

        TranContext.Callback2 callback = this.request.callback;
        // First gate: a null response or status, a status other than 1, or an empty UI type,
        // default tran type or default pMid group all report, show the error and return before
        // anything is cached. For example, status 0 stops here.
        if (null == response || null == response.getStatus()
                || response.getStatus().intValue() != 1
                || TextUtils.isEmpty(response.getUiType())
                || TextUtils.isEmpty(response.getDefaultSdkTranType())
                || TextUtils.isEmpty(response.getDefaultPMidGroup())) {
            String errorMsg = StringDecoder.decode("csdi.ifln g anovii");
            PayNotifier.reportPaying(activity, tranOdr, errorMsg);
            if (null != callback) {
                TranManager.showError(errorMsg);
            }
            return;
        }
        String sdkTranType = response.getDefaultSdkTranType();
        // Second gate: the default tran type must name a gateway held by one of the SDK modules;
        // otherwise the same error path runs.
        PaymentGateway payMethod = TranContext.findSdkType(sdkTranType);
        if (TextUtils.isEmpty(sdkTranType) || null == payMethod) {
            String errorMsg = StringDecoder.decode("csdi.ifln g anovii");
            PayNotifier.reportPaying(activity, tranOdr, errorMsg);
            if (null != callback) {
                TranManager.showError(errorMsg);
            }
            return;
        }
        // Caching happens only after both gates, so a rejected response never replaces a cached
        // config for this mid, country and channel.
        if (null != tranOdr) {
            // cache the config response
            String cacheKey = TranContext.buildCacheKey(tranOdr.getMid(),
                    tranOdr.getCountry(), tranOdr.getChannelId());
            String cacheValue = JsonUtil.toJson(response);
            DiskCache.getInstance(Sdk.application).put(cacheKey, cacheValue);
        }

        // First pass over the config list: each entry's view type becomes an option and its own
        // tran type is resolved to a gateway. Entries with no gateway, or whose gateway does not
        // support that option, are skipped. The rest register their tran type under the (option,
        // code) pair.
        if (null != tranOdr
                && null != response.getDefaultSdkTranType()
                && null != response.getConfigList()) {
            List<NativeListData> configList = response.getConfigList();
            if (null != configList && configList.size() > 0) {
                for (NativeListData configData : configList) {
                    TranOption option = TranContext.optionForViewType(configData.viewType);
                    String defaultSdkTranType = configData.sdkTranType;
                    PaymentGateway optionMethod = TranContext.findSdkType(defaultSdkTranType);
                    if (null == optionMethod || !optionMethod.supports(option)) {
                        continue;
                    }
                    // For the WALTS option the gateway's startTran result is also required to be
                    // true before the entry is registered.
                    if (option == TranOption.WALTS) {
                        if (optionMethod.startTran(option, configData.code)) {
                            TranOptionInfo optionInfo = new TranOptionInfo(option, configData.code);
                            tranOdr.putExtTranType(optionInfo, defaultSdkTranType);
                        }
                    } else {
                        TranOptionInfo optionInfo = new TranOptionInfo(option, configData.code);
                        tranOdr.putExtTranType(optionInfo, defaultSdkTranType);
                    }
                }
            }
        }

        // Second pass, independent of the first: every entry records its pMid group, whether or
        // not its gateway is registered or supports the option.
        if (null != tranOdr
                && null != response.getDefaultPMidGroup()
                && null != response.getConfigList()) {
            List<NativeListData> configList = response.getConfigList();
            if (null != configList && configList.size() > 0) {
                for (NativeListData configData : configList) {
                    TranOption option = TranContext.optionForViewType(configData.viewType);
                    // An empty code is replaced by a fixed decoded code, so all code-less entries
                    // of one option use the same key.
                    if (TextUtils.isEmpty(configData.code)) {
                        TranOptionInfo optionInfo = new TranOptionInfo(option, StringDecoder.decode("all"));
                        tranOdr.putExtPMidGroup(optionInfo, configData.pMidGroup);
                    } else {
                        TranOptionInfo optionInfo = new TranOptionInfo(option, configData.code);
                        tranOdr.putExtPMidGroup(optionInfo, configData.pMidGroup);
                    }
                }
            }
        }

        if (null != callback) {
            // The cast holds because the callback can only have been set from a PayListener.
            PayListener listener = (PayListener) callback;
            Activity refActivity = (Activity) listener.activityRef.get();
            TranManager manager = listener.callback;
            // The listener keeps a weak reference to the activity; once it is cleared only an
            // error is shown and no transaction starts.
            if (null == refActivity) {
                String errorMsg = StringDecoder.decode("au snl tlic");
                TranManager.showError(errorMsg);
            } else {
                String listenerTranType = response.getDefaultSdkTranType();
                TranOdr listenerOdr = listener.tranOdr;
                Activity hostActivity = listener.activity;
                if (null != listenerTranType && null != response.getDefaultPMidGroup()) {
                    // KYC applies only when the extra object exists and its flag is exactly 1; any
                    // other value starts the transaction directly below.
                    if (null != response.getExtObj() && response.getExtObj().getKyc() == 1) {
                        // KYC required: use the order's or cached user details, else collect them first
                        Logger.LogTag managerTag = TranManager.TAG;
                        Logger.logDebug(managerTag, StringDecoder.decode("Kp son CeiY"));
                        // The listener's resultCode is passed on as the request code to every
                        // startTran call in this branch.
                        int requestCode = listener.resultCode;
                        // Order details win when both name and email are non-empty and the email
                        // matches Android's EMAIL_ADDRESS pattern; the return skips the cache
                        // lookup.
                        if (!TextUtils.isEmpty(listenerOdr.getUserName()) && !TextUtils.isEmpty(listenerOdr.getEmail())) {
                            String email = listenerOdr.getEmail();
                            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                TranManager.startTran(response, hostActivity, listenerOdr, requestCode);
                                return;
                            }
                        }
                        // Fallback: name and email cached on disk under keys built per order by
                        // TranManager.buildKey. Both must be present and the email valid.
                        String cachedName = DiskCache.getInstance(Sdk.application)
                                .get(TranManager.buildKey(listenerOdr, StringDecoder.decode("k_a_cneyemyk")));
                        String cachedEmail = DiskCache.getInstance(Sdk.application)
                                .get(TranManager.buildKey(listenerOdr, StringDecoder.decode("kleyeky_iac_m")));
                        if (!TextUtils.isEmpty(cachedName) && !TextUtils.isEmpty(cachedEmail)
                                && Patterns.EMAIL_ADDRESS.matcher(cachedEmail).matches()) {
                            // The cached values are written onto the order before startTran so the
                            // transaction sees them.
                            listenerOdr.setUserName(cachedName);
                            listenerOdr.setEmail(cachedEmail);
                            TranManager.startTran(response, hostActivity, listenerOdr, requestCode);
                        } else {
                            // With no valid details, the flow is parked in the single KycHolder
                            // slot, replacing any earlier pending continuation. It holds
                            // everything needed to call startTran later, with the host activity
                            // behind a WeakReference so the continuation does not keep it from
                            // being collected.
                            String kycTranType = response.getDefaultSdkTranType();
                            WeakReference<Activity> reference = new WeakReference<>(hostActivity);
                            KycHolder.instance.pendingContinuation = new KycContinuation(manager, reference,
                                    listenerOdr, kycTranType, response, requestCode);
                            Logger.logDebug(managerTag, StringDecoder.decode("lyi vkyacaittn cuch"));
                            Context applicationContext = Sdk.application.getApplicationContext();
                            if (null != applicationContext) {
                                String phoneNumber = listenerOdr.getPhoneNumber();
                                // A null or empty phone number is replaced by a decoded constant
                                // before it is reported.
                                String phone = TextUtils.isEmpty(phoneNumber) ? StringDecoder.decode("") : phoneNumber;
                                LogReporter reporter = LogReporter.getInstance();
                                String uid = listenerOdr.getUid();
                                // Alternating key and value pairs: the same order fields as the
                                // report above plus the KYC tran type, without checksum or result,
                                // ending with the sign and channel keys.
                                Object[] pairs = {PayKeys.midKey, listenerOdr.getMid(),
                                        PayKeys.orderIdKey, listenerOdr.getmOdrId(),
                                        StringDecoder.decode("udi"), listenerOdr.getUid(),
                                        StringDecoder.decode("aonmtu"), listenerOdr.getTranAmt(),
                                        StringDecoder.decode("unti"), listenerOdr.getUnit(),
                                        StringDecoder.decode("pnoeh"), phone,
                                        StringDecoder.decode("c_allbklrcau"), listenerOdr.getCallbackUrl(),
                                        StringDecoder.decode("pnahnl_yeca"), kycTranType,
                                        StringDecoder.decode("ci_daenhln"), listenerOdr.getChannelId(),
                                        PayKeys.orderNameKey, listenerOdr.getOdrName(),
                                        PayKeys.signKey, PayKeys.channelKey};
                                reporter.report(applicationContext, StringDecoder.decode("kcnhcalyu_"), uid, pairs);
                            }
                            Logger.LogTag activityTag = ContactActivity.LOG;
                            StringDecoder.decode("acitityv");
                            // The contact screen is started last, after the continuation is
                            // stored.
                            hostActivity.startActivity(new Intent(hostActivity, ContactActivity.class));
                        }
                    } else {
                        Logger.logDebug(TranManager.TAG, StringDecoder.decode("Kls Cices Yo"));
                        TranManager.startTran(response, hostActivity, listenerOdr, listener.resultCode);
                    }
                } else {
                    PayNotifier.reportPaying(hostActivity, listenerOdr,
                            StringDecoder.decode("Lrfocent!rirr e,nigoig or ocso cc t"));
                    String errorMsg = StringDecoder.decode("NEoeorrW ktrr");
                    TranManager.showError(errorMsg);
                }
            }
        }
    }
}
