/*
 * Sends payment events through the LogReporter singleton: an event name, a user id, then a run of
 * arguments that alternate a key with its value, with the keys mostly taken from PayKeys. Orders
 * are found by id through TranManager.INSTANCE. The check, status and after-pay reports stop
 * without a trace when the order lacks a uid or mid, and they log an error instead of reporting
 * when called off the main thread. PayChannel names a channel by a string, and PayResult joins a
 * channel, text, hint and ResultStage, which fromSource derives from a TranRequest. The failure
 * and result reports flatten a PayResult into four string fields.
 */
package app.data;

import StringDecoder.StringDecoder;

import app.sdk.core.ui.img.pay.PaymentNavigator;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import app.device.Logger;
import app.context2.Sdk;
import app.context2.TranManager;
import app.dispatch2.ActivityHost;
import app.logreport.LogReporter;
import app.payment.handler.TranRequest;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

public class PayNotifier {
    /**
     * Logger tag for the error logs written by this class; PayWebNotifier inherits it.
     */
    public static final Logger.LogTag defaultLogger = new Logger.LogTag(StringDecoder.decode("RitlptreUo"));

    /**
     * An empty orderId is only logged; the report is still sent with it. The application context
     * comes from Sdk.application, not from the caller.
     */
    public static void notifyWithRandomId(String orderId) {
        if (TextUtils.isEmpty(orderId)) Logger.logError(defaultLogger, StringDecoder.decode("cipeenm .sdnaliyt h "));
        // six-digit random id in the range 100000..999999
        int rand = (int) ((Math.random() * 9 + 1) * 100000);
        // Example: a draw of 0.25 gives (0.25 * 9 + 1) * 100000 = 325000, so userId is "325000".
        // The id is local and is made fresh on each call.
        String userId = String.valueOf(rand);
        LogReporter.getInstance().report(Sdk.application, StringDecoder.decode("aviepcapt_"), userId
                , StringDecoder.decode("ci_daenhln"), orderId, PayKeys.signKey, PayKeys.channelKey
        );
    }

