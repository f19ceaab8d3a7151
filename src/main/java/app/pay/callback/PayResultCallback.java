package app.pay.callback;

import app.dispatch2.ActivityHost;

import com.base.paysdk.pay.model.PayOrder;

/**
 * 支付结果回调接口
 */
public interface PayResultCallback {
    /**
     * 支付完成回调
     *
     * @param payOrder 支付订单数据
     */
    void onPayResult(ActivityHost activityHost, PayOrder payOrder);
}
