package app.billing4;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

/**
 * 事件处理类
 */
public class EventHandler {
    public String productId;
    /** The tag this handler was added under (the registering activity's localClassName); the manager's callbacks say whether they concern it. */
    public String message;
    /**
     * Every callback is an empty no-op, so subclasses override only the events they care about.
     */
    public void onStart() {}
    public void onSuccess(BillingEvent result, String str, boolean isRestored) {}
    public void onProgress(BillingEvent progress, int value, boolean possible) {}
    public void onList(String key, ArrayList<ProductDetails> list, boolean flag) {}
    public void onOwned(String first, String second, boolean flag) {}
}