    /**
     * Returns without reporting only when order is null; context is passed to the reporter without
     * a check. No request is given here, so the transaction type and group are asked for with null
     * option and payee.
     */
    public static void reportOrder(PaymentNavigator context, TranOdr order, String errorCode, String msg) {
        if (order == null) return;

        String phone = order.getPhoneNumber();
        // A null or empty phone is replaced by the decoded literal, so the phone value never comes
        // straight from an empty getter result.
        if (TextUtils.isEmpty(phone)) phone = StringDecoder.decode("");

        String fail = StringDecoder.decode("");
        // The failure text comes from the order's extra info under a decoded key; when that entry
        // is absent, the default set above is used.
        Object od = order.getExtInfo(StringDecoder.decode("o_tdpye_nartr"));
        if (od != null) fail = od.toString();

        // These four values fill the same result keys that reportFailure and reportResult fill
        // from a PayResult. Here they are always the fixed defaults.
        String prM = StringDecoder.decode("");
        String prD = StringDecoder.decode("");
        String prE = StringDecoder.decode("");
        String prF = StringDecoder.decode("");

        LogReporter.getInstance().report(context, StringDecoder.decode("pewaorr__byre"), order.getUid()
                , PayKeys.midKey, order.getMid(), PayKeys.orderIdKey, order.getmOdrId()
                , StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt()
                , StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), phone
                , StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), order.getTranType(null, null)
                , StringDecoder.decode("pog_rpimud_"), order.getPMidGroup(null, null), StringDecoder.decode("ci_daenhln"), order.getChannelId()
                , PayKeys.orderNameKey, order.getOdrName()
                , StringDecoder.decode("chcusemk"), order.getChecksum(), PayKeys.signKey, PayKeys.channelKey
                , StringDecoder.decode("p_tamae_epyny"), prM, StringDecoder.decode("pr_m_dreayanoe"), prD, StringDecoder.decode("pr_d_dreoyacoe"), prE, StringDecoder.decode("pryed_learl_ove"), prF
                , StringDecoder.decode("oyep_p_aydrtre"), fail, StringDecoder.decode("er_dorec"), errorCode
                , StringDecoder.decode("mgs"), msg
        );
    }

    /**
     * Checks run in this order: empty id or null context, then the order lookup, then an empty uid
     * or mid, and finally the thread. Only the thread case is logged. channel must not be null,
     * because its value is read without a check.
     */
    public static void checkOrder(ActivityHost context, String orderId, PayChannel channel) {
        if (TextUtils.isEmpty(orderId) || context == null) return;
        String uid = null, mid = null;
        TranOdr order = TranManager.INSTANCE.getOrder(orderId);
        if (order != null) {
            uid = order.getUid();
            mid = order.getMid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) return;
        // The thread test comes after the lookup, so a call off the main thread with a known order
        // logs an error and then returns.
        if (isOffMainThread()) {
            Logger.logError(defaultLogger, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
            return;
        }
        LogReporter.getInstance().report(context, StringDecoder.decode("pvya__at__neekbyapcitapy"), uid,
                PayKeys.midKey, mid, PayKeys.orderIdKey, orderId,
                StringDecoder.decode("pnahnl_yeca"), TranOdr.TRAN_TYPE.FC, StringDecoder.decode("udi"), uid,
                PayKeys.signKey, PayKeys.channelKey, StringDecoder.decode("p_tamae_epyny"), channel.value
        );
    }

    /**
     * Uses the same guards and the same preconditions as checkOrder. Only the event name and the
     * place of the uid and transaction-type pairs differ.
     */
    public static void queryOrderStatus(ActivityHost context, String orderId, PayChannel channel) {
        if (TextUtils.isEmpty(orderId) || context == null) return;
        String uid = null, mid = null;
        TranOdr order = TranManager.INSTANCE.getOrder(orderId);
        if (order != null) {
            uid = order.getUid();
            mid = order.getMid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) return;
        if (isOffMainThread()) {
            Logger.logError(defaultLogger, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
            return;
        }
        LogReporter.getInstance().report(context, StringDecoder.decode("pvykee_ycpiaypinlcatt_a__"), uid,
                PayKeys.midKey, mid, PayKeys.orderIdKey, orderId,
                StringDecoder.decode("udi"), uid, StringDecoder.decode("pnahnl_yeca"), TranOdr.TRAN_TYPE.FC,
                PayKeys.signKey, PayKeys.channelKey, StringDecoder.decode("p_tamae_epyny"), channel.value
        );
    }

    /**
     * Also the same guard sequence as checkOrder, with its own event name; a missing order, uid or
     * mid ends the call without reporting.
     */
    public static void queryOrderAfterPay(ActivityHost context, String orderId, PayChannel channel) {
        if (TextUtils.isEmpty(orderId) || context == null) return;
        String uid = null, mid = null;
        TranOdr order = TranManager.INSTANCE.getOrder(orderId);
        if (order != null) {
            uid = order.getUid();
            mid = order.getMid();
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) return;
        if (isOffMainThread()) {
            Logger.logError(defaultLogger, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
            return;
        }
        LogReporter.getInstance().report(context, StringDecoder.decode("pvya__at__neewsyapoithpy"), uid,
                PayKeys.midKey, mid, PayKeys.orderIdKey, orderId,
                StringDecoder.decode("udi"), uid, StringDecoder.decode("pnahnl_yeca"), TranOdr.TRAN_TYPE.FC,
                PayKeys.signKey, PayKeys.channelKey, StringDecoder.decode("p_tamae_epyny"), channel.value
        );
    }

    /**
     * error must not be null, since its code and message are read without a check; result and
     * request may be null.
     */
    public static void reportFailure(Activity context, TranOdr order, TranError error, PayResult result, TranRequest request) {
        if (order == null || context == null) return;

        String phone = order.getPhoneNumber();
        if (TextUtils.isEmpty(phone)) phone = StringDecoder.decode("");

        // Flattening example: for PayResult.SDK, resultStr is SDK_CHANNEL's value, not the text
        // field, and resultStage is "2" through ResultStage.toString. Note that String.valueOf on
        // a null stage would give "null".
        String resultStr, resultMsgM, resultMsgS, resultStage;
        if (result != null) {
            resultStr = result.getText();
            resultStage= String.valueOf(result.stage);
            resultMsgM = result.text;
            resultMsgS = result.hint;
        } else {
            resultStr = StringDecoder.decode("");
            resultMsgM = StringDecoder.decode("");
            resultMsgS = StringDecoder.decode("");
            resultStage = StringDecoder.decode("");
        }

        // Without a request, option and payee stay null and are passed that way to getTranType and
        // getPMidGroup.
        TranOption option = null; String payee = null;
        if (request != null) {
            option = request.option;
            payee = request.payee;
        }

        LogReporter.getInstance().report(context, StringDecoder.decode("pr_i_dreayafol"), order.getUid()
                , PayKeys.midKey, order.getMid(), PayKeys.orderIdKey, order.getmOdrId()
                , StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt()
                , StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), phone
                , StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), order.getTranType(option, payee)
                , StringDecoder.decode("pog_rpimud_"), order.getPMidGroup(option, payee), StringDecoder.decode("ci_daenhln"), order.getChannelId()
                , PayKeys.orderNameKey, order.getOdrName()
                , StringDecoder.decode("chcusemk"), order.getChecksum()
                , StringDecoder.decode("er_dorec"), String.valueOf(error.getCode()), StringDecoder.decode("mgs"), error.getMsg()
                , PayKeys.signKey, PayKeys.channelKey, StringDecoder.decode("p_tamae_epyny"), resultStr, StringDecoder.decode("pr_m_dreayanoe"), resultMsgM
                , StringDecoder.decode("pr_d_dreoyacoe"), resultMsgS, StringDecoder.decode("pryed_learl_ove"), resultStage
        );
    }

    /**
     * Reports the caller's currentPath under the message key. There are no transaction type or
     * result fields here, and the phone is sent as the order returns it, with no replacement.
     */
    public static void reportPaying(Activity context, TranOdr order, String currentPath) {
        if (order == null || context == null) return;

        LogReporter.getInstance().report(context, StringDecoder.decode("gcayf_lfpe_gi_notia"), order.getUid()
                , PayKeys.midKey, order.getMid(), PayKeys.orderIdKey, order.getmOdrId()
                , StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt()
                , StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), order.getPhoneNumber()
                , StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("ci_daenhln"), order.getChannelId()
                , PayKeys.orderNameKey, order.getOdrName(), StringDecoder.decode("chcusemk"), order.getChecksum()
                , StringDecoder.decode("mgs"), currentPath
                , PayKeys.signKey, PayKeys.channelKey
        );
    }

    /**
     * orderId is sent under its own key next to the order's own id, so the two can differ.
     * resultCode is sent as its decimal string, for example 0 becomes "0".
     */
    public static void reportResult(Activity context, TranOdr order, String orderId, int resultCode, TranError error, PayResult result, TranRequest request) {
        if (order == null || context == null) return;

        String resultStr, resultMsgM, resultMsgS, resultStage;
        if (result != null) {
            resultStr = result.getText();
            resultStage= String.valueOf(result.stage);
            resultMsgM = result.text;
            resultMsgS = result.hint;
        } else {
            resultStr = StringDecoder.decode("");
            resultMsgM = StringDecoder.decode("");
            resultMsgS = StringDecoder.decode("");
            resultStage = StringDecoder.decode("");
        }

        TranOption option = null; String payee = null;
        if (request != null) {
            option = request.option;
            payee = request.payee;
        }

        // A null error gives decoded literals for both code and message, unlike reportFailure.
        // This event carries no checksum pair.
        LogReporter.getInstance().report(context, StringDecoder.decode("prcsrsedttrr__tlaoanou_nayie"), order.getUid()
                , PayKeys.midKey, order.getMid(), PayKeys.orderIdKey, order.getmOdrId()
                , StringDecoder.decode("orei_ddr"), orderId, StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt()
                , StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), order.getPhoneNumber()
                , StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), order.getTranType(option, payee)
                , StringDecoder.decode("pog_rpimud_"), order.getPMidGroup(option, payee), StringDecoder.decode("ci_daenhln"), order.getChannelId()
                , PayKeys.orderNameKey, order.getOdrName()
                , StringDecoder.decode("rsletu"), String.valueOf(resultCode), StringDecoder.decode("er_dorec"), error != null ? String.valueOf(error.getCode()) : StringDecoder.decode("")
                , StringDecoder.decode("mgs"), error != null ? error.getMsg() : StringDecoder.decode("")
                , PayKeys.signKey, PayKeys.channelKey, StringDecoder.decode("p_tamae_epyny"), resultStr, StringDecoder.decode("pr_m_dreayanoe"), resultMsgM
                , StringDecoder.decode("pr_d_dreoyacoe"), resultMsgS, StringDecoder.decode("pryed_learl_ove"), resultStage
        );
    }

    /**
     * Sends the caller's result string unchanged as the last pair, with no normalization of the
     * phone or the result.
     */
    public static void reportCancel(ActivityHost context, TranOdr order, String result) {
        if (order == null || context == null) return;
        LogReporter.getInstance().report(context, StringDecoder.decode("prooeym_cegnoh_idrf_a"), order.getUid()
                , PayKeys.midKey, order.getMid(), PayKeys.orderIdKey, order.getmOdrId()
                , StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt()
                , StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), order.getPhoneNumber()
                , StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("ci_daenhln"), order.getChannelId()
                , PayKeys.orderNameKey, order.getOdrName(), StringDecoder.decode("chcusemk"), order.getChecksum()
                , PayKeys.signKey, PayKeys.channelKey
                , StringDecoder.decode("rsletu"), result
        );
    }

    /**
     * Returns true on any thread other than the one that owns the main Looper, including worker
     * and pool threads.
     */
    public static boolean isOffMainThread() {
        return Thread.currentThread() != Looper.getMainLooper().getThread();
    }

    /**
     * Wraps a channel string. Shared instances are declared here, and the public constructor
     * allows further ones.
     */
    public static final class PayChannel {
        public static final PayChannel SYSTEM = new PayChannel(StringDecoder.decode("syipPemal"));
        public static final PayChannel AD = new PayChannel(StringDecoder.decode("ad_raddc"));
        public static final PayChannel SDK_CHANNEL = new PayChannel(StringDecoder.decode("sdaeacvr_"));

        public static final PayChannel UIP = new PayChannel(StringDecoder.decode("uip"));
        public static final PayChannel WALLETS = new PayChannel(StringDecoder.decode("wallets"));
        public static final PayChannel NINJA = new PayChannel(StringDecoder.decode("ninakg_tnbe"));

        public static final PayChannel CARD = new PayChannel(StringDecoder.decode("cadr"));

        /**
         * Sent as the payment-type value by the order reports, and returned by PayResult.getText.
         */
        public final String value;

        static {
            // decoded value is not used
            StringDecoder.decode("wbaeyP");
        }

        public PayChannel(String value) {
            this.value = value;
        }
    }

    public static class PayResult {
        /**
         * NONE and SDK are shared instances that fromSource returns for card requests; both use
         * the SECOND stage and the decoded empty literal as hint.
         */
        public static final PayResult NONE = new PayResult(PayChannel.AD, StringDecoder.decode("ad_raddc"), StringDecoder.decode(""), ResultStage.SECOND);

        public static final PayResult SDK = new PayResult(PayChannel.SDK_CHANNEL, StringDecoder.decode("sdaeacvr_"), StringDecoder.decode(""), ResultStage.SECOND);

        public final PayChannel channel;
        public final String text;
        public final String hint;
        public final ResultStage stage;

        /**
         * Chooses the result by request type. Card: an empty card number gives NONE, otherwise
         * SDK. Ipu: PendingResult on UIP with the payee as text and the request's stage. Option:
         * WALTS or NB give WaltsResult or NbResult. Simple: ErrorResult on SYSTEM at FIRST. A null
         * source, another option or another type gives null.
         */
        public static PayResult fromSource(TranRequest source) {
            if (source == null) return null;
            if (source instanceof TranRequest.CardTranRequest) {
                if (TextUtils.isEmpty(((TranRequest.CardTranRequest) source).cardNumber)) return NONE; else return SDK;
            } else if (source instanceof TranRequest.IpuTranRequest) {
                String x = ((TranRequest.IpuTranRequest) source).payee;
                return new PendingResult(PayChannel.UIP, x, StringDecoder.decode(""), ((TranRequest.IpuTranRequest) source).resultStage);
            } else if (source instanceof TranRequest.OptionTranRequest) {
                TranOption option = ((TranRequest.OptionTranRequest) source).option;
                ResultStage stage = ((TranRequest.OptionTranRequest) source).resultStage;
                String payee = ((TranRequest.OptionTranRequest) source).token;
                // The local named payee holds the request's token and becomes the text, while the
                // request's own payee field becomes the hint.
                if (option == TranOption.WALTS) return new WaltsResult(PayChannel.WALLETS, payee, ((TranRequest.OptionTranRequest) source).payee, stage);
                else if (option == TranOption.NB) return new NbResult(PayChannel.NINJA, payee, ((TranRequest.OptionTranRequest) source).payee, stage);
            } else if (source instanceof TranRequest.SimpleTranRequest) {
                return new ErrorResult(PayChannel.SYSTEM, StringDecoder.decode(""), StringDecoder.decode(""), ResultStage.FIRST);
            }
            return null;
        }

        public PayResult(PayChannel channel, String text, String hint, ResultStage stage) {
            this.channel = channel;
            this.text = text;
            this.hint = hint;
            this.stage = stage;
        }

        /**
         * Returns the channel's value, not the text field; a null channel gives the decoded empty
         * literal. Being final, this cannot be overridden by the subclasses below.
         */
        public final String getText() {
            return channel != null ? channel.value : StringDecoder.decode("");
        }

        /**
         * The four subclasses add no state. They only mark which branch of fromSource built the
         * result.
         */
        public static final class ErrorResult extends PayResult {
            public ErrorResult(PayChannel channel, String text, String hint, ResultStage stage) {
                super(channel, text, hint, stage);
            }
        }

        public static final class PendingResult extends PayResult {
            public PendingResult(PayChannel channel, String text, String hint, ResultStage stage) {
                super(channel, text, hint, stage);
            }
        }

        public static final class WaltsResult extends PayResult {
            public WaltsResult(PayChannel channel, String text, String hint, ResultStage stage) {
                super(channel, text, hint, stage);
            }
        }

        public static final class NbResult extends PayResult {
            public NbResult(PayChannel channel, String text, String hint, ResultStage stage) {
                super(channel, text, hint, stage);
            }
        }

        /**
         * Wraps an int stage. toString gives its digits, and that string is what the reports send,
         * for example "1" for FIRST.
         */
        public static final class ResultStage {
            public static final ResultStage FIRST = new ResultStage(1);
            public static final ResultStage SECOND = new ResultStage(2);

            public final int value;

            public ResultStage(int value) {
                this.value = value;
            }

            @Override
            public final String toString() {
                return String.valueOf(value);
            }
        }
    }
}
