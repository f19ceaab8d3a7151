/*
 * Resolves a RequestFactory from ServiceLocator on first use and turns each service id into a
 * ConfigBuilder through newRequestFor.
 */
package app.platform

import app.analytics.ConfigBuilder
import app.analytics.RequestFactory
import app.service.ServiceLocator

class Registry2 {

    companion object {
        @JvmField
        val lazyRegistry: Lazy<RequestFactory> = lazy {
            ServiceLocator.get(RequestFactory::class.java)
        }

        @JvmStatic
        fun getService(serviceId: String): ConfigBuilder {
           return lazyRegistry.value.newRequestFor(serviceId)
        }
    }
}
