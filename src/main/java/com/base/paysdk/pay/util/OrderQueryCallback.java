/*
 * Handles the reply to a wallet-method query tied to one order. A non-empty reply replaces
 * PayCache.channelList with copies of its methods. For each enabled method whose code equals the
 * channel's code, PayManager clears that order's tasks for the WALLETS group and that code.
 * PayInitHelper.initChannels then runs again. On error and on every kind of reply, the handler, if
 * set, gets onPaymentStart.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;

import app.core.Logger;
import app.pay.order.PayResultHandler;
import app.pay3.PayManager;
import app.pay4.ProductsWrapper;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.WalletMethod;
import pay.net.Callback2;

public final class OrderQueryCallback implements Callback2<ProductsWrapper> {

    public final Context context;
    public final PayChannel channel;
    public final PayInitHelper.PayCallbackMarker listener;

    public final String orderId;

    public OrderQueryCallback(Application app, PayChannel ch, PayResultHandler handler, String id) {

        channel = ch;
        orderId = id;
        listener = handler;
        context = app;
    }

    @Override
    public final void onError(Exception exception) {
        Logger.logInfo(PayInitHelper.log, StringDecoder.decode("cleac shsekRutielnenslaooerpWF"));
        PayInitHelper.PayCallbackMarker payCallbackMarker = this.listener;
        if (payCallbackMarker != null) {
            ((PayResultHandler) payCallbackMarker).onPaymentStart();
        }
    }

    @Override
    public final void onSuccess(ProductsWrapper userCreditInfo) {
        ProductsWrapper creditInfo = userCreditInfo;
        Logger.logInfo(PayInitHelper.log, StringDecoder.decode("cleuc shsekRetcecnenslaoosspWS"));
        // A null, missing or empty method list leaves the cache and the tasks untouched.
        if (creditInfo != null && creditInfo.getAll() != null && creditInfo.getAll().size() != 0) {
            PayCache.replaceChannels(creditInfo.getAll());
            // The loop does not stop at the first match, so each enabled method with a matching
            // code triggers its own clearTasks.
            for (WalletMethod walletMethod : creditInfo.getAll()) {
                if (walletMethod.isEnabled() && android.text.TextUtils.equals(this.channel.code, walletMethod.getCode())) {
                    PayGroup option = PayGroup.WALLETS;
                    String code = walletMethod.getCode();
                    PayManager.clearTasks(this.orderId, option, code);
                }
            }
            PayInitHelper.initChannels(this.context);
        }
        // Reached on every success path, whether or not a code matched; the channel query
        // callback, by contrast, returns early on a match.
        PayInitHelper.PayCallbackMarker payCallbackMarker = this.listener;
        if (payCallbackMarker != null) {
            ((PayResultHandler) payCallbackMarker).onPaymentStart();
        }
    }
}
