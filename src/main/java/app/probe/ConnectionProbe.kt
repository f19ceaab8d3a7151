/*
 * Declares a connectivity probe that maps a HostMap to per-key booleans plus a Long, with one
 * lazily located shared instance.
 */
package app.probe

import app.config7.HostMap
import app.service.ServiceLocator

interface ConnectionProbe {
    val isConnected: Boolean

    fun probe(hostMap: HostMap): Pair<Map<String, Boolean>, Long>

    fun refresh()

    companion object {
        @JvmField
        val lazyProbe: Lazy<ConnectionProbe> = lazy {
            ServiceLocator.get(ConnectionProbe::class.java)
        }
    }
}
