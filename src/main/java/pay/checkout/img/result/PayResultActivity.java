/*
 * Receives a PayOrder and an optional QuickConfig from its launch intent, registers a PayDelegate
 * for the order with PayRouter, and then takes one of three routes. If quickConfig has status 1,
 * it checks the cached PayConfigResponse and starts a UPI, wallet or generic task. Otherwise, if
 * the method and channel extras are set, it starts a payment directly from them. Otherwise, it
 * shows a fallback order fragment. Outcomes return through the PayListener callbacks, which
 * refresh one reused PayResultFragment and finish with the matching result. onActivityResult
 * forwards request codes to the order's delegate, and onDestroy releases it and clears PayCache's
 * static lists.
 */
package pay.checkout.img.result;

import app.core.Logger;

import app.lifecycle.PayDelegate;
import app.lifecycle.PayHolder;
import app.lifecycle.PayListener;
import app.lifecycle.PayManager;
import app.lifecycle.PayRouter;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import app.pay.img.order.OrderPayActivity;
import app.pay.img.status.PayStatusActivity;

import app.base.PayBaseActivity;
import app.booster.BoosterEventHandler;
import callback.UpiTaskHandler;
import callback.WalletCheckCallback;
import callback.WalletTaskHandler;
import format.TextConcat;
import app.pay.order.PayOrderFragment;
import fragment.PayResultFragment;
import message.MessageJoiner;
import app.pay4.PayConfigResponse;
import app.util.ReportLogger;
import payment.task.PayTask;
import textutil.PairAppender;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.compose.foundation.lazy.layout.bmq;

import com.prirerex.lite.vibe.app.R;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.QuickConfig;
import com.base.paysdk.pay.model.TypedLabel;
import com.base.paysdk.pay.util.GsonUtil;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayEventReporter;
import com.base.paysdk.pay.util.PayTracker;
import com.base.paysdk.pay.util.PaySdkLoader;

import java.util.ArrayList;
import java.util.Arrays;

public class PayResultActivity extends PayBaseActivity implements PayListener {

    public final Logger.LogTag logger18 = new Logger.LogTag(StringDecoder.decode("PeyAyiiNtiattcavv"));

    /**
     * Set only from the launch intent in onCreate. When it is null or has an empty order id,
     * onCreate calls finish and the other intent-derived fields stay null.
     */
    public PayOrder payOrder;
    public QuickConfig quickConfig;
    /**
     * Copied from payOrder in onCreate and restored from saved state. It is the key for every
     * PayRouter lookup, for attaching tasks and for both fragments.
     */
    public String orderId;
    /**
     * start never puts these two extras, so they are null for launches through start. They matter
     * only on the direct-launch path, used when quickConfig is absent or its status is not 1.
     */
    public String payMethod;
    public String channelCode;

    /**
     * Both fragments are built lazily on first use and then reused, so repeated status changes
     * update one instance instead of creating a new one each time.
     */
    public PayResultFragment statusFragment;
    public PayOrderFragment fallbackFragment;

