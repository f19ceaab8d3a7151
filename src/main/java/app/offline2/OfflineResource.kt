/*
 * Holds process-wide state for offline resources in a companion object. That state covers the
 * application context, two coroutine scopes on the IO dispatcher, the resource store, the listener
 * registry, and pending lists, flags and maps. The context comes lazily from a ContextProvider
 * found through the AppJoint service cache or registry, and getContext and the context property
 * read the same lazy value. Only customScope carries CoroutineErrorHandler, so uncaught exceptions
 * in its coroutines are logged.
 */
package app.offline2

import android.content.Context
import app.context.ContextProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.Scopes
import StringDecoder.StringDecoder
import app.coroutines.IoDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.identity3.DeviceInfo2
import app.livecall.TextBuilders
import app.params2.AppLogger
import com.prirerex.lib.appjoint.AppJoint
import java.util.concurrent.ConcurrentHashMap

class OfflineResource {

    companion object {
        @JvmField
        val instance = OfflineResource()

        val contextLazy = lazy {
            val name = StringDecoder.decode("_iujaot_p_felptnad_")
            var provider: ContextProvider? = null
            try {
                val appJoint = AppJoint.Holder.instance
                // Cached service first, else instantiate the registered class and cache it
                var service = appJoint.getServiceCache()?.get(ContextProvider::class.java, name) as? ContextProvider
                if (service == null) {
                    val implClass = appJoint.getServiceRegistry().lookup(ContextProvider::class.java, name) as Class<*>?
                    service = implClass?.newInstance() as? ContextProvider
                    if (service != null) {
                        appJoint.getServiceCache()?.put(ContextProvider::class.java, name, service)
                    }
                }
                provider = service
            } catch (e: Throwable) {
                // Failures in lookup or construction are only printed; they surface as the
                // missing-provider exception below.
                e.printStackTrace()
            }
            // The initializer throws here with no provider. Kotlin's lazy stays uninitialized
            // after a throw, so the next access retries the whole lookup.
            if (provider == null) {
                throw IllegalStateException(
                    TextBuilders.build("Nlp ei emd", StringBuilder(), ContextProvider::class.java, " caenreift")
                )
            }
            provider.provideContext()
        }

        @JvmField
        val scope: CoroutineScope = Scopes.create(IoDispatcher.instance)
        @JvmField
        val resourceStore = OfflineResourceStore()
        @JvmField
        val registry = ResourceRegistry()
        val pendingProjects = ArrayList<String>()
        val pendingFiles = ArrayList<Any?>()
        var initialized: Boolean = false
        val exceptionHandler2 = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
        val tagSets = HashMap<String, MutableSet<String>>()
        val keyValues = ConcurrentHashMap<String, String>()
        var debugMode: Boolean = false
        /**
         * Read once when the companion is initialized, so later changes to the params are not
         * seen.
         */
        val configValue: String? =
            DeviceInfo2.instance.getParams().get(StringDecoder.decode("bceutk")) as String?
        lateinit var listener: DownloadConfig
        /**
         * Declared var, so it can be replaced. Unlike scope, it includes exceptionHandler2.
         */
        @JvmField
        var customScope: CoroutineScope = Scopes.create(IoDispatcher.instance + exceptionHandler2)

        @JvmStatic
        fun getContext(): Context {
            return contextLazy.value
        }

        /** The application context (the same as [getContext]). */
        val context: Context
            @JvmName("context") get() = contextLazy.value
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so a scope containing it routes uncaught
     * exceptions to handleException. That method only logs the message and throwable.
     */
    class CoroutineErrorHandler(e: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(e),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, th: Throwable) {
            AppLogger.instance.e("a763cac", "668d5" + th.message, th)
        }
    }
}
