package app.billing5

import java.lang.reflect.Proxy

/**
 * Run once the connection is ready: asks the client for the details of the product ids that
 * productCache lacks. The details come back through [PurchaseManager.CallbackDispatcher]
 * (handleTextItemList reads the runnable at index 0), which caches them and then runs [runnable].
 */
class ProductQueryTask(
    val manager: PurchaseManager,
    val runnable: Runnable,
    val type: ReflectUtils.PurchaseType,
    val ids: List<String>
) : Runnable {
    override fun run() {
        val query = manager.buildIdQuery(type, ids) ?: return
        val listener = Proxy.newProxyInstance(
            manager.purchaseParamsClass.classLoader,
            arrayOf(manager.purchaseParamsClass),
            manager.CallbackDispatcher(arrayOf<Any?>(runnable))
        )
        ReflectUtils.invokeMethod(manager.clientClass, manager.getClient(), manager.getStateMethod, query, listener)
    }
}
