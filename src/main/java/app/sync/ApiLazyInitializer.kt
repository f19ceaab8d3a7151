/*
 * Looks up the TransportClient from ServiceLocator when invoked, serving as a lazy initializer.
 */
package app.sync

import app.service.ServiceLocator
import app.transport.TransportClient

object ApiLazyInitializer : Function0<TransportClient> {
    override fun invoke(): TransportClient {
        return  ServiceLocator.get(TransportClient::class.java)
    }
}
