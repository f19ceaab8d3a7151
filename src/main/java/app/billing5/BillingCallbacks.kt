package app.billing5

/**
 * A billing client that can be asked for the purchases of one product type: the runnable runs once
 * the client has answered (it is dropped when the connection does not come up).
 */
interface BillingCallbacks {
    fun connectAndRun(type: ReflectUtils.PurchaseType, runnable: Runnable)

    /** The receiver that is told about the purchases once they are known. */
    interface Listener : ReflectUtils.Target
}
