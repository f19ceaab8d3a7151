/*
 * Handles the asynchronous result of the payment configuration request, and both outcomes first
 * dismiss the progress dialog. A failure is reported to PayTracker and passed on through
 * PayManager.notifyError. A success is logged with the order's details and then validated. A valid
 * response is cached, and its config list fills the order's pay-type and pMidGroup tables. Control
 * then passes to the starter's router. When KYC is required and no valid name and email are on the
 * order or in the file cache, control passes instead to an email input screen, with the pending
 * request kept in Holder.
 */
package app.pay3;

import app.lifecycle.PayRequest;
import app.lifecycle.PayRouter;
import app.lifecycle.PayStarter;

import pay.net.Callback2;

import StringDecoder.StringDecoder;

import app.dispatch2.ActivityHost;

import app.pay.img.email.EmailInputActivity;

import app.core.FileCache;
import app.core.Holder;
import app.core.Logger;
import app.core.Logger.LogTag;

import app.pay4.PayConfigResponse;

import ui.dialog.ProgressDialog;

import payment.channel2.Channel2;

import app.util.ReportLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOptionKey;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.GsonUtil;
import com.base.paysdk.pay.util.PayTracker;

import java.lang.ref.SoftReference;
import java.util.List;

public final class PayResultCallback implements Callback2<PayConfigResponse> {

    public final PayManager payManager;
    public final ProgressDialog progressDialog;
    public final Activity hostActivity;

    public PayResultCallback(PayManager payManager, ProgressDialog progressDialog, ActivityHost activityHost) {
        this.payManager = payManager;
        this.progressDialog = progressDialog;
        this.hostActivity = activityHost;
    }

    @Override
    public final void onError(Exception err) {
        progressDialog.dismiss();
        // A null exception falls back to a fixed message, so the tracker and the listener always
        // receive some text.
        String errMsg = err != null ? err.getMessage() : StringDecoder.decode("neoeorrw ktrr");
        PayManager mgr = payManager;
        PayTracker.reportOrder(hostActivity, mgr.order, "gisaco  mifvteernfrg .ofre l " + errMsg);

        mgr.notifyError(errMsg);
    }

