/*
 * Runs when PaySdkLoader finishes loading. It first calls onPaymentStart on the handler, if one
 * was given, and then runs PayInitHelper.initChannels again with the application context.
 */
package com.base.paysdk.pay.util;

import AppContext.CloseListener;

import android.app.Application;
import android.content.Context;

import app.pay.order.PayResultHandler;

public final class ExitCallback implements PaySdkLoader.LoadCallback {
    public final Context context;
    public final PayInitHelper.PayCallbackMarker listener;

    public ExitCallback(Application app, PayResultHandler handler) {
        listener = handler;
        context = app;

    }

    @Override
    public final void onComplete() {
        PayInitHelper.PayCallbackMarker payCallbackMarker = this.listener;
        if (payCallbackMarker != null) {
            ((PayResultHandler) payCallbackMarker).onPaymentStart();
        }
        // Runs even when no handler was passed.
        PayInitHelper.initChannels(this.context);
    }
}
