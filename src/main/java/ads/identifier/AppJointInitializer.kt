/*
 * Resolves an AppHost service through AppJoint and returns its application when invoked. It checks
 * the cache under a fixed name, else creates the routed class by reflection and caches it.
 */
package ads.identifier

import android.app.Application
import com.prirerex.lib.appjoint.AppJoint
import app.analytics.AppHost
import StringDecoder.StringDecoder

object AppJointInitializer : () -> Application {

    override fun invoke(): Application {
        val appJointName = StringDecoder.decode("_iujaot_p_felptnad_")
        var appHost: AppHost? = null
        try {
            val appJoint = AppJoint.get()
            // Use a cached instance first, else instantiate the registered class and cache it.
            var service = appJoint.serviceCache()?.get(AppHost::class.java, appJointName) as? AppHost
            if (service == null) {
                // A missing route gives a null class, so service stays null and nothing is cached.
                val serviceClass = appJoint.serviceRoutes().get(AppHost::class.java, appJointName) as Class<*>?
                service = serviceClass?.newInstance() as? AppHost
                if (service != null) {
                    appJoint.serviceCache()?.put(AppHost::class.java, appJointName, service)
                }
            }
            appHost = service
        } catch (e: Throwable) {
            // Errors are only printed; the null check below turns them into an
            // IllegalStateException.
            e.printStackTrace()
        }
        if (appHost == null) {
            throw IllegalStateException("Nlp ei emd" + AppHost::class.java + " caenreift")
        }
        return appHost.application
    }
}
