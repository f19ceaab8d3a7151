/*
 * Builds the DnsProvider instances that the resolver races. Four DNS-over-HTTPS clients share one
 * OkHttpClient with a disk cache. Besides these there is an HttpDns-backed provider whose cache is
 * a ProviderConfigLoader, a provider backed by DnsCache, and a private system-DNS provider. Each
 * provider object is created with this class, but its Dns is built only on that provider's first
 * lookup. The shared client and the bootstrap address resolution therefore happen inside that
 * lookup.
 */
package app.dns2

import StringDecoder.StringDecoder
import app.analytics.AppHost
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

class DnsProviders(eventRegistry: ServerConfig?) {
    /**
     * Created once, on the first DoH lookup; the Context comes from
     * LogFacade.appJointLoggerProvider cast to AppHost, and 10_485_760 bytes is a 10 MiB cache
     * limit.
     */
    private val okHttpClient = lazy {
        val context = LogFacade.appJointLoggerProvider.value as AppHost
        val cache = Cache(File(context.getApplication().cacheDir, StringDecoder.decode("osthcdpnchkate")), 10_485_760)
        OkHttpClient.Builder()
            .cache(cache)
            .build();
    }
    /**
     * Runs inside a factory, so this RuntimeException surfaces as a failed Result from
     * DnsProvider.resolve rather than escaping to the resolver.
     */
    private fun resolveAddress(host: String): InetAddress {
        return try {
            InetAddress.getByName(host)
        } catch (e: UnknownHostException) {
            throw RuntimeException(e)
        }
    }

    val googleProvider = DnsProvider(AppContext.DOH_KEY_GOOGLE, {
        DnsOverHttps.Builder().client(okHttpClient.value)
            .url(StringDecoder.decode("hdlu:oq/ey.-nssrgstndepogt//").toHttpUrl())
            .bootstrapDnsHosts(
                resolveAddress(StringDecoder.decode("8.8.4.4")),
                resolveAddress(StringDecoder.decode("8.8.8.8")),
            ).build()
    })

    val cloudflareProvider = DnsProvider(AppContext.DOH_KEY_CLOUDFLARE, {
        DnsOverHttps.Builder().client(okHttpClient.value)
            .url(StringDecoder.decode("h1dy.sp.r.e1tn/suqt//1:-1").toHttpUrl())
            .bootstrapDnsHosts(
                resolveAddress(StringDecoder.decode("1.1.1.1")),
                resolveAddress(StringDecoder.decode("1.0.0.1")),
            ).build()
    })

    /**
     * Uses the same encoded URL as cloudflareProvider but sets no bootstrap hosts, so DnsOverHttps
     * resolves the endpoint's own host name with the client's regular DNS.
     */
    val cloudflareIpProvider = DnsProvider(AppContext.DOH_KEY_CLOUDFLARE_IP, {
        DnsOverHttps.Builder().client(okHttpClient.value)
            .url(StringDecoder.decode("h1dy.sp.r.e1tn/suqt//1:-1").toHttpUrl())
            .build()
    })

    val quad9Provider = DnsProvider(AppContext.DOH_KEY_QUAD9, {
        DnsOverHttps.Builder().client(okHttpClient.value)
            .url(StringDecoder.decode("hdadyn9-sqnpuq/et.tn/s.sre:1/t1ud").toHttpUrl())
            .bootstrapDnsHosts(
                resolveAddress(StringDecoder.decode("9.9.9.9")),
                resolveAddress(StringDecoder.decode("119.2.21412111.")),
            ).build()
    })

    val defaultProvider = DnsProvider(AppContext.DOH_KEY_DEFAULT, ResultFactory(eventRegistry))

    val cacheProvider = DnsProvider(AppContext.DOH_KEY_CACHE, CacheProviderFactory)

    private val systemDnsProvider = DnsProvider(AppContext.DOH_KEY_SYSTEM, SystemDnsFactory)

    private object SystemDnsFactory : () -> Dns {
        override fun invoke(): Dns = Dns.SYSTEM
    }

    /**
     * Returns the DnsCache object, the same store DnsProvider.resolve fills with successful
     * answers, so this provider answers only from earlier lookups.
     */
    private object CacheProviderFactory : () -> DnsCache {
        override fun invoke(): DnsCache = DnsCache
    }

    /**
     * Each invoke builds a fresh HttpDns with a new ProviderConfigLoader as its cache. With a
     * registry, it launches RefreshCoroutine on the loader's IO scope with the loader's
     * errorHandler and returns without waiting for it.
     */
    class ResultFactory(private val eventRegistry: ServerConfig?) : () -> HttpDns {
        override fun invoke(): HttpDns {
            return HttpDns().apply {
                val loader = ProviderConfigLoader()
                cache = loader
                if (eventRegistry != null) {
                    loader.scope.launch(Dispatchers.IO + loader.errorHandler) {
                        (RefreshCoroutine(loader, eventRegistry, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
                    }
                }
            }
        }
    }
}
