package payment;

import app.dispatch2.ActivityHost;

import android.content.Intent;

import app.navigation.Presenter;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

/**
 * Hosts are added and removed by reference, so removeListener needs the same host given to
 * addListener.
 */
public interface PaymentService {

    void setCallback(Presenter callback);

    void addListener(ActivityHost host);

    void removeListener(ActivityHost host);

    void onActivityResult(int id, int requestType, Intent intent);

    void startOrder(ServiceOrderInfo orderInfo, String mMoment, String mComment, String mobile, int planId, ProductInfo productInfo);

    void notifyResult(String str, String str2, boolean z);

    /**
     * The user cancelled the payment on this host's screen. The service ends the run it keeps and
     * does not call the screen back (the screen has reported the cancel itself). Nothing by default.
     */
    default void notifyCancel(ActivityHost host) {
    }

    /** Paid items left to the user; nothing in the tree sets it, so it is 0. */
    default int availableCount() {
        return 0;
    }
}
