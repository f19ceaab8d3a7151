package app.lifecycle;

import android.app.Activity;

import com.base.paysdk.pay.model.PayOrder;

import app.call.host.HostActivity;

import registry.ChannelRegistry;

import java.lang.ref.SoftReference;

public final class PayStarter implements ChannelRegistry.Listener {
    public final PayRouter router;
    public final SoftReference activityRef;
    public final Activity activity;
    public final PayOrder order;
    public final int resultCode;

    /**
     * Keeps the activity strongly as well as through the soft reference.
     */
    public PayStarter(PayRouter router, SoftReference activityRef, HostActivity activity, PayOrder order) {
        this.router = router;
        this.activityRef = activityRef;
        this.activity = activity;
        this.order = order;
        // Fixed at 152, whatever the arguments.
        resultCode = 152;
    }
}
