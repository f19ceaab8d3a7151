/*
 * Sends payment-flow reports for a single order through the shared ReportLogger instance, with one
 * static method per report. Each method first requires a non-null application and order, and
 * otherwise returns without doing anything. The argument list starts with a decoded leading string
 * and the order's uid. It then alternates decoded keys with values taken from the order or the
 * caller, and ends with the same decoded trailing pair every time. The class extends PayTracker,
 * so PayTracker's static helpers and nested channel types can also be reached through this name.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.app.Application;

import app.util.ReportLogger;
import com.base.paysdk.pay.model.PayOrder;

public final class PayEventReporter extends PayTracker {

    public static final int VERSION = 0;

    /**
     * Reports a finished payment for the order: every order field the other reports carry,
     * followed by the caller's result and channel name. The result string is sent under three
     * different keys, so a caller passing "ok" produces three pairs whose value is "ok", while
     * channelName appears under one key.
     */
    public static void reportPaymentSuccess(Application pay, PayOrder order, String channelName, String result) {
        if (pay != null && order != null) {
            // Keys and values sit in adjacent positions, so adding or removing one argument
            // without its partner shifts every later value under the wrong key.
            ReportLogger.getInstance().report(pay,
                    StringDecoder.decode("qa_sltp_kuluuctrip_"),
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
                    order.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"),
                    order.getCallbackUrl(),
                    StringDecoder.decode("ci_daenhln"),
                    order.getChannelId(),
                    StringDecoder.decode("omaed_rrne"),
                    order.getOrderName(),
                    StringDecoder.decode("rsletu"),
                    result,
                    StringDecoder.decode("p_tamae_epyny"),
                    channelName,
                    StringDecoder.decode("pr_m_dreayanoe"),
                    result,
                    StringDecoder.decode("pr_d_dreoyacoe"),
                    result,
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"));
        }
    }

    /**
     * Reports a newly created order with the same order fields as the success report. The caller's
     * from string takes the slot where that report puts the result, and the channel-name and
     * repeated result pairs are left out.
     */
    public static void reportOrderCreated(Application app, PayOrder order, String from) {
        if (app!=null && order!=null) {
            ReportLogger.getInstance().report(app,
                    StringDecoder.decode("qaeviluclbu_iakan"),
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
                    order.getPhoneNumber(),
                    StringDecoder.decode("c_allbklrcau"),
                    order.getCallbackUrl(),
                    StringDecoder.decode("ci_daenhln"),
                    order.getChannelId(),
                    StringDecoder.decode("omaed_rrne"),
                    order.getOrderName(),
                    StringDecoder.decode("rsletu"),
                    from,
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"));
        }
    }

    /**
     * The quick-pay start of the result screen (PayResultActivity): the order's fields under the keys the other reports
     * use, plus the pay method and the channel code. Skipped silently if the application or order is null. The event
     * name and the two extra keys are this project's own (the tree names none).
     */
    public static void reportQuickPay(Application app, PayOrder order, String method, String channelCode) {
        // The null guard is the only precondition; any getter value, including null, is passed to
        // the logger as it is.
        if (app != null && order != null) {
            ReportLogger.getInstance().report(app,
                    StringDecoder.decode("quick_pay"),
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
                    StringDecoder.decode("ci_daenhln"),
                    order.getChannelId(),
                    StringDecoder.decode("pay_method"),
                    method,
                    StringDecoder.decode("channel_code"),
                    channelCode,
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"));
        }
    }

}
