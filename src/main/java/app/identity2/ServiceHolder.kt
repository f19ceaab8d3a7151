/*
 * Resolves the Logger implementation through AppJoint once and hands it to this package through
 * getLogger. DeviceIdentity uses it for its debug logs.
 */
package app.identity2

import app.analytics.Logger
import StringDecoder.StringDecoder
import com.prirerex.lib.appjoint.AppJoint

class ServiceHolder {
    companion object {
        // Resolves the AppJoint implementation, instantiating and caching it on first use.
        @JvmField
        val loggerHolder = lazy {
            val serviceName = StringDecoder.decode("_iujaot_p_felptnad_")
            var logger: Logger? = null
            try {
                val appJoint = AppJoint.get()
                val cached = appJoint.serviceCache()?.get(Logger::class.java, serviceName)
                var found = cached as? Logger
                if (found == null) {
                    val implClass = appJoint.serviceRoutes().get(Logger::class.java, serviceName) as Class<*>?
                    found = implClass?.newInstance() as? Logger
                    if (found != null) {
                        appJoint.serviceCache()?.put(Logger::class.java, serviceName, found)
                    }
                }
                logger = found
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Because this runs inside lazy, a failed lookup throws IllegalStateException out of
            // getLogger and is retried on the next call instead of being remembered.
            if (logger == null) {
                throw IllegalStateException("Nlp ei emd" + Logger::class.java + " caenreift")
            }
            logger
        }

        @JvmStatic
        fun getLogger(): Logger {
            return loggerHolder.value as Logger
        }
    }
}
