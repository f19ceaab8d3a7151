/*
 * Immutable bundle for one pay request: the router, a soft-referenced activity, the order, a
 * caller tag, the config response and the request code. It implements the empty Tag interface.
 */
package app.lifecycle;

import app.pay4.PayConfigResponse;

import com.base.paysdk.pay.model.PayOrder;

import java.lang.ref.SoftReference;

public final class PayRequest implements Tag {

    public final PayRouter manager;
    /**
     * A SoftReference lets the activity be collected, so readers must handle a cleared reference.
     */
    public final SoftReference activityRef;
    public final PayOrder order;
    public final String callerTag;
    public final PayConfigResponse channel;
    public final int requestCode;

    public PayRequest(PayRouter manager, SoftReference activityRef, PayOrder order, String callerTag, PayConfigResponse channel, int requestCode) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.order = order;
        this.callerTag = callerTag;
        this.channel = channel;
        this.requestCode = requestCode; // 初始化 requestCode
    }
}
