package app.dns2

import StringDecoder.StringDecoder
import android.content.Context
import app.analytics.AppHost
import com.prirerex.lib.appjoint.AppJoint

/**
 * Supplies the application context from the AppHost implementation found through AppJoint.
 */
object AppJointProvider : () -> Context {
    override fun invoke(): Context {
        val name = StringDecoder.decode("_iujaot_p_felptnad_")
        var host: AppHost? = null
        try {
            val appJoint = AppJoint.get()
            // Look in the instance cache first, then create and cache a new instance
            var found = appJoint.serviceCache()?.get(AppHost::class.java, name) as? AppHost
            if (found == null) {
                val implClass = appJoint.serviceRoutes().get(AppHost::class.java, name) as Class<*>?
                found = implClass?.newInstance() as? AppHost
                if (found != null) {
                    // A newly created instance is stored so later calls reuse it.
                    appJoint.serviceCache()?.put(AppHost::class.java, name, found)
                }
            }
            host = found
        } catch (e: Throwable) {
            // Failures are only printed; the null check below then throws IllegalStateException.
            e.printStackTrace()
        }
        return checkNotNull(host) {
            StringDecoder.decode("Nlp ei emd") + AppHost::class.java + StringDecoder.decode(" caenreift")
        }.getApplication()
    }
}
