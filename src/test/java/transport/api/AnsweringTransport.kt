package transport.api

import app.api2.ApiResponse
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred

/**
 * The transport the Wire clients send through (ApiClient, whose link client is out of the build), for tests: it
 * answers every request with [answer] at once and keeps the request bodies. A proxy: the
 * named-argument calls of TransportCalls run its own default bodies, which end in createRequest.
 */
class AnsweringTransport(private val answer: () -> ApiResponse) {
    val bodies = CopyOnWriteArrayList<ByteArray?>()
    private val defaults = Class.forName(TransportCalls::class.java.name + "\$DefaultImpls")

    @Suppress("UNCHECKED_CAST")
    val transport = Proxy.newProxyInstance(Transport::class.java.classLoader, arrayOf(Transport::class.java)) { proxy, method, args ->
        when {
            method.name == "createRequest" && args.size == 12 -> {
                bodies.add(args[6] as ByteArray?)
                (args[11] as (ApiResponse) -> Unit)(answer())
                CompletableDeferred(Unit)
            }
            method.declaringClass == TransportCalls::class.java ->
                defaults.getMethod(method.name, TransportCalls::class.java, *method.parameterTypes).invoke(null, proxy, *args)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Transport
}