    /**
     * The request code i is used for startActivityForResult and also stored as an extra that
     * onCreate hands to PayRouter.register. quickConfig is added only when non-null; onCreate then
     * reads null and skips the quick-pay path.
     */
    public static void start(final Activity activity, final PayOrder payOrder,
                             final QuickConfig quickConfig, final int i) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra(StringDecoder.decode("paOedyrr"), payOrder);
        intent.putExtra(StringDecoder.decode("rotsCeuqdee"), i);
        if (quickConfig != null) {
            intent.putExtra(StringDecoder.decode("qn_cikogicuf"), quickConfig);
        }
        activity.startActivityForResult(intent, i);
    }

    /**
     * Returns true at the first channel in the list whose type matches and whose enable flag is 1.
     * A null config or a null list gives false, so a failed cache load makes every channel check
     * fail and sends the caller to a fallback.
     */
    public static boolean isChannelEnabled(final PayConfigResponse config, final int channelType) {
        if (config != null && config.getConfigList() != null) {
            for (PayChannel channel : config.getConfigList()) {
                if (channel.type == channelType && channel.enable == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onSuccess(String code) {
        Logger.logInfo(logger18, StringDecoder.decode("PsuaoeaSSytc  saPc:utsny") + code + StringDecoder.decode(", ") + this);
        // Each listener callback first sets the status fragment's state and then finishes through
        // the base-class method that matches the outcome.
        updateStatus(PayResultFragment.State.SUCCESSFUL);
        finishWithSuccess(code);
    }

    @Override
    public final void onFailure(String code) {
        Logger.logInfo(logger18, StringDecoder.decode("PsPayns: s BCaeSrtdolnkceeutcaa") + code + StringDecoder.decode(", ") + this);
        // A failure report is shown as PENDING and finishes as cancelled, not as an error.
        updateStatus(PayResultFragment.State.PENDING);
        finishWithCancel(code);
    }

    @Override
    public final void onOrderCreated(TypedLabel error, String orderId) {
        StringBuilder logMsg = new StringBuilder();
        BuilderAppender.append("PsrSP o:nyEutroatyaar ", logMsg, orderId, ", ");
        // error is dereferenced without a check, so callers must always pass a label object.
        String message = logMsg.append(error.label).append(StringDecoder.decode(", ")).append(this).toString();
        Logger.logError(logger18, message);
        updateStatus(PayResultFragment.State.FAILED_ERROR1);
        finishWithPayError(error, orderId);
        // Only errors of kind 8 also show a dialog with the label, and this happens after
        // finishWithPayError has already run.
        if (error.kind == 8) {
            showMessageDialog(error.label);
        }
    }

    @Override
    public final String getOrderId() {
        return orderId;
    }

    /**
     * The status text is always set. The order fragment is shown only when payOrder exists, so
     * after a failed launch only the text changes.
     */
    public final void showFallbackView() {
        if (statusView != null) statusView.setText(R.string.qw8);
        if (payOrder != null) {
            if (fallbackFragment == null) {
                PayOrderFragment fragment = new PayOrderFragment();
                fragment.orderId = payOrder.getOrderId();
                fallbackFragment = fragment;
            }
            showFragment(fallbackFragment);
        }
    }

    /**
     * quickConfig must be non-null here because it is dereferenced directly. Reached from
     * onCreate's quick-pay branch once channel type 8 is enabled in the cache.
     */
    public final void startWalletPay() {
        PayEventReporter.reportQuickPay(PayManager.getApplication(), payOrder, quickConfig.getPayMethod(), quickConfig.getChannelCode());
        Logger.logDebug(logger18, StringDecoder.decode("sitt:k ruqac ") + quickConfig.getChannelCode());

        PayTask.GenericPayTask.GenericPayTaskBuilder builder = new PayTask.GenericPayTask.GenericPayTaskBuilder();
        builder.tradeNo = quickConfig.getChannelCode();
        builder.params = PayTracker.PayChannel.ChannelKind.CARD;
        // The task's pay type is WALLETS only when the method equals the decoded literal; any
        // other method, including one that reached this branch, is sent as NET_BANKING.
        builder.payType = quickConfig.getPayMethod().equals(StringDecoder.decode("wallets")) ? PayGroup.WALLETS
                : PayGroup.NET_BANKING;
        // Passing this as the last argument lets the task report back through the PayListener
        // methods. The handler shows loading when the task starts and does nothing on destroy.
        builder.build().attach(orderId, new BoosterEventHandler(0) {
            @Override
            public void onStart() {
                PayResultActivity.this.showLoading();
            }

            @Override
            public void onDestroy() {
            }
        }, this);
    }

    /**
     * Like startWalletPay but for a UPI task. The trade number is the chosen UPI entry, which both
     * onCreate and processPayResult check first against the array from bmq.mq.
     */
    public final void startUpiPay(String tradeNo) {
        PayEventReporter.reportQuickPay(PayManager.getApplication(), payOrder, StringDecoder.decode("uip"), tradeNo);
        Logger.logDebug(logger18, TextConcat.concat("si cauqr:it  ktpu", new StringBuilder(), tradeNo));

        PayTask.UpiPayTask.UpiPayTaskBuilder builder = new PayTask.UpiPayTask.UpiPayTaskBuilder();
        builder.tradeNo = tradeNo;
        builder.params = PayTracker.PayChannel.ChannelKind.CARD;
        builder.build().attach(orderId, new BoosterEventHandler(0) {
            @Override
            public void onStart() {
                PayResultActivity.this.showLoading();
            }

            @Override
            public void onDestroy() {
            }
        }, this);
    }

    /**
     * Hides any loading before updating the fragment, so the result view never stays behind a
     * spinner.
     */
    public final void updateStatus(PayResultFragment.State state) {
        hideLoading();

        if (statusFragment == null) {
            PayResultFragment fragment = new PayResultFragment();
            fragment.orderId = orderId;
            statusFragment = fragment;
        }

        // With no session registered for orderId, the label falls back to PayGroup.NULL's name
        // instead of failing.
        PayRouter.Session session = PayRouter.INSTANCE.getSession(orderId);
        String statusStr = getString(R.string.qs9,
                (session != null ? session.payType : PayGroup.NULL).payName);
        if (statusView != null) statusView.setText(statusStr);
        statusFragment.state = state;
        // refresh receives the fragment's current view before showFragment displays it.
        statusFragment.refresh(statusFragment.getView());
        showFragment(statusFragment);
    }

    /**
     * Has three exits to the fallback view: an empty or missing UPI list in quickConfig, channel
     * type 4 disabled in the config, or no quick-list entry found in the array from bmq.mq. Each
     * exit reports an event and hides loading first.
     */
    public final void processPayResult(PayConfigResponse config) {
        if (quickConfig.getUpiList() == null || quickConfig.getUpiList().size() < 1) {
            PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder, StringDecoder.decode("nmonepdmoeur  ci"));
            hideLoading();
            showFallbackView();
            return;
        }
        Application context = PayManager.getApplication();
        PayOrder order = payOrder;
        String upiListText = quickConfig.getUpiList().toString();
        int level = PayEventReporter.VERSION;
        // The analytics report needs both an application and an order and is skipped silently
        // otherwise. The UPI list is sent as its toString text.
        if (context != null && order != null) {
            ReportLogger.getInstance().report(context, StringDecoder.decode("qamirecep_urimtk_dusoc_nt"), order.getUid(),
                    StringDecoder.decode("g_pem_ydiaam"), order.getMid(), StringDecoder.decode("mi_doed_rr"), order.getOrderId(),
                    StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getPayAmount(),
                    StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), order.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("ci_daenhln"),
                    order.getChannelId(), StringDecoder.decode("omaed_rrne"), order.getOrderName(),
                    StringDecoder.decode("rsletu"), upiListText, StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"));
        }

        Logger.logDebug(logger18, StringDecoder.decode("scur eimttdnprmoae "));
        if (!isChannelEnabled(config, 4)) {
            PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder, StringDecoder.decode("uccpsoe  silm"));
            hideLoading();
            showFallbackView();
            return;
        }

        String realUpi = StringDecoder.decode("");
        // When payOrder is null, bmq.mq receives null in place of the resolved pay type.
        String[] upiList = bmq.mq(this, payOrder != null ? payOrder.resolvePayType(PayGroup.UPI, null) : null);
        // The quick list's order decides priority. Once realUpi is non-empty the loop stops, so a
        // quick list [a, b] against an array [b, a] ends on a before b is checked.
        for (String upi : quickConfig.getUpiList()) {
            if (Arrays.asList(upiList).contains(upi)) {
                realUpi = upi;
            }
            if (!TextUtils.isEmpty(realUpi)) {
                break;
            }
        }
        if (!TextUtils.isEmpty(realUpi)) {
            Logger.logDebug(logger18, StringDecoder.decode("rdsd  atmi onan cleles u:tminaprt") + realUpi);
            startUpiPay(realUpi);
        } else {
            Logger.logDebug(logger18, StringDecoder.decode("qynh ciuvilcaalepagaa  knfp  u. ditaen"));
            // The report includes the whole array, which shows which entries were available when
            // no match was found.
            PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder, StringDecoder.decode("ndeiumn   mootdn uceniofpr ") + Arrays.toString(upiList));
            hideLoading();
            showFallbackView();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.scr;
    }

    /**
     * super.finish runs first. The report below is sent only when the fallback fragment is
     * visible, that is, when the payment ended on the fallback view.
     */
    @Override
    public final void finish() {
        super.finish();
        if (fallbackFragment != null && fallbackFragment.isVisible()) {
            PayOrder order = payOrder;
            Logger.LogTag trackerTag = PayTracker.logTag;
            if (order != null) {
                // The same readiness gate is used in onCreate: if the tracker is not ready, an
                // error is logged and no report is sent.
                if (!PayTracker.isReady()) {
                    String message = StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm");
                    Logger.logError(PayTracker.logTag, message);
                } else {
                    ReportLogger.getInstance().report(this, StringDecoder.decode("pvybt_kcaa_enai"), order.getUid(),
                            StringDecoder.decode("g_pem_ydiaam"), order.getMid(), StringDecoder.decode("mi_doed_rr"),
                            order.getOrderId(), StringDecoder.decode("udi"), order.getUid(),
                            StringDecoder.decode("pnahnl_yeca"), StringDecoder.decode("cahersef"),
                            StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"));
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {
        super.onActivityResult(i, resultCode, data);
        Logger.logDebug(logger18, StringDecoder.decode("ottyAevclunir tsi"));

        // A cancelled result for codes 10001 to 10004 returns before loading is shown. Codes 10005
        // and 10006 show loading and are forwarded even when cancelled.
        if ((i == 10001
                || i == 10002
                || i == 10003
                || i == 10004) && resultCode == Activity.RESULT_CANCELED) {
            return;
        } else {
            showLoading();
        }

        if (i == 10001
                || i == 10002
                || i == 10003
                || i == 10004
                || i == 10005
                || i == 10006) {
            // Forwarding goes through the delegate registered in onCreate. If it is gone, loading
            // is hidden here, because nothing else would end it.
            PayDelegate channel = PayRouter.getChannel(orderId);
            if (channel != null) {
                channel.onActivityResult(i, resultCode, data);
            } else {
                hideLoading();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finished = true;
        Intent intent = getIntent();
        if (intent != null) {
            this.payOrder = intent.getParcelableExtra(StringDecoder.decode("paOedyrr"));
            // finish does not return from onCreate. Execution continues with payOrder, quickConfig
            // and payMethod null, so the tracker report is skipped and the method ends in
            // showFallbackView, which only sets the text.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getOrderId())) {
                Logger.logError(logger18, StringDecoder.decode("P e lrroy a!dnOdnnta racIedo ludrn"));
                finish();
            } else {
                this.orderId = payOrder.getOrderId();
                // -1 is used when no request code extra is present, and it is passed on to
                // PayRouter.register.
                int intExtra = intent.getIntExtra(StringDecoder.decode("rotsCeuqdee"), -1);
                this.quickConfig = intent.getParcelableExtra(StringDecoder.decode("qn_cikogicuf"));
                this.payMethod = intent.getStringExtra(StringDecoder.decode("aangenlihcan_"));
                this.channelCode = intent.getStringExtra(StringDecoder.decode("adoea_ngci"));
                PayOrder order = this.payOrder;
                int i2 = intExtra;

                // The holder's callback is this activity, so results reported to the delegate
                // reach onSuccess, onFailure, onOrderCreated and onResult. Registering under
                // orderId is what lets later getSession and getChannel calls find this delegate.
                PayHolder holder = new PayHolder();
                holder.callback = this;
                PayDelegate channel = new PayDelegate(this, holder);
                channel.setOrder(order);
                PayRouter.INSTANCE.register(orderId, channel, order, i2);
            }
        }

        PayOrder trackedOrder = payOrder;
        Logger.LogTag trackerTag = PayTracker.logTag;
        if (trackedOrder != null) {
            if (!PayTracker.isReady()) {
                String message = StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm");
                Logger.logError(PayTracker.logTag, message);
            } else {
                ReportLogger.getInstance().report(this, StringDecoder.decode("pvheyat_cnaal_nui"), trackedOrder.getUid(),
                        StringDecoder.decode("g_pem_ydiaam"), trackedOrder.getMid(), StringDecoder.decode("mi_doed_rr"),
                        trackedOrder.getOrderId(), StringDecoder.decode("udi"), trackedOrder.getUid(),
                        StringDecoder.decode("pnahnl_yeca"), StringDecoder.decode("cahersef"),
                        StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"));
            }
        }

        // Quick-pay path. quickConfig is set only when the order is valid, so payOrder is non-null
        // throughout this block.
        if (quickConfig != null && quickConfig.getStatus() == 1) {
            Logger.logDebug(logger18, StringDecoder.decode("siaodgwonLh"));
            showLoading();
            Application application = PayManager.getApplication();
            PayOrder quickOrder = payOrder;
            String configJson = GsonUtil.toJson(quickConfig);
            int level = PayEventReporter.VERSION;
            if (application != null && quickOrder != null) {
                ReportLogger.getInstance().report(application, StringDecoder.decode("qas_ttcirku"), quickOrder.getUid(),
                        StringDecoder.decode("g_pem_ydiaam"), quickOrder.getMid(), StringDecoder.decode("mi_doed_rr"),
                        quickOrder.getOrderId(), StringDecoder.decode("udi"), quickOrder.getUid(),
                        StringDecoder.decode("aonmtu"), quickOrder.getPayAmount(), StringDecoder.decode("unti"),
                        quickOrder.getUnit(), StringDecoder.decode("pnoeh"), quickOrder.getPhoneNumber(),
                        StringDecoder.decode("c_allbklrcau"), quickOrder.getCallbackUrl(),
                        StringDecoder.decode("ci_daenhln"), quickOrder.getChannelId(), StringDecoder.decode("omaed_rrne"),
                        quickOrder.getOrderName(), StringDecoder.decode("rsletu"), configJson,
                        StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"));
            }
            Logger.logDebug(logger18, StringDecoder.decode("siq ukractt"));
            // If loading the cache throws, cache stays null. Every isChannelEnabled check then
            // fails, and the flow moves to processPayResult or the fallback view.
            PayConfigResponse cache = null;
            try {
                cache = app.pay3.PayManager.loadCache(payOrder.getMid(),
                        payOrder.getPayChannel(), payOrder.getChannelId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a channel code there is nothing to pre-select, so selection is left entirely
            // to processPayResult.
            if (TextUtils.isEmpty(quickConfig.getChannelCode())) {
                Logger.logDebug(logger18, StringDecoder.decode("pnialeha tc eymedltnap y"));
                processPayResult(cache);
            } else {
                String method = quickConfig.getPayMethod();
                // The hash is compared before equals, so a method whose hash collides but whose
                // text differs still ends up as -1. These type numbers differ from those in the
                // direct-launch switch below.
                int hashCode = method.hashCode();
                int type;
                // Obfuscated string switch: 0 = UPI, 1 = net banking, 2 = wallets
                if (hashCode != 116014) {
                    if (hashCode != 45710212) {
                        if (hashCode == 1118841754 && method.equals(StringDecoder.decode("wallets"))) {
                            type = 2;
                        } else {
                            type = -1;
                        }
                    } else if (method.equals(StringDecoder.decode("ninakg_tnbe"))) {
                        type = 1;
                    } else {
                        type = -1;
                    }
                } else if (method.equals(StringDecoder.decode("uip"))) {
                    type = 0;
                } else {
                    type = -1;
                }
                if (type == 0) {
                    // UPI needs channel type 4 enabled. The preferred entry is started only if the
                    // array returned for it contains it. Otherwise an event is reported and
                    // processPayResult may still choose another entry from the quick list.
                    if (!isChannelEnabled(cache, 4)) {
                        PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder, StringDecoder.decode("uccpsoe  silm"));
                        hideLoading();
                        showFallbackView();
                        return;
                    }
                    Logger.logDebug(logger18, StringDecoder.decode("ukqpapy cii u"));
                    String upiId = quickConfig.getChannelCode();
                    String[] upiApps = bmq.mq(this, payOrder.resolvePayType(PayGroup.UPI, upiId));
                    if (Arrays.asList(upiApps).contains(upiId)) {
                        startUpiPay(upiId);
                        return;
                    }
                    Logger.logDebug(logger18, StringDecoder.decode("ufnpnud  tioo"));
                    PayEventReporter.reportOrderCreated(PayManager.getApplication(),
                            payOrder, MessageJoiner.join("up i", new StringBuilder(), upiId, " nofu.tod n"));

                    processPayResult(cache);
                } else if (type == 2) {
                    // found is true only when a cached channel has a non-empty code equal to the
                    // quick channel code and enable equal to 1.
                    boolean found = false;
                    if (cache != null && cache.getConfigList() != null) {
                        for (PayChannel channel : cache.getConfigList()) {
                            if (!TextUtils.isEmpty(channel.code) && channel.code.equals(quickConfig.getChannelCode()) && channel.enable == 1) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder,
                                StringDecoder.decode("wcemlcslsoat sel "));
                        processPayResult(cache);
                    } else {
                        // Only the channel code equal to this literal is loaded through
                        // PaySdkLoader, with a WalletCheckCallback that holds the cache. Any other
                        // enabled code clears its tasks, reports, and then moves to
                        // processPayResult without starting a wallet task.
                        if (quickConfig.getChannelCode().equals(StringDecoder.decode("1090"))) {
                            PaySdkLoader.loadPayment(this,
                                    payOrder.resolvePayType(PayGroup.WALLETS, StringDecoder.decode("1090")), PayGroup.WALLETS,
                                    StringDecoder.decode("1090"), new WalletCheckCallback(this, cache));
                        } else {
                            String payType = payOrder.resolvePayType(PayGroup.WALLETS, quickConfig.getChannelCode());
                            app.pay3.PayManager.clearTasks(payType, PayGroup.WALLETS, quickConfig.getChannelCode());
                            StringBuilder builder = new StringBuilder();
                            BuilderAppender.append("paTepy y", builder, payType, " p ntr tpuoos");
                            PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder,
                                    builder.append(quickConfig.getChannelCode()).toString());
                            processPayResult(cache);
                        }
                    }
                } else if (type == 1) {
                    // This branch needs channel type 8 enabled. startWalletPay then picks the pay
                    // type again from the method string.
                    if (isChannelEnabled(cache, 8)) {
                        startWalletPay();
                    } else {
                        PayEventReporter.reportOrderCreated(PayManager.getApplication(), payOrder, StringDecoder.decode("nlsc mces bo"));
                        processPayResult(cache);
                    }
                } else {
                    processPayResult(cache);
                }
            }
            // The quick-pay path always returns here, so it never reaches the direct-launch code
            // below, even when it has ended in a fallback.
            return;
        }

        // The direct launch needs both extras. If either one is missing, only the fallback view is
        // shown.
        if (TextUtils.isEmpty(payMethod) || TextUtils.isEmpty(channelCode)) {
            showFallbackView();
            return;
        }
        String method = payMethod;
        int type;
        // Obfuscated string switch: 0 = UPI, 1 = wallets, 2 = card, 3 = net banking
        switch (method.hashCode()) {
            case 116014:
                if (method.equals(StringDecoder.decode("uip"))) {
                    type = 0;
                    break;
                }
                type = -1;
                break;
            case 3046160:
                if (method.equals(StringDecoder.decode("cadr"))) {
                    type = 2;
                    break;
                }
                type = -1;
                break;
            case 45710212:
                if (method.equals(StringDecoder.decode("ninakg_tnbe"))) {
                    type = 3;
                    break;
                }
                type = -1;
                break;
            case 1118841754:
                if (method.equals(StringDecoder.decode("wallets"))) {
                    type = 1;
                    break;
                }
                type = -1;
                break;
            default:
                type = -1;
                break;
        }
        // Every task built in this switch uses the CARD kind, as startWalletPay and startUpiPay
        // also do.
        PayTracker.PayChannel.ChannelKind kind = PayTracker.PayChannel.ChannelKind.CARD;
        switch (type) {
            case 3:
                // Cases 3 and 2 show the fallback view here and hand the order to another
                // activity. Cases 1 and 0 show loading and attach a task whose handler, built from
                // this activity, receives the task's events.
                showFallbackView();
                PayStatusActivity.start(this, orderId);
                break;
            case 1:
                showLoading();
                PayTask.GenericPayTask.GenericPayTaskBuilder task = new PayTask.GenericPayTask.GenericPayTaskBuilder();
                task.tradeNo = channelCode;
                task.params = kind;
                task.payType = PayGroup.WALLETS;
                task.build().attach(orderId, new WalletTaskHandler(this), this);
                break;
            case 0:
                showLoading();
                PayTask.UpiPayTask.UpiPayTaskBuilder task1 = new PayTask.UpiPayTask.UpiPayTaskBuilder();
                task1.tradeNo = channelCode;
                task1.params = kind;
                task1.build().attach(orderId, new UpiTaskHandler(this), this);
                break;
            case 2:
                showFallbackView();
                OrderPayActivity.launch(this, orderId);
                break;
            default:
                showFallbackView();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the delegate registered in onCreate. It is skipped when orderId was never set,
        // for example after a failed launch.
        if (!TextUtils.isEmpty(orderId)) {
            PayDelegate channel = PayRouter.getChannel(orderId);
            if (channel != null) {
                channel.release();
            }
        }
        ArrayList orders = PayCache.pendingList;
        // PayCache's lists are static and shared. Clearing them under the class lock drops their
        // contents for every user as soon as this activity is destroyed.
        synchronized (PayCache.class) {
            PayCache.pendingList.clear();
            PayCache.channelList.clear();
            PayCache.channelCache.clear();
            PayCache.skuCache.clear();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only orderId is restored. This runs after onCreate, so it replaces the value that
        // onCreate copied from payOrder.
        orderId = savedInstanceState.getString(StringDecoder.decode("orderId"));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(StringDecoder.decode("orderId"), orderId);
    }

    @Override
    public final void onResult(String code, String message) {
        // Treated as an unknown outcome: the fragment shows FAILED_ERROR2, and both code and
        // message are passed to finishWithUnknown.
        StringBuilder logMsg = new StringBuilder();
        PairAppender.append("PsP  nSr:ngTyeutniatnaado", logMsg, code, ", ", message);
        String text = logMsg.append(StringDecoder.decode(", ")).append(this).toString();
        Logger.logInfo(logger18, text);
        updateStatus(PayResultFragment.State.FAILED_ERROR2);
        finishWithUnknown(code, message);
    }
}
