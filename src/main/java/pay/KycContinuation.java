package pay;

import android.app.Activity;

import app.context2.TranManager;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.lang.ref.WeakReference;

/**
 * A gateway payment stopped for KYC: once the user has entered a name and e-mail, {@link #resume} puts them on
 * the order and starts the transaction on the screen that asked, if that screen is still there.
 */
public final class KycContinuation {
    public final TranManager manager;
    public final WeakReference<Activity> activityRef;
    public final TranOdr order;
    public final String tranType;
    public final ConfigResponse config;
    public final int requestCode;

    public KycContinuation(TranManager manager, WeakReference<Activity> activityRef, TranOdr order, String tranType,
                           ConfigResponse config, int requestCode) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.order = order;
        this.tranType = tranType;
        this.config = config;
        this.requestCode = requestCode;
    }

    /** Returns false when the screen is gone (nothing is started). */
    public boolean resume(String userName, String email) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return false;
        order.setUserName(userName);
        order.setEmail(email);
        TranManager.startTran(config, activity, order, requestCode);
        return true;
    }
}
