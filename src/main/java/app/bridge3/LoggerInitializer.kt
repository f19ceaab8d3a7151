/*
 * Supplies JsBridge's lazy Logger. It first checks the AppJoint service cache under a decoded
 * service name, then otherwise builds the registry's implementation through its no-arg constructor
 * and caches it. It returns null when nothing is found or any step throws.
 */
package app.bridge3

import app.analytics.Logger
import com.prirerex.lib.appjoint.AppJoint
import StringDecoder.StringDecoder

object LoggerInitializer : () -> Logger? {
    override fun invoke(): Logger? {
        val serviceName = StringDecoder.decode("_iujaot_p_felptnad_")
        var logger: Logger? = null
        try {
            val appJoint = AppJoint.Holder.instance
            val cached = appJoint.serviceCache()?.get(Logger::class.java, serviceName)
            var impl = cached as? Logger
            if (impl == null) {
                val implClass = appJoint.registry().findImplementation(Logger::class.java, serviceName) as Class<*>?
                val created = implClass?.newInstance()
                impl = created as? Logger
                if (impl != null) {
                    appJoint.serviceCache()?.put(Logger::class.java, serviceName, impl)
                }
            }
            logger = impl
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return logger
    }
}
