package app.billing5

import com.android.billingclient.api.BillingClient
import errorguard.ClassErrorRegistry
import java.lang.reflect.Method

/**
 * Looks up the billing client's classes and methods by name and calls them, so that
 * [PurchaseManager] and the listener proxies can drive a client they only know at run time. A
 * lookup that fails gives null; a call on a class already marked failed in [ClassErrorRegistry]
 * gives null without calling.
 */
object ReflectUtils {

    /** The two kinds of product the client is asked about, each with the value the client takes. */
    enum class PurchaseType(private val typeValue: String) {
        INAPP(BillingClient.ProductType.INAPP),
        SUBS(BillingClient.ProductType.SUBS);

        fun getValue(): String = typeValue
    }

    /** What the package-level purchase helpers are handed to report to. */
    interface Target

    /** What the package-level verification is handed to report to. */
    interface Listener

    /** The class of that name, or null when it cannot be loaded. */
    @JvmStatic
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: Throwable) {
        null
    }

    /** The public method of [owner] with that name and those parameter types, or null. */
    @JvmStatic
    fun findMethod(owner: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? = try {
        owner.getMethod(name, *parameterTypes)
    } catch (e: Throwable) {
        null
    }

    /** Calls [method] on [target] (null for a static method); errors go to the caller. */
    @JvmStatic
    fun invokeMethod(owner: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? {
        if (ClassErrorRegistry.failed.contains(owner)) return null
        return method.invoke(target, *args)
    }

    /** Same as [invokeMethod]; the name the Java callers use. */
    @JvmStatic
    fun invoke(owner: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? =
        invokeMethod(owner, target, method, *args)
}
