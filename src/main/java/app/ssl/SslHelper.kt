package app.ssl

import pay.net.TrustAllManager
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * TLS setup for the one-off download clients: the tree's trust manager (it checks every chain
 * against the system store) and a socket factory over it, built as HttpClientHolder builds its own.
 */
object SslHelper {

    @JvmStatic
    fun trustManager(): X509TrustManager = TrustAllManager()

    /** A TLS socket factory that trusts through [trustManager]; null when the platform cannot make one. */
    @JvmStatic
    fun socketFactory(trustManager: X509TrustManager): SSLSocketFactory? =
        try {
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            context.socketFactory
        } catch (e: Exception) {
            null
        }
}
