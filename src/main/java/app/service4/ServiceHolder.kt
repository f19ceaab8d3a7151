/*
 * Resolves the Logger implementation registered with AppJoint, creating and caching it on a miss.
 * The service getter triggers the lookup and throws IllegalStateException when no implementation
 * is found.
 */
package app.service4

import app.analytics.Logger
import app.livecall.DebugFieldFormatter
import com.prirerex.lib.appjoint.AppJoint
import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2

object ServiceHolder {

    // Resolves the Logger registered with AppJoint (cached after first creation); fails when none is found.
    @JvmField val serviceHolder = LazyValue {
        val serviceName = StringDecoder2.decode("_iujaot_p_felptnad_")
        var logger: Logger? = null
        try {
            val appJoint = AppJoint.Holder.instance
            // The AppJoint cache is checked first; on a miss the registered class is created
            // through its no-arg constructor and cached.
            var found = appJoint.serviceCache()?.getService(Logger::class.java, serviceName) as? Logger
            if (found == null) {
                val implClass = appJoint.routes().findServiceClass(Logger::class.java, serviceName) as Class<*>?
                found = implClass?.newInstance() as? Logger
                if (found != null) {
                    appJoint.serviceCache()?.putService(Logger::class.java, serviceName, found)
                }
            }
            logger = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (logger == null) {
            val message = DebugFieldFormatter.build("Nlp ei emd", StringBuilder(), Logger::class.java, " caenreift")
            throw IllegalStateException(message.toString())
        }
        logger
    }

    @JvmStatic
    val service: Logger
        get() = serviceHolder.value
}
