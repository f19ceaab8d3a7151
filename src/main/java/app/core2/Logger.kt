/*
 * Forwards every log call to a LogProvider found through AppJoint under a decoded key. The lookup
 * first checks AppJoint's service cache; otherwise it instantiates the class registered in the
 * router map and stores it in that cache. If neither yields a provider, or the lookup throws, the
 * log call fails with IllegalStateException. Since lazy keeps no value after a throw, a failed
 * lookup is retried on the next call.
 */
package app.core2

import StringDecoder.StringDecoder
import app.log.LogProvider
import app.log.LogService
import message.MessageJoiner
import com.prirerex.lib.appjoint.AppJoint

object Logger : LogProvider {
    // Looks up the registered LogProvider through AppJoint and caches the created instance
    private val delegateLazy = lazy {
        val key = StringDecoder.decode("_iujaot_p_felptnad_")
        var provider: LogProvider? = null
        try {
            val appJoint = AppJoint.Holder.instance
            var found = appJoint.serviceCache()?.get(LogProvider::class.java, key) as? LogProvider
            if (found == null) {
                val cls = appJoint.routerMap().get(LogProvider::class.java, key) as Class<*>?
                found = cls?.newInstance() as? LogProvider
                // Only a successfully created provider is cached, so a missing route leaves the
                // cache unchanged.
                if (found != null) {
                    appJoint.serviceCache()?.put(LogProvider::class.java, key, found)
                }
            }
            provider = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        provider ?: throw IllegalStateException(
            MessageJoiner.join("Nlp ei emd", StringBuilder(), LogProvider::class.java, " caenreift").toString()
        )
    }

    /**
     * JvmStatic makes this callable as a static method from Java.
     */
    @JvmStatic
    fun getDelegate(): LogProvider = delegateLazy.value

    override fun d(tag: String, msg: String) = getDelegate().d(tag, msg)

    override fun e(tag: String, msg: String) = getDelegate().e(tag, msg)

    override fun e(tag: String, msg: String, tr: Throwable?) = getDelegate().e(tag, msg, tr)

    override fun i(tag: String, msg: String) = getDelegate().i(tag, msg)

    override fun v(tag: String, msg: String) = getDelegate().v(tag, msg)
    override fun w(tag: String, msg: String) = getDelegate().w(tag, msg)

    /**
     * Performs the same lookup for a LogService under the same key and returns what its provide()
     * gives. It is not memoized, so each invocation repeats the lookup, though AppJoint's cache
     * keeps the created service.
     */
    private val ExtraLoadHandler: () -> Any? = {
        val key = StringDecoder.decode("_iujaot_p_felptnad_")
        var service: LogService? = null
        try {
            val appJoint = AppJoint.Holder.instance
            var found = appJoint.serviceCache()?.get(LogService::class.java, key) as? LogService
            if (found == null) {
                val cls = appJoint.routerMap().get(LogService::class.java, key) as Class<*>?
                found = cls?.newInstance() as? LogService
                if (found != null) {
                    appJoint.serviceCache()?.put(LogService::class.java, key, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        (service ?: throw IllegalStateException(
            MessageJoiner.join("Nlp ei emd", StringBuilder(), LogService::class.java, " caenreift").toString()
        )).provide()
    }
}
