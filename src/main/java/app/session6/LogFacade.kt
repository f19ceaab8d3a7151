/*
 * Each Logger call on this singleton is forwarded to an implementation that AppJoint supplies
 * lazily. The lookup checks the service cache first, then creates the routed class and stores it.
 * If the lookup fails, it ends in IllegalStateException. A second lambda repeats the lookup for
 * AppHost and yields its application.
 */
package app.session6

import app.analytics.AppHost
import app.analytics.Logger
import app.livecall.DebugFieldFormatter
import app.livecall.TextBuilders
import com.prirerex.lib.appjoint.AppJoint
import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2

public object LogFacade : Logger {

    /** This logger, under the name callers reach it by (LogFacade.instance, a static field for Java). */
    @JvmField
    val instance: LogFacade = this

    // Takes the implementation from the AppJoint cache, else creates the registered class and caches it.
    private val delegate: LazyValue<Logger> = LazyValue {
        // Cache and route entries are keyed by both the Logger class and this decoded name.
        val name = StringDecoder2.decode("_iujaot_p_felptnad_")
        var logger: Logger? = null
        try {
            val appJoint = AppJoint.get()
            // A cached entry that is not a Logger becomes null through as?, so a fresh instance is
            // created instead.
            var found = appJoint.serviceCache()?.get(Logger::class.java, name) as? Logger
            if (found == null) {
                val type = appJoint.serviceRoutes().get(Logger::class.java, name) as Class<*>?
                found = type?.newInstance() as? Logger
                if (found != null) {
                    appJoint.serviceCache()?.put(Logger::class.java, name, found)
                }
            }
            logger = found
        } catch (e: Throwable) {
            // Lookup or construction errors are only printed, so logger stays null and the throw
            // below reports the failure.
            e.printStackTrace()
        }
        logger ?: throw IllegalStateException(
            TextBuilders.buildClassMessage("Nlp ei emd", StringBuilder(), Logger::class.java, " caenreift").toString()
        )
    }

    public override fun d(tag: String, message: String) {
        // The first log call resolves the delegate, so a missing implementation surfaces here as
        // IllegalStateException.
        delegate.value.d(tag, message)
    }

    public override fun e(tag: String, message: String) {
        delegate.value.e(tag, message)
    }

    public override fun i(tag: String, message: String) {
        delegate.value.i(tag, message)
    }

    public override fun v(tag: String, message: String) {
        delegate.value.v(tag, message)
    }

    public override fun w(tag: String, message: String) {
        delegate.value.w(tag, message)
    }

    public override fun e(tag: String, message: String, tr: Throwable) {
        delegate.value.e(tag, message, tr)
    }

    /**
     * Logs [map] after [prefix] at debug level under [tag], the text built by [formatter] (the
     * bridge commands log the page's parameters so; MiscUtils.logMap is the same with this logger
     * passed in).
     */
    @JvmStatic
    fun logMap(prefix: String, map: Map<*, *>?, formatter: DebugFieldFormatter, tag: String) {
        // The built text goes through this object's d, reaching the delegate like any other debug
        // line.
        instance.d(tag, formatter.build(arrayOf(prefix, map)).toString())
    }

    /**
     * As a plain lambda, each invocation repeats the AppHost lookup, finding the cached host once
     * it has been stored.
     */
    private val loggerLoader = {
        val name = StringDecoder2.decode("_iujaot_p_felptnad_")
        var host: AppHost? = null
        try {
            val appJoint = AppJoint.get()
            var found = appJoint.serviceCache()?.get(AppHost::class.java, name) as? AppHost
            if (found == null) {
                val type = appJoint.serviceRoutes().get(AppHost::class.java, name) as Class<*>?
                found = type?.newInstance() as? AppHost
                if (found != null) {
                    appJoint.serviceCache()?.put(AppHost::class.java, name, found)
                }
            }
            host = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val resolved = host ?: throw IllegalStateException(
            TextBuilders.buildClassMessage("Nlp ei emd", StringBuilder(), AppHost::class.java, " caenreift").toString()
        )
        resolved.application
    }
}
