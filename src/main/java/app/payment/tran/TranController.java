/*
 * Holds one payment session: the activity, the listener to report to, the current request, the
 * channel handler and the order. Before a request is handed to the handler, it calls
 * validateTranType and validateContact; each returns true once it has already failed the session.
 * Outcomes reach the listener through fail, TranHandler.reportError or the PaymentErrorCallback
 * methods. Each of these resets state to -1 and reports through PayNotifier; fail does so only
 * when a listener and an order are present. Failures also end the request.
 */
package app.payment.tran;

import StringDecoder.StringDecoder;

import app.context2.Sdk;
import app.context2.TranListener;
import app.data.PayNotifier;
import app.payment.gateway.PaymentMethod;
import app.payment.handler.TranHandler;
import app.payment.handler.TranRequest;

import checkout.TranContext;


import android.app.Activity;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

import java.util.Iterator;

public final class TranController {

    /**
     * Built around the controller itself, so a handler created with this callback can reach back
     * to the session from TranHandler.reportError.
     */
    public final PaymentErrorCallback callback = new PaymentErrorCallback(this);

    public Activity activity;
    public final TranListener listener;

    public TranRequest request;
    public TranHandler handler;
    /**
     * Every outcome path here sets it back to -1.
     */
    public int state = -1;
    public TranOdr order;

    public TranController(final Activity actv, final TranListener config) {
        this.activity = actv;
        // The listener the controller reports to, as PaymentController hands it in; null leaves
        // listener null.
        this.listener = config;
    }

    /**
     * Returns true when the session was failed: there is no order, or the order has no phone
     * number. Every Sdk module is cast to PaymentMethod, so the module list must hold only
     * PaymentMethod instances.
     */
    public boolean validateContact() {
        if (this.checkOrder()) {
            return true;
        }
        // 1. 获取订单中的国家代码
        final String orderCountryCode = this.order.getCountry();
        if (!TextUtils.isEmpty(orderCountryCode)) {
            // 2. 获取所有支付模块
            final Iterator iterator = Sdk.getModules().iterator();
            // 3. 遍历支付模块，查找该国家（结果未被使用）
            while (iterator.hasNext()) {
                if (TextUtils.equals(((PaymentMethod) iterator.next()).getCountryCode(), orderCountryCode)) {
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(this.order.getPhoneNumber())) {
            this.fail(StringDecoder.decode( "TmrpopdOmtyponmInnrmct aahe: lbP. erOdle In "));
            return true;
        }
        return false;
    }

    /**
     * Asks the order which transaction type fits the request's option and payee, and fails unless
     * TranContext knows an SDK for that type; a null type ends up in the failure message as the
     * text null.
     */
    public boolean validateTranType(final TranRequest request) {
        if (this.checkOrder()) {
            return true;
        }
        // 1. 获取订单中的支付方式
        String optionStr = null;
        if (this.order != null) {
            optionStr = this.order.getTranType(request.option, request.payee);
        }
        // 2. 检查是否支持该支付方式
        boolean supported = false;
        if (!TextUtils.isEmpty(optionStr)) {
            // 3. 查找是否有对应的支付方式
            if (TranContext.findSdkType(optionStr) != null) {
                supported = true;
            }
        }
        if (!supported) { // 不支持
            this.fail(StringDecoder.decode( "Tm e :prbodeorInsntiOTr  lj:raa. perht yr") + optionStr);
            return true;
        }
        return false;
    }

    public void fail(final String msg) {
        // The state is reset even when nothing is reported below.
        this.state = -1;

        // 检查回调
        final TranListener cb = this.listener;
        if (cb == null) {
            return;
        }

        // 检查订单
        if (this.order == null) {
            // With no listener or no order, fail stops here, so neither PayNotifier, the listener
            // nor the request hears of the failure.
            return;
        }

        // 构造错误对象
        final TranError error = new TranError(6, msg);

        // 上报失败结果
        PayNotifier.reportFailure(this.activity, this.order, error, PayNotifier.PayResult.fromSource(this.request), this.request);

        // 回调监听器
        final String orderId = this.order.getmOdrId();
        cb.onError(error, orderId);

        final TranRequest r = this.request;
        if (r != null) {
            r.onError(msg);
        }
    }

    /**
     * Example: with order null, fail resets state to -1 and returns at its order check, so this
     * returns true and the caller stops without any report.
     */
    public boolean checkOrder() {
        if (this.order == null) {
            this.fail(StringDecoder.decode( "Tm  nOtd deb.:rl jnalTuraolrsirpOnI h"));
            return true;
        }
        return false;
    }

    /**
     * Receives a channel's progress, success and failure for the controller's order. Each method
     * first reports its status code to PayNotifier, then resets state, then tells the listener
     * only if an order is attached.
     */
    public static final class PaymentErrorCallback implements TranCallback {

        public final TranController controller;

        PaymentErrorCallback(final TranController controller) {
            this.controller = controller;
        }

        public void onPaying(final String orderId) {
            // 先上报状态 1
            PayNotifier.reportResult(this.controller.activity, this.controller.order, orderId, 1, null, PayNotifier.PayResult.fromSource(this.controller.request), this.controller.request);

            this.controller.state = -1;
            // 再回调监听器
            final TranListener cb = this.controller.listener;
            if (cb != null) {
                // 检查订单
                if (this.controller.order != null) {
                    cb.onProgress(this.controller.order.getmOdrId());
                }
            }
        }

        public void onSuccess(final String orderId) {
            // 先上报状态 3
            PayNotifier.reportResult(this.controller.activity, this.controller.order, orderId, 3, null, PayNotifier.PayResult.fromSource(this.controller.request), this.controller.request);

            this.controller.state = -1;
            // 再回调监听器
            final TranListener cb = this.controller.listener;
            if (cb != null) {
                // 检查订单
                if (this.controller.order != null) {
                    cb.onResult(this.controller.order.getmOdrId());
                }
            }
        }

        public void onFailure(final TranError error, final String orderId) {
            // 先上报状态 2
            PayNotifier.reportResult(this.controller.activity, this.controller.order, orderId, 2, error, PayNotifier.PayResult.fromSource(this.controller.request), this.controller.request);

            this.controller.state = -1;
            // 再回调监听器
            final TranListener cb = this.controller.listener;
            if (cb != null) {
                // 检查订单
                if (this.controller.order != null) {
                    cb.onError(error, this.controller.order.getmOdrId());
                }
            }

            // Only a failure also ends the request; progress and success leave it running.
            final TranRequest r = this.controller.request;
            if (r != null) {
                r.onError(error.getMsg());
            }
        }
    }
}
