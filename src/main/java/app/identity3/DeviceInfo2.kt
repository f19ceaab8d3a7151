/*
 * Builds a string map of app, device and session values to send with requests. fillCache writes
 * values that rarely change into the shared cache. getDefaultParams copies that cache and adds a
 * fresh UUID, the network type and, when an AppInfo service resolves, fields read from it.
 * getParams then overlays values from the config's sessionStore, with its headers applied last.
 * config must be set before fillCache or getDefaultParams runs with a resolved service, because
 * both dereference it with !!.
 */
package app.identity3

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.analytics.AppHost
import app.analytics.AppInfo
import app.config11.ClientConfig
import app.config11.ConfigSource
import app.device2.DeviceIds
import app.device2.LocaleUtils
import app.device2.NetworkUtil2
import app.device2.RomInfo
import app.livecall.DebugFieldFormatter
import app.media5.MediaHelper
import com.prirerex.lib.appjoint.AppJoint
import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import StringUtils.StringSplitter
import params.ParamValues
import java.util.HashMap
import java.util.UUID
import kotlin.math.abs

/**
 * Holds all state in one process-wide object, so every caller shares the same cache, counters and
 * config.
 */
object DeviceInfo2 {

    /** This object, as the callers reach it (`DeviceInfo2.instance`). */
    @JvmField val instance: DeviceInfo2 = this

    /** This object, as the Kotlin callers reach it. */
    fun getInstance(): DeviceInfo2 = this

    /**
     * Filled only by fillCache and never cleared here; each call of getDefaultParams copies it
     * rather than handing it out.
     */
    @JvmField val cache = HashMap<String, String>()
    @JvmField var initialized = false
    /**
     * -1 means no bucket has been computed, and fillCache adds the bucket entry only once this is
     * set.
     */
    @JvmField var bucket = -1
    /**
     * Limits fillCache refills triggered by getDefaultParams to three over the life of the
     * process.
     */
    @JvmField var retryCount = 0
    /**
     * Counts how many fillCache stages have completed, so after an exception it shows how far the
     * fill got.
     */
    @JvmField var step: Int = 0
    @JvmField var config: ClientConfig? = null

