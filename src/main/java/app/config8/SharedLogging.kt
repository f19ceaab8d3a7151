package app.config8

import app.analytics.Logger
import com.prirerex.lib.appjoint.AppJoint
import StringDecoder.StringDecoder as StringCodec

/**
 * This holds one logger for the config8 classes. Callers must handle it being null.
 */
object SharedLogging {
	/**
	 * Logger looked up through AppJoint, null if no implementation could be obtained
	 */
	@JvmStatic val sharedLogger : Logger? by lazy {
		val key = StringCodec.decode("_iujaot_p_felptnad_")
		// Try getting the instance
		var instance : Logger? = null
		try {
			val appJoint = AppJoint.Holder.instance
			var found = appJoint.serviceCache()?.get(Logger::class.java, key) as? Logger
			if (found == null) {
				// Create the registered implementation and cache it
				val serviceClass = appJoint.serviceRegistry().get(Logger::class.java, key) as Class<*>?
				found = serviceClass?.newInstance() as? Logger
				if (found != null) appJoint.serviceCache()?.put(Logger::class.java, key, found)
			}
			instance = found
		} catch (ignored : Throwable) {
			ignored.printStackTrace()
		}
		// A failed lookup yields null instead of throwing. Lazy caches that null, so the lookup is
		// never retried.
		instance
	}
}
