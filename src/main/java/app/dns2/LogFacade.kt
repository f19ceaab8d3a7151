package app.dns2

import StringDecoder.StringDecoder
import app.analytics.AppHost
import app.analytics.ConfigBuilder
import app.analytics.Logger
import app.analytics.RequestFactory
import app.dns.Enablement
import com.prirerex.lib.appjoint.AppJoint
import java.net.InetAddress

internal object LogFacade {
    /**
     * Resolved on first use. A missing service throws IllegalStateException, and lazy retries on
     * the next access.
     */
    val appJointLoggerProvider = lazy {
        findService<AppHost>() ?: throw IllegalStateException(
            StringBuilder().append("Nlp ei emd").append(AppHost::class.java).append(" caenreift").toString()
        )
    }

    private val appJointFiProvider = lazy {
        findService<Logger>() ?: throw IllegalStateException(
            StringBuilder().append("Nlp ei emd").append(Logger::class.java).append(" caenreift").toString()
        )
    }

    private val appJointNetProvider = lazy {
        findService<RequestFactory>() ?: throw IllegalStateException(
            StringBuilder().append("Nlp ei emd").append(RequestFactory::class.java).append(" caenreift").toString()
        )
    }

    private val EMPTY_LIST = emptyList<InetAddress>()

    /** Providers registered on top of the five built-in ones; they race after them, in order. */
    val extraProviders = ArrayList<DnsProvider>()

    fun wrapLogger(tag: String) = GatedLogger(appJointNetProvider.value.newRequestFor(tag))

    /**
     * Constant true, so log always forwards to the Logger's e method.
     */
    private val debugEnabled = true
    val cacheSize = 30

    fun log(tag: String, message: String) {
        if (debugEnabled) appJointFiProvider.value.e(StringDecoder.decode("Do[H") + tag + "]", message)
    }

    /**
     * Looks the service up in the AppJoint cache first, otherwise instantiates the
     * registered implementation class and caches it. Returns null when none is found.
     */
    private inline fun <reified T : Any> findService(): T? {
        // Any Throwable is printed and swallowed, so callers get null rather than an exception.
        val clazz = StringDecoder.decode("_iujaot_p_felptnad_")
        var service: T? = null
        try {
            val provider = AppJoint.get()
            var loaded = provider.serviceCache()?.get(T::class.java, clazz) as? T
            if (loaded == null) {
                // On a cache miss the registered entry is instantiated through its no-arg
                // constructor and stored back, so later lookups reuse that instance.
                loaded = (provider.serviceRoutes().get(T::class.java, clazz) as Class<*>?)?.newInstance() as? T
                if (loaded != null) {
                    provider.serviceCache()?.put(T::class.java, clazz, loaded)
                }
            }
            service = loaded
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return service
    }

    class GatedLogger(val delegate: ConfigBuilder) : ConfigBuilder {
        /**
         * Looked up once; a null gate lets every gated call through.
         */
        private val gate = lazy { findService<Enablement>() }

        override fun setLogLevel(level: Int) {
            // takeIf yields the gate only when isEnabled2 is false, which skips the elvis.
            // Otherwise the delegate runs.
            gate.value?.takeIf { !it.isEnabled2() } ?: delegate.setLogLevel(level)
        }
        override fun flush() {
            gate.value?.takeIf { !it.isEnabled2() } ?: delegate.flush()
        }
        /**
         * Parameter builders are forwarded without the gate.
         */
        override fun withParam(key: String, value: String) = delegate.withParam(key, value)
        override fun withTimeout(timeout: Int) = delegate.withTimeout(timeout)
        override fun putAll(params: Map<String, String>) = delegate.putAll(params)
    }
}
