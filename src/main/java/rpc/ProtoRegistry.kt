package rpc

import com.squareup.wire.ProtoAdapter
import java.util.concurrent.ConcurrentHashMap

/**
 * Debug registry of the Wire RPC methods the app calls: for each service and method, the adapters
 * of its request and its reply. The RPC clients register a method (only with debug flags on)
 * right before they send it, under the same method name they pass to the transport; registering
 * again replaces the entry.
 */
object ProtoRegistry {

    /** Request and reply adapters of one method. */
    class Entry(
        @JvmField val requestAdapter: ProtoAdapter<*>,
        @JvmField val responseAdapter: ProtoAdapter<*>,
    )

    private val entries = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun register(service: String?, method: String, requestAdapter: ProtoAdapter<*>, responseAdapter: ProtoAdapter<*>) {
        entries[service + '/' + method] = Entry(requestAdapter, responseAdapter)
    }

    @JvmStatic
    fun registerDescriptor(service: String?, method: String, requestAdapter: ProtoAdapter<*>, responseAdapter: ProtoAdapter<*>) =
        register(service, method, requestAdapter, responseAdapter)

    @JvmStatic
    fun registerMessage(service: String?, method: String, requestAdapter: ProtoAdapter<*>, responseAdapter: ProtoAdapter<*>) =
        register(service, method, requestAdapter, responseAdapter)

    /** Registers the method unless it is registered already. */
    @JvmStatic
    fun requireRegistered(service: String?, method: String, requestAdapter: ProtoAdapter<*>, responseAdapter: ProtoAdapter<*>) {
        entries.putIfAbsent(service + '/' + method, Entry(requestAdapter, responseAdapter))
    }

    @JvmStatic
    fun debugProtoRegistrySummary(service: String?, method: String, requestAdapter: ProtoAdapter<*>, responseAdapter: ProtoAdapter<*>) =
        register(service, method, requestAdapter, responseAdapter)
}
