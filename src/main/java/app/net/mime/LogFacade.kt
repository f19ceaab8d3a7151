/*
 * Implements Logger by forwarding every call to a delegate that is resolved lazily through
 * AppJoint on first use. Resolution first checks AppJoint's cache under the Logger class and a
 * fixed decoded key. If that misses, it finds a class in the registry, creates it with the
 * no-argument constructor and caches the result. If no Logger results, the first call throws
 * IllegalStateException, and since a failed lazy initializer is not stored, the next call tries
 * resolution again.
 */
package app.net.mime

import app.analytics.Logger
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.appjoint.AppJoint
import app.livecall.DebugFieldFormatter

object LogFacade : Logger {
    private val delegate: Logger by lazy {
        val targetClass = Logger::class.java

        val key = StringDecoder2.decode("_iujaot_p_felptnad_")
        var logger: Logger? = try {
            val appJoint = AppJoint.get()
            // The safe cast treats a cached object of another type the same as a cache miss.
            var appJointLogger = appJoint.getCache()?.get(targetClass, key) as? Logger
            if (appJointLogger == null) {
                val logClass = appJoint.getRegistry().find(targetClass, key) as Class<*>?
                appJointLogger = logClass?.newInstance() as? Logger
                if (appJointLogger != null) {
                    appJoint.getCache()?.put(targetClass, key, appJointLogger)
                }
            }
            appJointLogger
        } catch (e: Throwable) {
            // Any lookup or instantiation error becomes null here and so leads to the exception
            // thrown below.
            e.printStackTrace()
            null
        }

        if (logger == null) {
            logger = DebugFieldFormatter.appendClassName(
                "Nlp ei emd",
                StringBuilder(),
                targetClass,
                " caenreift"
            ).let {
                // Throwing here means the assignment never finishes, so the lazy value is never
                // null.
                throw IllegalStateException(it.toString())
            }
        }
        logger
    }

    /**
     * The first call to this method, directly or through any logging method, triggers resolution.
     */
    fun getLogger(): Logger {
        return delegate
    }

    override fun d(clazzName: String, msg: String) {
        getLogger().d(clazzName, msg)
    }

    override fun e(clazzName: String, msg: String) {
        getLogger().e(clazzName, msg)
    }

    override fun i(clazzName: String, msg: String) {
        getLogger().i(clazzName, msg)
    }

    override fun v(clazzName: String, msg: String) {
        getLogger().v(clazzName, msg)
    }

    override fun w(clazzName: String, msg: String) {
        getLogger().w(clazzName, msg)
    }

    override fun e(clazzName: String, msg: String, t: Throwable) {
        getLogger().e(clazzName, msg, t)
    }

}
