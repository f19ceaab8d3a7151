package app.billing5

import java.lang.reflect.Proxy

/**
 * Run once the connection is ready: asks the client for the purchase records of [type]. The
 * records come back through [PurchaseManager.CallbackDispatcher] (handleRecordList reads the type
 * at index 0 and the runnable at index 1), which runs [runnable] when they are stored.
 */
class CallState(
    val manager: PurchaseManager,
    val type: ReflectUtils.PurchaseType,
    val runnable: Runnable
) : Runnable {
    override fun run() {
        val query = manager.buildTypeQuery(type) ?: return
        val listener = Proxy.newProxyInstance(
            manager.acknowledgeClass.classLoader,
            arrayOf(manager.acknowledgeClass),
            manager.CallbackDispatcher(arrayOf<Any?>(type, runnable))
        )
        ReflectUtils.invokeMethod(manager.clientClass, manager.getClient(), manager.getDetailsMethod, query, listener)
    }
}
