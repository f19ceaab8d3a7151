package app.billing4

import com.android.billingclient.api.BillingResult

/**
 * The reconnect of [BillingManager.syncOrdersForActivity]: once the store is connected the owned
 * purchases of [type] are queried under [tag]; a dropped connection reaches the listeners as
 * onStart, a failed setup as a CONNECTION progress event.
 */
class CallStateTransferChain(
    private val manager: BillingManager,
    private val type: String,
    private val tag: String
) : BillingManager.PurchaseListener {

    override fun onReady() {
        manager.queryPurchases(type, tag)
    }

    override fun onDone() {
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                listener.onStart()
            }
        }
    }

    override fun onFailure(billingResult: BillingResult) {
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                listener.onProgress(Operation.CONNECTION, billingResult.responseCode, tag == listener.message)
            }
        }
    }
}