    // Resolves the AppHost registered with AppJoint (cached after first creation) and takes its context.
    @JvmField val contextLazy = LazyValue {
        val serviceName = StringDecoder2.decode("_iujaot_p_felptnad_")
        var host: AppHost? = null
        try {
            val appJoint = AppJoint.Holder.instance
            // The AppJoint service cache is checked first; on a miss the registered class is
            // created through its no-arg constructor and stored for later lookups.
            var found = appJoint.serviceCache()?.getService(AppHost::class.java, serviceName) as? AppHost
            if (found == null) {
                val implClass = appJoint.routes().findServiceClass(AppHost::class.java, serviceName) as Class<*>?
                found = implClass?.newInstance() as? AppHost
                if (found != null) {
                    appJoint.serviceCache()?.putService(AppHost::class.java, serviceName, found)
                }
            }
            host = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (host == null) {
            val message = DebugFieldFormatter.build("Nlp ei emd", StringBuilder(), AppHost::class.java, " caenreift")
            throw IllegalStateException(message.toString())
        }
        host.getContext()
    }

    // Resolves the AppInfo registered with AppJoint; stays null when none is found.
    @JvmField val serviceLazy = LazyValue {
        val serviceName = StringDecoder2.decode("_iujaot_p_felptnad_")
        var info: AppInfo? = null
        try {
            val appJoint = AppJoint.Holder.instance
            var found = appJoint.serviceCache()?.getService(AppInfo::class.java, serviceName) as? AppInfo
            if (found == null) {
                val implClass = appJoint.routes().findServiceClass(AppInfo::class.java, serviceName) as Class<*>?
                found = implClass?.newInstance() as? AppInfo
                if (found != null) {
                    appJoint.serviceCache()?.putService(AppInfo::class.java, serviceName, found)
                }
            }
            info = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Unlike the context lookup this does not throw, so service may be null and
        // getDefaultParams then skips its AppInfo fields.
        info
    }

    @JvmStatic
    val context: Context
        get() = contextLazy.value

    @JvmStatic
    val service: AppInfo?
        get() = serviceLazy.value

    @JvmStatic
    fun getConfig(): ClientConfig? {
        if (config == null) {
            throw IllegalStateException(StringDecoder2.decode("Nlk wslMnkdwrr rtreiitNeafa neiNCott egaeo"))
        }
        return config
    }

    fun getParams(): HashMap<String, String?> {
        val clientConfig = config
        // Without a sessionStore only the default parameters are returned.
        if (clientConfig == null || clientConfig.sessionStore == null) {
            return getDefaultParams()
        }

        val sessionStore: ConfigSource? = clientConfig.sessionStore
        if (sessionStore != null) {
            // The store is reloaded before its values are read.
            sessionStore.reload()
        }

        val defaultParams = getDefaultParams()
        val baseUrl: String? = sessionStore?.getBaseUrl()
        // Blank or null store values are skipped, so any default under the same key stays.
        if (baseUrl != null && !StringSplitter.isBlank(baseUrl)) {
            defaultParams[StringDecoder2.decode("alna")] = ParamValues.normalize(baseUrl)
        }

        val apiKey: String? = sessionStore?.getApiKey()
        if (apiKey != null && !StringSplitter.isBlank(apiKey)) {
            defaultParams[StringDecoder2.decode("lna")] = ParamValues.normalize(apiKey)
        }

        val userAgent: String? = sessionStore?.getUserAgent()
        if (userAgent != null && !StringSplitter.isBlank(userAgent)) {
            // The user agent is stored as is, while the two values above go through
            // ParamValues.normalize.
            defaultParams[StringDecoder2.decode("rge")] = userAgent
        }

        if (sessionStore != null) {
            sessionStore.refresh()
        }
        val headers: HashMap<String, String>? = sessionStore?.getHeaders()
        // Headers are merged last, so a header overrides any earlier entry with the same key.
        if (headers != null) {
            defaultParams.putAll(headers)
        }
        return defaultParams
    }

    fun getDefaultParams(): HashMap<String, String?> {
        // retryCount is raised before fillCache runs, so a fill that throws partway still uses up
        // one of the three attempts; a short cache triggers another fill on the next call.
        if (retryCount < 3 && cache.size < 12) {
            retryCount++
            fillCache()
        }

        // Works on a copy so the per-call values added below never enter the shared cache.
        var weakMap = HashMap<String, String?>(cache)

        // A new random UUID is generated on every call.
        weakMap[StringDecoder2.decode("uudi")] = UUID.randomUUID().toString()
        weakMap[StringDecoder2.decode("nte")] = NetworkUtil2.getNetworkType(context)

        // With no AppInfo the result is the cached values plus the UUID and network type.
        val service2 = service ?: return weakMap

        weakMap[StringDecoder2.decode("sdi")] = service2.buildType
        weakMap[StringDecoder2.decode("ddi")] = service2.region
        weakMap[StringDecoder2.decode("adi")] = service2.locale
        weakMap[StringDecoder2.decode("gadi")] = service2.deviceId
        weakMap[StringDecoder2.decode("cah")] = service2.appKey
        weakMap[StringDecoder2.decode("sbu")] = service2.userAgent
        weakMap[StringDecoder2.decode("asobtl")] = service2.platform

        val conf: ClientConfig? = config
        // conf!! throws here when config was never set, even though the fields above are already
        // in the map.
        if (!StringSplitter.isBlank(conf!!.proxyHost)) {
            // This encoded key matches the one fillCache uses for the country code, so the proxy
            // host or session id replaces that cached value in the returned map.
            weakMap[StringDecoder2.decode("cuo")] = conf.proxyHost.uppercase()
        } else {
            weakMap[StringDecoder2.decode("cuo")] = service?.sessionId?.uppercase()
        }
        return weakMap
    }

    /**
     * Synchronized so two callers cannot interleave writes to the shared cache and step counter.
     */
    @Synchronized
    fun fillCache() {
        step = 0
        // config!! throws before any entry is written when config is unset.
        cache[StringDecoder2.decode("amn")] = config!!.baseUrl
        step++
        cache[StringDecoder2.decode("vre")] = DeviceIds.getVersionName(context)
        step++
        cache[StringDecoder2.decode("vecr")] = DeviceIds.getVersionCode(context).toString()
        step++
        cache[StringDecoder2.decode("cuo")] = MediaHelper.getCountryCode(context).uppercase()
        step++
        cache[StringDecoder2.decode("slna")] = ParamValues.normalize(
            LocaleUtils.getLocaleTag(
                LocaleUtils.getLocale()
            )
        )
        step++
        if (RomInfo.isHarmonyOs()) {
            cache[StringDecoder2.decode("pf")] = StringDecoder2.decode("harmony")
            cache[StringDecoder2.decode("osxe")] = RomInfo.getSystemProperty()
        } else {
            cache[StringDecoder2.decode("pf")] = StringDecoder2.decode("android")
        }
        step++
        cache[StringDecoder2.decode("os")] = Build.VERSION.SDK_INT.toString()
        step++
        cache[StringDecoder2.decode("bdr")] = StringSplitter.trim(Build.BRAND).toString()
        step++
        cache[StringDecoder2.decode("mdo")] = StringSplitter.trim(Build.MODEL).toString()
        step++
        val telephonyManager: TelephonyManager? = MediaHelper.getTelephonyManager(context)
        // A null operator and a failing read both store the same fallback value.
        cache[StringDecoder2.decode("ips")] = try {
            telephonyManager?.networkOperator ?: StringDecoder2.decode("")
        } catch (e: Exception) {
            e.printStackTrace()
            StringDecoder2.decode("")
        }

        step++
        cache[StringDecoder2.decode("pgk")] = context.getPackageName()
        step++

        // Bucket comes from the configured value, else from the build type's hash.
        val conf: ClientConfig? = config
        // Example: maxRequests 250 gives 250 rem 100 = 50; -7 gives -7, and abs makes it 7. So
        // bucket always falls in 0..99.
        if (conf!!.maxRequests != -1) {
            bucket = abs(conf?.maxRequests?.rem(100) ?: 0)
        } else if (service != null) {
            // With no configured value, the build type's hash is reduced the same way. If AppInfo
            // is also missing, bucket keeps its earlier value.
            bucket = abs(service!!.buildType.hashCode() % 100)
        }

        if (bucket != -1) {
            cache[StringDecoder2.decode("bceutk")] = bucket.toString()
            step++
        }
    }
}
