/*
 * Resolves a NetworkComponents implementation through the AppJoint service registry, keyed by the
 * NetworkComponents class and a decoded name, and wraps the result in a Holder. The registry's
 * cache is checked first; on a miss the registered class is instantiated and the new instance is
 * cached. Any failure along the way is logged and turned into a Holder holding null, so callers
 * never receive an exception from this loader.
 */
package app.okhttp

import android.util.Log
import StringDecoder.StringDecoder as StringDecoder2
import app.util.holder.Holder
import com.prirerex.lib.appjoint.AppJoint

/**
 * Implementing the function type lets this object be passed straight to lazy() as an initializer.
 */
object HooksLoader : () -> Holder<NetworkComponents?> {
    override fun invoke(): Holder<NetworkComponents?> {
        var hooks: NetworkComponents? = null
        try {
            val name = StringDecoder2.decode("_iujaot_p_felptnad_")
            // The inner catch turns reflection or instantiation errors into null, so they reach
            // the null check below instead of escaping directly.
            val loaded: NetworkComponents? = try {
                val appJoint = AppJoint.InstanceHolder.instance
                // Use the cached instance if there is one, otherwise instantiate the registered class and cache it.
                var found = appJoint.serviceCache()?.get(NetworkComponents::class.java, name) as? NetworkComponents
                if (found == null) {
                    val serviceClass = appJoint.serviceClasses().get(NetworkComponents::class.java, name) as Class<*>?
                    found = serviceClass?.newInstance() as? NetworkComponents
                    if (found != null) {
                        // Only a successfully created instance is cached, so a failed creation
                        // leaves no entry behind.
                        appJoint.serviceCache()?.put(NetworkComponents::class.java, name, found)
                    }
                }
                found
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (loaded == null) {
                // This exception is caught by the outer catch below and only logged, so a missing
                // implementation still ends in an empty Holder.
                throw IllegalStateException(
                    StringDecoder2.decode("Nlp ei emd") + NetworkComponents::class.java.simpleName + StringDecoder2.decode(" caenreift")
                )
            }
            Log.d(StringDecoder2.decode("StecUlvriie"), StringDecoder2.decode("icrt:=sesiec cinus sve") + loaded.javaClass.simpleName)
            hooks = loaded
        } catch (e: Throwable) {
            Log.e(StringDecoder2.decode("StecUlvriie"), StringDecoder2.decode("ioeti r :rnr") + e.message)
        }
        // hooks stays null unless every step above succeeded.
        return Holder(hooks)
    }
}
