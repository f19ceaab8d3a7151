/*
 * Builds one OkHttpClient lazily on the first access to sharedHttpClient, with synchronized
 * initialization so that concurrent callers get the same instance. Outside test mode, the builder
 * gets an SSL socket factory backed by the platform's default trust manager. Any failure while
 * setting that up is printed, and the client is then built with OkHttp's default socket factory.
 */
package pay.net

import StringDecoder.StringDecoder
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object HttpClientHolder {
    /**
     * Read once when the object initializes; the !! throws if MediaUtils.mainHelper is null at
     * that moment.
     */
    val debugMode = MediaUtils.mainHelper!!.isTest

    val sharedHttpClient: OkHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val classicHost = OkHttpClient.Builder()
        // The socket factory is only installed outside test mode.
        if (!debugMode) {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val defaultTrustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
                var socketFactory: SSLSocketFactory? = null

                try {
                    val sslContext = SSLContext.getInstance(StringDecoder.decode("TSL"))
                    // No key managers are supplied, so the context presents no client certificate
                    // and trusts only what the default trust manager accepts.
                    sslContext.init(null, arrayOf(defaultTrustManager as TrustManager), SecureRandom())
                    socketFactory = sslContext.socketFactory
                } catch (np: NullPointerException) {
                    np.printStackTrace()
                } catch (ke: KeyManagementException) {
                    ke.printStackTrace()
                } catch (noSuchAlgorithm: NoSuchAlgorithmException) {
                    noSuchAlgorithm.printStackTrace()
                }

                socketFactory?.let { classicHost.sslSocketFactory(it, defaultTrustManager) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        classicHost.build()
    }
}