    @Override
    public final void onSuccess(PayConfigResponse response) {
        PayConfigResponse config = (PayConfigResponse) response;
        progressDialog.dismiss();

        PayManager mgr = payManager;
        PayOrder o = mgr.order;
        String json = GsonUtil.toJson(config);
        LogTag trackerTag = PayTracker.log;
        Activity current = hostActivity;
        // The report needs both the order and the host activity. Without them the report is
        // skipped, but processing goes on.
        if (o != null && current != null) {
            ReportLogger.getInstance().report(current, StringDecoder.decode("gcu_cn__fyaogteips"),o.getUid(), StringDecoder.decode("g_pem_ydiaam"),o.getMid(), StringDecoder.decode("mi_doed_rr"),o.getOrderId(), StringDecoder.decode("udi"),o.getUid(), StringDecoder.decode("aonmtu"),o.getPayAmount(), StringDecoder.decode("unti"),o.getUnit(), StringDecoder.decode("pnoeh"),o.getPhoneNumber(), StringDecoder.decode("c_allbklrcau"),o.getCallbackUrl(), StringDecoder.decode("ci_daenhln"),o.getChannelId(), StringDecoder.decode("omaed_rrne"),o.getOrderName(), StringDecoder.decode("chcusemk"),o.getChecksum(), StringDecoder.decode("rsletu"),json, StringDecoder.decode("pakd_m_ynsa"),StringDecoder.decode("pay_sdk"));
        }

        // All checks must pass: status exactly 1, non-empty uiType, non-empty default sdk pay
        // type, non-empty default pMid group, and a registered task for that default pay type. The
        // null check comes before == 1 because comparing a null status would fail while unboxing.
        if (config != null
                && config.getStatus() != null
                && config.getStatus() == 1
                && !TextUtils.isEmpty(config.getUiType())
                && !TextUtils.isEmpty(config.getDefaultSdkPayType())
                && !TextUtils.isEmpty(config.getDefaultPMidGroup())
                && PayManager.hasTask(config.getDefaultSdkPayType())) {
            // The cache is written before the order's tables are filled, so the stored copy is the
            // response exactly as received.
            PayManager.saveCache(o, config);
            if (config.getDefaultSdkPayType() != null && config.getConfigList() != null) {
                List<PayChannel> configList = config.getConfigList();
                if (configList != null && configList.size() > 0) {
                    // Each item's numeric type is mapped to a PayGroup, and its sdkPayType is
                    // looked up as a task. Items with no task, or whose task does not support the
                    // group, are skipped. For the wallets group the task is cancelled. For any
                    // other group, the key (group, code) is mapped to sdkPayType on the order.
                    for (PayChannel cfgItem : configList) {
                        PayGroup g = PayManager.toPayType(cfgItem.type);
                        String sdkType = cfgItem.sdkPayType;
                        Channel2 task = PayManager.findTask(sdkType);
                        if (task != null && task.supports(g)) {
                            if (g == PayGroup.WALLETS) {
                                task.cancel();
                            } else {
                                PayOptionKey key = new PayOptionKey(g, cfgItem.code);
                                o.putPayType(key, sdkType);
                            }
                        }
                    }
                }
            }

            if (config.getDefaultPMidGroup() != null && config.getConfigList() != null) {
                List<PayChannel> cfgList = config.getConfigList();
                if (cfgList != null && cfgList.size() > 0) {
                    // Every item records its pMidGroup under (group, code). When the code is empty
                    // it uses a fixed fallback code instead, so items without a code still get an
                    // entry for their group.
                    for (PayChannel cfgItem2 : cfgList) {
                        PayGroup g2 = PayManager.toPayType(cfgItem2.type);
                        if (TextUtils.isEmpty(cfgItem2.code)) {
                            PayOptionKey key2 = new PayOptionKey(g2, StringDecoder.decode("all"));
                            o.putPMidGroup(key2, cfgItem2.pMidGroup);
                        } else {
                            PayOptionKey key2 = new PayOptionKey(g2, cfgItem2.code);
                            o.putPMidGroup(key2, cfgItem2.pMidGroup);
                        }
                    }
                }
            }

            PayManager.PayListener listener = mgr.listener;
            if (listener != null) {
                PayStarter starter = (PayStarter) listener;
                // The soft reference may already be cleared. In that case the router shows an
                // error and nothing is dispatched. Only starter.activity is used later to dispatch
                // or to launch screens.
                Activity hostActivity = (Activity) starter.activityRef.get();
                if (hostActivity == null) {
                    starter.manager.showError(StringDecoder.decode("au snl tlic"));
                } else {
                    String sdkPayType = config.getDefaultSdkPayType();
                    String pMidGroup = config.getDefaultPMidGroup();
                    PayOrder payOrder = starter.order;
                    Activity activity = starter.activity;
                    if (sdkPayType != null && pMidGroup != null) {
                        // KYC is required only when the extension object exists and its kyc value
                        // is 1. Any other value dispatches straight to the router.
                        if (config.getExtObj() != null && config.getExtObj().getKyc() == 1) {
                            LogTag logTag = PayRouter.TAG;
                            Logger.logDebug(logTag, StringDecoder.decode("Kp son CeiY"));
                            int startCode = starter.resultCode;
                            PayRouter router = starter.manager;
                            // Requires a non-empty name, a non-empty email, and an email that
                            // matches Android's EMAIL_ADDRESS pattern. For example, a name with
                            // the email "abc" fails.
                            boolean hasInfo = !TextUtils.isEmpty(payOrder.getUserName()) && !TextUtils.isEmpty(payOrder.getEmail()) && Patterns.EMAIL_ADDRESS.matcher(payOrder.getEmail()).matches();
                            if (!hasInfo) {
                                // Falls back to a name and email saved earlier in the file cache,
                                // under keys that PayRouter.buildKey derives from the order. If
                                // both are valid, they are copied onto the order and the code goes
                                // on to dispatch.
                                String uName = FileCache.getInstance(app.lifecycle.PayManager.getApplication()).read(PayRouter.buildKey(payOrder, StringDecoder.decode("k_a_cneyemyk")));
                                String uEmail = FileCache.getInstance(app.lifecycle.PayManager.getApplication()).read(PayRouter.buildKey(payOrder, StringDecoder.decode("kleyeky_iac_m")));
                                if (!TextUtils.isEmpty(uName) && !TextUtils.isEmpty(uEmail) && Patterns.EMAIL_ADDRESS.matcher(uEmail).matches()) {
                                    payOrder.setUserName(uName);
                                    payOrder.setEmail(uEmail);
                                } else {
                                    String payType = config.getDefaultSdkPayType();
                                    // The request holds what router.dispatch would take (router,
                                    // activity, order, pay type, config, result code), with the
                                    // activity held only through a soft reference. It is stored in
                                    // the shared Holder slot.
                                    PayRequest req = new PayRequest(router, new SoftReference(activity), payOrder, payType, config, startCode);
                                    Holder.INSTANCE.adapter = req;
                                    Logger.logDebug(logTag, StringDecoder.decode("lyi vkyacaittn cuch"));
                                    Context reportCtx = app.lifecycle.PayManager.getApplication().getApplicationContext();
                                    LogTag reportTag = PayTracker.log;
                                    Context ctx2 = reportCtx;
                                    if (ctx2 != null) {
                                        String phone = payOrder.getPhoneNumber();
                                        // An empty phone number is replaced before reporting, so
                                        // the report always receives a value for it.
                                        if (TextUtils.isEmpty(phone)) {
                                            phone = StringDecoder.decode("");
                                        }
                                        ReportLogger.getInstance().report(ctx2, StringDecoder.decode("kcnhcalyu_"),payOrder.getUid(), StringDecoder.decode("g_pem_ydiaam"),payOrder.getMid(), StringDecoder.decode("mi_doed_rr"),payOrder.getOrderId(), StringDecoder.decode("udi"),payOrder.getUid(), StringDecoder.decode("aonmtu"),payOrder.getPayAmount(), StringDecoder.decode("unti"),payOrder.getUnit(), StringDecoder.decode("pnoeh"),phone, StringDecoder.decode("c_allbklrcau"),payOrder.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"),payType, StringDecoder.decode("ci_daenhln"),payOrder.getChannelId(), StringDecoder.decode("omaed_rrne"),payOrder.getOrderName(), StringDecoder.decode("pakd_m_ynsa"),StringDecoder.decode("pay_sdk"));
                                    }

                                    LogTag logTag2 = EmailInputActivity.logger;
                                    Intent intent = new Intent(activity, EmailInputActivity.class);
                                    activity.startActivity(intent);
                                    // Returning here skips router.dispatch, so on this path this
                                    // callback does not dispatch the payment.
                                    return;
                                }
                            }

                            // Reached when the order already had a valid name and email, or they
                            // were restored from the cache.
                            router.dispatch(config, activity, payOrder, startCode);
                        } else {
                            Logger.logDebug(PayRouter.TAG, StringDecoder.decode("Kls Cices Yo"));
                            PayRouter router2 = starter.manager;
                            router2.dispatch(config, activity, payOrder, starter.resultCode);
                        }
                    } else {
                        PayTracker.reportOrder(activity, payOrder, StringDecoder.decode("Lr iog,ft!riccynoao nepr roi gorcstc e "));
                        starter.manager.showError(StringDecoder.decode("NEoeorrW ktrr"));
                    }
                }
            }
        } else {
            // Any response that fails the checks is reported to the tracker with the host activity
            // and order, and then shown to the listener.
            String errMsg = StringDecoder.decode("piv s. diynfcilani oag");
            PayTracker.reportOrder(hostActivity, o, errMsg);
            mgr.notifyError(errMsg);
        }
    }
}
