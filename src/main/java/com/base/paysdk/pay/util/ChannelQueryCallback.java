/*
 * Handles the reply to a product-list query for one channel. A non-empty reply is copied into
 * PayCache under cacheKey, both the full list and the popular list. The reply is then searched for
 * an enabled method whose code equals the channel's code. A match reports the channel through
 * onPaymentResult and stops there. With no match, PayInitHelper.initChannels runs again and then
 * onPaymentStart is called. Errors and empty or null replies only call onPaymentStart.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.core.Logger;
import app.pay.order.PayResultHandler;
import app.pay4.ProductListResponse;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayMethod2;
import pay.net.Callback2;

public final class ChannelQueryCallback implements Callback2<ProductListResponse> {

    public final Context context;
    public final PayChannel channel;
    public final PayInitHelper.PayCallbackMarker listener;
    public final String cacheKey;

    public ChannelQueryCallback(Application app, PayChannel ch, PayResultHandler handler, String key) {
        cacheKey = key;
        channel = ch;
        listener = handler;
        context = app;
    }

    @Override
    public final void onError(Exception exception) {
        Logger.logInfo(PayInitHelper.log, StringDecoder.decode("cBoseaRakgec itpeehseFnnruNinokln"));
        PayInitHelper.PayCallbackMarker payCallbackMarker = this.listener;
        if (payCallbackMarker != null) {
            ((PayResultHandler) payCallbackMarker).onPaymentStart();
        }
    }

    @Override
    public final void onSuccess(ProductListResponse subscriptions) {

        ProductListResponse pbsResponse = subscriptions;
        Logger.logInfo(PayInitHelper.log, StringDecoder.decode("cBossaRukgec ctpeehseSnnseNinokcn"));
        PayInitHelper.PayCallbackMarker payCallbackMarker = this.listener;
        // A null response, a null list and an empty list are treated alike and skip caching.
        if (pbsResponse != null && pbsResponse.getAll() != null && pbsResponse.getAll().size() != 0) {
            PayCache.putChannelCache(cacheKey, pbsResponse.getAll());
            PayCache.putSkuCache(cacheKey, pbsResponse.getPopular());
            for (PayMethod2 method : pbsResponse.getAll()) {
                if (method.isEnabled() && TextUtils.equals(this.channel.code, method.getCode())) {
                    if (payCallbackMarker != null) {
                        ((PayResultHandler) payCallbackMarker).onPaymentResult(this.channel);
                    }
                    // The return skips the onPaymentStart call below, so a matched channel gets
                    // only onPaymentResult.
                    return;
                }
            }
            PayInitHelper.initChannels(this.context);
        }
        if (payCallbackMarker != null) {
            ((PayResultHandler) payCallbackMarker).onPaymentStart();
        }
    }
}
