/*
 * Builds analytics reports for the payment flow and passes them to the shared ReportLogger,
 * alongside the channel types those reports describe. Order-level methods read fields from a
 * PayOrder, while the payment result and error methods also flatten an optional PayChannel and
 * PayTask into strings. PayChannel.forChannelType is the one place that turns a task subtype into
 * a channel. Every method is static and keeps no mutable state; the shared pieces are the log tag
 * and the fixed ChannelId and PayChannel instances. A main-thread check gates only
 * handleOrderCallback; the other reports are sent on whatever thread calls them.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import app.core.Logger;
import app.dispatch2.ActivityHost;
import app.lifecycle.OrderRegistry;
import app.lifecycle.PaySdkContext;
import app.util.ReportLogger;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;
import payment.task.PayTask;

public class PayTracker {

    /**
     * One tag object serves the whole class; logger and logTag below are further references to it,
     * so a check such as logger == log holds.
     */
    public static final Logger.LogTag log = new Logger.LogTag(StringDecoder.decode("PteaitlRroyUp"));
    /** The same tag under the names the result screens log by. */
    public static final Logger.LogTag logger = log;
    public static final Logger.LogTag logTag = log;

    /**
     * Reports an order at checkout level: the common order fields plus the checksum, with the
     * caller's from string under its own key. A null activity or order makes the call a no-op.
     */
    public static void reportOrder(Activity activity, PayOrder payOrder, String from) {
        if (payOrder!=null && activity!=null) {
            ReportLogger.getInstance().report(activity,
                    StringDecoder.decode("gcayf_lfpe_gi_notia"),
                    payOrder.getUid(),
                    StringDecoder.decode("g_pem_ydiaam"),
                    payOrder.getMid(),
                    StringDecoder.decode("mi_doed_rr"),
                    payOrder.getOrderId(),
                    StringDecoder.decode("udi"),
                    payOrder.getUid(),
                    StringDecoder.decode("aonmtu"),
                    payOrder.getPayAmount(),
                    StringDecoder.decode("unti"),
                    payOrder.getUnit(),
                    StringDecoder.decode("pnoeh"),
                    payOrder.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"),
                    payOrder.getCallbackUrl(),
                    StringDecoder.decode("ci_daenhln"),
                    payOrder.getChannelId(),
                    StringDecoder.decode("omaed_rrne"),
                    payOrder.getOrderName(),
                    StringDecoder.decode("chcusemk"),
                    payOrder.getChecksum(),
                    StringDecoder.decode("mgs"),
                    from,
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"));
        }
    }

    /**
     * Compares the calling thread with the thread behind Android's main Looper by identity; on any
     * worker or binder thread the two differ and the result is false.
     */
    public static boolean isMainThread() {
        Thread catThread = Thread.currentThread();
        Thread mainLooper = Looper.getMainLooper().getThread();
        return catThread==mainLooper;
    }

    /**
     * {@link #isMainThread} under the names the result screens check before they report (a report
     * off the main thread is dropped with the same error line).
     */
    public static boolean isEnabled() {
        return isMainThread();
    }

    /**
     * Gives the same answer as isMainThread and isEnabled, so the three can be used
     * interchangeably.
     */
    public static boolean isReady() {
        return isMainThread();
    }

    /**
     * Sends a minimal report made of a random id and the given tag, using the application held by
     * PaySdkContext instead of a caller-supplied context. An empty or null tag is logged as an
     * error, and the report is still sent with that tag.
     */
    public static void reportEvent(String tag) {
        if (TextUtils.isEmpty(tag)) {
            Logger.logError(log, StringDecoder.decode("cipeenm .sdnaliyt h "));
        }
        // six-digit random event id
        double rand = Math.random();
        // Math.random is in [0, 1), so rand*9+1 is in [1, 10) and the product is in [100000,
        // 1000000); the cast truncates, giving 100000 to 999999. For rand 0.5: (4.5+1)*100000 =
        // 550000.
        String id = String.valueOf((int)((rand*9+1)*100000));
        ReportLogger.getInstance().report(PaySdkContext.getApplication(),
                StringDecoder.decode("aviepcapt_"),
                id,
                StringDecoder.decode("ci_daenhln"),
                tag,
                StringDecoder.decode("pakd_m_ynsa"),
                StringDecoder.decode("pay_sdk"));
    }

    /**
     * Reports a callback event for the order stored under the callback key. It returns silently on
     * an empty key, a null channel or activity, or when the looked-up order is missing or lacks a
     * uid or mid, so nothing is logged in those cases.
     */
    public static void handleOrderCallback(Activity currentActivity, String callback, ChannelId channelId) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        if (channelId == null) {
            return;
        }
        if (currentActivity == null) {
            return;
        }
        // The callback string doubles as the registry lookup key and, below, as the value under
        // the key where the other reports put the order id.
        PayOrder order = OrderRegistry.PayRouter.getOrder(callback);
        String uid = null;
        String pid = null;
        if (order != null) {
            uid = order.getUid();
            pid = order.getMid();
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        // This method is the only one that checks the thread before reporting; off the main thread
        // the report is dropped and a fixed error line is logged instead.
        if (isMainThread()) {
            // Unlike the payment result and error reports, the pay-type value here is a fixed
            // decoded constant rather than one the order resolves from a task.
            ReportLogger.getInstance().report(currentActivity,
                    StringDecoder.decode("pvykee_ycpiaypinlcatt_a__"),
                    uid,
                    StringDecoder.decode("g_pem_ydiaam"),
                    pid,
                    StringDecoder.decode("mi_doed_rr"),
                    callback,
                    StringDecoder.decode("udi"),
                    uid,
                    StringDecoder.decode("pnahnl_yeca"),
                    StringDecoder.decode("cahersef"),
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"),
                    StringDecoder.decode("p_tamae_epyny"),
                    channelId.code);
        } else {
            Logger.logError(log, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
        }
    }

    /**
     * Sends the same fields as reportOrder through an ActivityHost. The caller's status is the
     * last pair, placed after the pair that closes reportOrder rather than under the from key.
     */
    public static void reportOrderTo(ActivityHost host, PayOrder payOrder, String status) {
        if (payOrder!=null && host!=null) {
            ReportLogger.getInstance().report(host,
                    StringDecoder.decode("prooeym_cegnoh_idrf_a"),
                    payOrder.getUid(),
                    StringDecoder.decode("g_pem_ydiaam"),
                    payOrder.getMid(),
                    StringDecoder.decode("mi_doed_rr"),
                    payOrder.getOrderId(),
                    StringDecoder.decode("udi"),
                    payOrder.getUid(),
                    StringDecoder.decode("aonmtu"),
                    payOrder.getPayAmount(),
                    StringDecoder.decode("unti"),
                    payOrder.getUnit(),
                    StringDecoder.decode("pnoeh"),
                    payOrder.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"),
                    payOrder.getCallbackUrl(),
                    StringDecoder.decode("ci_daenhln"),
                    payOrder.getChannelId(),
                    StringDecoder.decode("omaed_rrne"),
                    payOrder.getOrderName(),
                    StringDecoder.decode("chcusemk"),
                    payOrder.getChecksum(),
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"),
                    StringDecoder.decode("rsletu"),
                    status);
        }
    }

    /**
     * Reports the outcome of a payment attempt. The response goes under its own key, and the
     * integer errorCode is turned into text, so -1 becomes "-1". The typed label, channel and task
     * each contribute values when present. The pay type and mid group are not read directly from
     * the order; the order resolves them from the task's pay group and trade number.
     */
    public static void reportPaymentResult(Activity activity, PayOrder order, String response, int errorCode, TypedLabel typedLabel, PayChannel channel, PayTask task) {

        if (order != null && activity != null) {

            String channelName;
            String label;
            String detail;
            String kind;

            // A present channel supplies its code, label, detail and kind. The kind is formatted
            // through ChannelKind.toString, so CARD gives "1" and DEFAULT gives "2", and a null
            // kind gives "null" through String.valueOf.
            if (channel != null) {
                channelName = channel.getChannelName();
                kind = String.valueOf(channel.kind);
                label = channel.label;
                detail = channel.detail;
            }
            else {
                // Without a channel, all four strings take one shared decoded placeholder, so the
                // four channel pairs are still sent.
                channelName = StringDecoder.decode("");
                label = StringDecoder.decode("");
                detail = StringDecoder.decode("");
                kind = StringDecoder.decode("");
            }

            PayGroup payGroup = null;
            String paymentTag = null;

            // With no task, the pay group and trade number stay null and are passed as null to
            // resolvePayType and resolvePMidGroup.
            if (task != null) {
                payGroup = task.payType;
                paymentTag = task.tradeNo;
            }

            // A null typedLabel sends the placeholder for both its kind and its label rather than
            // skipping those pairs.
            ReportLogger.getInstance().report(activity,
                    StringDecoder.decode("prcsrsedttrr__tlaoanou_nayie"),
                    order.getUid(),
                    StringDecoder.decode("g_pem_ydiaam"),
                    order.getMid(),
                    StringDecoder.decode("mi_doed_rr"),
                    order.getOrderId(),
                    StringDecoder.decode("orei_ddr"),
                    response,
                    StringDecoder.decode("udi"),
                    order.getUid(),
                    StringDecoder.decode("aonmtu"),
                    order.getPayAmount(),
                    StringDecoder.decode("unti"),
                    order.getUnit(),
                    StringDecoder.decode("pnoeh"),
                    order.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"),
                    order.getCallbackUrl(),
                    StringDecoder.decode("pnahnl_yeca"),
                    order.resolvePayType(payGroup, paymentTag),
                    StringDecoder.decode("pog_rpimud_"),
                    order.resolvePMidGroup(payGroup, paymentTag),
                    StringDecoder.decode("ci_daenhln"),
                    order.getChannelId(),
                    StringDecoder.decode("omaed_rrne"),
                    order.getOrderName(),
                    StringDecoder.decode("rsletu"),
                    String.valueOf(errorCode),
                    StringDecoder.decode("er_dorec"),
                    typedLabel!=null?String.valueOf(typedLabel.kind):StringDecoder.decode(""),
                    StringDecoder.decode("mgs"),
                    typedLabel!=null?typedLabel.label:StringDecoder.decode(""),
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"),
                    StringDecoder.decode("p_tamae_epyny"),
                    channelName,
                    StringDecoder.decode("pr_m_dreayanoe"),
                    label,
                    StringDecoder.decode("pr_d_dreoyacoe"),
                    detail,
                    StringDecoder.decode("pryed_learl_ove"),
                    kind);
        }
    }

    /** {@link #reportPaymentError} under the name the pay flow and its callbacks call. */
    public static void reportPaymentFailure(Activity activity, PayOrder order, TypedLabel typedLabel, PayChannel channel, PayTask task) {
        reportPaymentError(activity, order, typedLabel, channel, task);
    }

    /**
     * Reports a failed payment with the same channel and task handling as reportPaymentResult. It
     * adds the checksum and has no response or numeric result pair.
     */
    public static void reportPaymentError(Activity activity, PayOrder order, TypedLabel typedLabel, PayChannel channel, PayTask task) {

        if (order != null && activity != null) {

            String phone = order.getPhoneNumber();
            // A null or empty phone number is replaced with the decoded placeholder before it is
            // sent.
            if (TextUtils.isEmpty(phone)) {
                phone = StringDecoder.decode("");
            }

            String channelName;
            String label;
            String detail;
            String kind;

            if (channel != null) {
                channelName = channel.getChannelName();
                kind = String.valueOf(channel.kind);
                label = channel.label;
                detail = channel.detail;
            }
            else {
                channelName = StringDecoder.decode("");
                label = StringDecoder.decode("");
                detail = StringDecoder.decode("");
                kind = StringDecoder.decode("");
            }

            PayGroup payGroup = null;
            String paymentTag = null;

            if (task != null) {
                payGroup = task.payType;
                paymentTag = task.tradeNo;
            }

            ReportLogger.getInstance().report(activity,
                    StringDecoder.decode("pr_i_dreayafol"),
                    order.getUid(),
                    StringDecoder.decode("g_pem_ydiaam"),
                    order.getMid(),
                    StringDecoder.decode("mi_doed_rr"),
                    order.getOrderId(),
                    StringDecoder.decode("udi"),
                    order.getUid(),
                    StringDecoder.decode("aonmtu"),
                    order.getPayAmount(),
                    StringDecoder.decode("unti"),
                    order.getUnit(),
                    StringDecoder.decode("pnoeh"),
                    phone,
                    StringDecoder.decode("c_allbklrcau"),
                    order.getCallbackUrl(),
                    StringDecoder.decode("pnahnl_yeca"),
                    order.resolvePayType(payGroup, paymentTag),
                    StringDecoder.decode("pog_rpimud_"),
                    order.resolvePMidGroup(payGroup, paymentTag),
                    StringDecoder.decode("ci_daenhln"),
                    order.getChannelId(),
                    StringDecoder.decode("omaed_rrne"),
                    order.getOrderName(),
                    StringDecoder.decode("chcusemk"),
                    order.getChecksum(),
                    StringDecoder.decode("er_dorec"),
                    typedLabel!=null?String.valueOf(typedLabel.kind):StringDecoder.decode(""),
                    StringDecoder.decode("mgs"),
                    typedLabel!=null?typedLabel.label:StringDecoder.decode(""),
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"),
                    StringDecoder.decode("p_tamae_epyny"),
                    channelName,
                    StringDecoder.decode("pr_m_dreayanoe"),
                    label,
                    StringDecoder.decode("pr_d_dreoyacoe"),
                    detail,
                    StringDecoder.decode("pryed_learl_ove"),
                    kind);
        }
    }

    /**
     * Immutable description of the channel a payment used: an id plus a label, a detail string and
     * a kind. All four are set once in the constructor and read directly by the report methods.
     */
    public static class PayChannel {

        public final ChannelId channel;
        public final String label;
        public final String detail;
        public final ChannelKind kind;

        public PayChannel(ChannelId channel, String label, String detail, ChannelKind kind) {
            this.channel = channel;
            this.label = label;
            this.detail = detail;
            this.kind = kind;
        }

        /**
         * Returns the id's code, or the decoded placeholder when the channel was built with a null
         * id.
         */
        public final String getChannelName() {
            ChannelId channel = this.channel;
            return channel != null?channel.code:StringDecoder.decode("");
        }

        /**
         * Numeric kind wrapper with two predefined instances; its toString is the bare number,
         * which is what the reports send.
         */
        public static final class ChannelKind {

            public static final ChannelKind CARD = new ChannelKind(1);
            public static final ChannelKind DEFAULT = new ChannelKind(2);

            public final int value;

            /**
             * The constructor is public, so values beyond the two constants can exist, and each is
             * reported as its number.
             */
            public ChannelKind(int value) {
                this.value = value;
            }

            @Override
            public final String toString() {
                return String.valueOf(value);
            }
        }

        /**
         * Shared instances returned by forChannelType for custom pay tasks; each label reuses the
         * same decoded literal as the matching ChannelId code.
         */
        public static final PayChannel adChannel = new PayChannel(ChannelId.DEFAULT, StringDecoder.decode("ad_raddc"), StringDecoder.decode(""), ChannelKind.DEFAULT);
        public static final PayChannel sdkChannel = new PayChannel(ChannelId.SDK, StringDecoder.decode("sdaeacvr_"), StringDecoder.decode(""), ChannelKind.DEFAULT);

        /**
         * Maps a pay task to the channel reported for it by checking its class in a fixed order,
         * so the first matching branch decides. A null task, a generic task whose pay group is
         * neither WALLETS nor NET_BANKING, and any other task type give null, which the report
         * methods accept.
         */
        public static PayChannel forChannelType(PayTask task) {

            if (task == null)
                return null;

            if (task instanceof PayTask.CustomPayTask) {
                PayTask.CustomPayTask sdkTask = (PayTask.CustomPayTask)task;
                // always false, so the default channel is returned
                if (!TextUtils.isEmpty(null)) {
                    return PayChannel.sdkChannel;
                }
                return PayChannel.adChannel;
            }
            else if (task instanceof PayTask.UpiPayTask) {
                PayTask.UpiPayTask upiTask = (PayTask.UpiPayTask)task;
                // For UPI the trade number becomes the label, the detail is the placeholder, and
                // the task's params serve as the kind.
                return new BankPayChannel(ChannelId.UPI, upiTask.tradeNo, StringDecoder.decode(""), upiTask.params);
            }
            else if (task instanceof PayTask.GenericPayTask) {
                PayTask.GenericPayTask genericTask = (PayTask.GenericPayTask) task;
                if (genericTask.payType == PayGroup.WALLETS) {
                    // Wallet and net-banking tasks put the app id in the label, the trade number
                    // in the detail and the task config in the kind. The pay group is compared by
                    // reference.
                    return new WalletPayChannel(ChannelId.WALLETS, genericTask.appId, genericTask.tradeNo, genericTask.config);
                }
                else if (genericTask.payType == PayGroup.NET_BANKING){
                    return new NetBankingPayChannel(ChannelId.NET_BANKING, genericTask.appId, genericTask.tradeNo, genericTask.config);
                }
                return null;
            }
            else if (task instanceof PayTask.SimplePayTask) {
                // Card and web tasks carry no task data, so label and detail are placeholders and
                // both use ChannelKind.CARD. Web still gets its own subclass and ChannelId.WEB.
                return new CardPayChannel(ChannelId.CARD, StringDecoder.decode(""), StringDecoder.decode(""), ChannelKind.CARD);
            }
            else if (task instanceof PayTask.WebPayTask) {
                return new SimplePayChannel(ChannelId.WEB, StringDecoder.decode(""), StringDecoder.decode(""), ChannelKind.CARD);
            }
            return null;
        }

        /**
         * These subclasses add no fields or behaviour; they only let code tell channel families
         * apart by type.
         */
        public static final class NetBankingPayChannel extends PayChannel {

            public NetBankingPayChannel(ChannelId channel, String label, String detail, ChannelKind kind) {
                super(channel, label, detail, kind);
            }
        }

        public static final class WalletPayChannel extends PayChannel {

            public WalletPayChannel(ChannelId channel, String label, String detail, ChannelKind kind) {
                super(channel, label, detail, kind);
            }
        }

        public static final class CardPayChannel extends PayChannel {

            public CardPayChannel(ChannelId channel, String label, String detail, ChannelKind kind) {
                super(channel, label, detail, kind);
            }
        }

        public static final class SimplePayChannel extends PayChannel {

            public SimplePayChannel(ChannelId channel, String label, String detail, ChannelKind kind) {
                super(channel, label, detail, kind);
            }
        }

        public static final class BankPayChannel extends PayChannel {

            public BankPayChannel(ChannelId channel, String label, String detail, ChannelKind kind) {
                super(channel, label, detail, kind);
            }
        }
    }

    /**
     * A channel code wrapper with fixed instances. It defines no equals, so two ids built from the
     * same code are distinct objects under ==.
     */
    public static final class ChannelId {

        public static final ChannelId CARD = new ChannelId(StringDecoder.decode("syipPemal"));
        public static final ChannelId DEFAULT = new ChannelId(StringDecoder.decode("ad_raddc"));
        public static final ChannelId SDK = new ChannelId(StringDecoder.decode("sdaeacvr_"));
        public static final ChannelId UPI = new ChannelId(StringDecoder.decode("uip"));
        public static final ChannelId WALLETS = new ChannelId(StringDecoder.decode("wallets"));
        public static final ChannelId NET_BANKING = new ChannelId(StringDecoder.decode("ninakg_tnbe"));
        public static final ChannelId CASH = new ChannelId(StringDecoder.decode("cadr"));
        public static final ChannelId WEB = new ChannelId(StringDecoder.decode("wbaeyP"));

        public final String code;

        public ChannelId(String code) {
            this.code = code;
        }
    }

}
