/*
 * Supplies the RequestConfig registered in ServiceLocator, for use as a lazy initializer.
 */
package app.websocket

import app.service.ServiceLocator

object ClientLookup : () -> RequestConfig {
    override fun invoke(): RequestConfig {
        return ServiceLocator.getService(RequestConfig::class.java)
    }
}
