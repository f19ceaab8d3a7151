/*
 * Holds the app's identifiers and install-attribution state, reading most values from
 * DefaultPolicy.store and caching a few in fields. The instance comes from AppJoint through
 * IdentityLocator or getInstance, and the Android application comes lazily from an AppHost that
 * AppJoint resolves. Getters return an in-memory value when it is non-blank, otherwise the stored
 * value, and some generate and persist a value on their first miss. applyDeviceInfo and
 * reportInstall take fresh InstallInfo or ChannelInfo, write changed values back through the
 * companion's save methods or the store, and send an event through AppHelper when the region or
 * install source changes.
 */
package app.identity2

import ads.identifier.AdIdFetchThread
import app.analytics.AppHost
import app.analytics.AppInfo
import app.channel.ChannelInfo
import app.context.ContextProvider
import app.device2.DeviceIds
import app.install.InstallInfo
import app.locale.CountryDetector
import app.locale.DefaultPolicy
import app.registry.SourceRegistry
import app.serialize.AppHelper
import app.sources.ChannelSources
import StringDecoder.StringDecoder
import app.text.StringUtils
import android.content.Context
import com.prirerex.lib.appjoint.AppJoint
import config2.AppConfig
import java.util.UUID

/**
 * Implements AppInfo through public JvmFields and store-backed getters, where null and blank are
 * treated alike as "no value".
 */
class DeviceIdentity : AppInfo {

    object IdentityLocator {
        // Resolves the AppJoint implementation, instantiating and caching it on first use.
        @JvmStatic
        fun getIdentity(): DeviceIdentity {
            // The same decoded service name is used for the AppInfo, AppHost and Logger lookups.
            val serviceName = StringDecoder.decode("_iujaot_p_felptnad_")
            var service: AppInfo? = null
            try {
                val appJoint = AppJoint.get()
                // The cache is checked first so repeated calls share one instance. If serviceCache() returns
                // null, nothing is cached and every call creates a new instance.
                val cached = appJoint.serviceCache()?.get(AppInfo::class.java, serviceName)
                var found = cached as? AppInfo
                if (found == null) {
                    // The route maps the interface to an implementation class, and newInstance
                    // needs an accessible no-argument constructor. Anything thrown here is caught
                    // below.
                    val implClass = appJoint.serviceRoutes().get(AppInfo::class.java, serviceName) as Class<*>?
                    found = implClass?.newInstance() as? AppInfo
                    if (found != null) {
                        appJoint.serviceCache()?.put(AppInfo::class.java, serviceName, found)
                    }
                }
                service = found
            } catch (e: Throwable) {
                // Failures are only printed, so callers see the IllegalStateException below and
                // not the original exception.
                e.printStackTrace()
            }
            if (service == null) {
                throw IllegalStateException("Nlp ei emd" + AppInfo::class.java + " caenreift")
            }
            // If the resolved AppInfo is not a DeviceIdentity, this cast throws
            // ClassCastException.
            return service as DeviceIdentity
        }
    }

    @JvmField
    val contextHolder = lazy {
        val serviceName = StringDecoder.decode("_iujaot_p_felptnad_")
        var host: AppHost? = null
        try {
            val appJoint = AppJoint.get()
            val cached = appJoint.serviceCache()?.get(AppHost::class.java, serviceName)
            var found = cached as? AppHost
            if (found == null) {
                val implClass = appJoint.serviceRoutes().get(AppHost::class.java, serviceName) as Class<*>?
                found = implClass?.newInstance() as? AppHost
                if (found != null) {
                    appJoint.serviceCache()?.put(AppHost::class.java, serviceName, found)
                }
            }
            host = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (host == null) {
            throw IllegalStateException("Nlp ei emd" + AppHost::class.java + " caenreift")
        }
        host.application
    }

    @JvmField
    var cachedVersion: String? = null
    @JvmField
    var sessionUuid: String? = null
    @JvmField
    var adid: String? = null
    @JvmField
    var installInfo: InstallInfo? = null
    @JvmField
    var googleAdid: String? = null
    @JvmField
    var installed = false
    @JvmField
    var listener: AdIdFetchThread.IdListener? = null
    @JvmField
    var tracking = false
    /**
     * The value -1 means "not loaded yet". getTimestamp caches only positive values, so a missing
     * stored time (default -1) or a stored 0 is read from the store again on every call.
     */
    @JvmField
    var firstOpenTime = -1L
    @JvmField
    var defaultValue: String = StringDecoder.decode("")

    // Forwards callbacks to whichever listener is currently set.
    @JvmField
    val listenerProxy: AdIdFetchThread.IdListener = object : AdIdFetchThread.IdListener {
        override fun onReady() {
            // A null listener drops the callback silently. This lets the proxy be handed out once
            // while the real listener is set or replaced later.
            listener?.onReady()
        }

        override fun onIdResolved(id: String?) {
            listener?.onIdResolved(id)
        }
    }

    /**
     * Tries three sources in order: the region of the InstallInfo last accepted by
     * applyDeviceInfo, then the stored region under the key applyDeviceInfo writes, then an empty
     * default.
     */
    override fun getRegion(): String {
        val saved = installInfo?.getRegion()
        if (saved != null && !StringUtils.isBlank(saved)) {
            return saved
        }
        val stored = DefaultPolicy.store.getString(
            StringDecoder.decode("end_tsaeidntnsr_i"),
            StringDecoder.decode("")
        )
        return stored ?: StringDecoder.decode("")
    }

    @Synchronized
    override fun getAppKey(): String {
        val stored = DefaultPolicy.store.getString(
            StringDecoder.decode("ena_tsaehcntnsr_i"),
            StringDecoder.decode("")
        )
        val predefined = AppConfig.getInstance().apiKey
        return if ((stored == null || StringUtils.isBlank(stored) || StringDecoder.decode("UNKNOWN") == stored) && !StringUtils.isBlank(predefined)) {
            predefined
        } else {
            stored?.takeIf { !StringUtils.isBlank(it) } ?: StringDecoder.decode("DEFAULT")
        }
    }

    override fun getTimestamp(): Long {
        val cached = firstOpenTime
        if (cached > 0L) {
            return cached
        }
        // The store default of -1 keeps the "not loaded" marker when no first-open time has been
        // saved.
        firstOpenTime = DefaultPolicy.store.getLong(StringDecoder.decode("fstopen"), -1L)
        return firstOpenTime
    }

    /**
     * Tries three sources in order: the field, then the stored value, then a new DeviceIds id that
     * is cached and persisted so later calls return it. A value found in the store is not copied
     * into adid, so the store is read on each call in that case.
     */
    override fun getLocale(): String {
        if (adid != null && !StringUtils.isBlank(adid)) {
            return adid!!
        }
        val stored = DefaultPolicy.store.getString(
            StringDecoder.decode("adi"),
            StringDecoder.decode("")
        )
        if (stored != null && !StringUtils.isBlank(stored)) {
            return stored
        }
        // contextHolder.value triggers the AppHost lookup on first use and throws
        // IllegalStateException if no host resolves.
        val id = DeviceIds.getDeviceId(contextHolder.value as Context)
        adid = id
        // putValue takes the value first and the key second, as in every write in this class.
        DefaultPolicy.store.putValue(id, StringDecoder.decode("adi"))
        return id
    }

    /**
     * Reads the key that applyDeviceInfo writes when the platform changes. A null from the store
     * becomes the empty default.
     */
    override fun getPlatform(): String {
        val value = DefaultPolicy.store.getString(
            StringDecoder.decode("asobtl"),
            StringDecoder.decode("")
        )
        return value ?: StringDecoder.decode("")
    }

    @Synchronized
    override fun getDeviceId(): String {
        // Synchronized, so concurrent callers load the cache once. A blank stored value does not
        // stay cached: the blank check fails on the next call, so the store is read again.
        if (googleAdid != null && !StringUtils.isBlank(googleAdid)) {
            return googleAdid!!
        }
        val value = DefaultPolicy.store.getString(
            StringDecoder.decode("gadi"),
            StringDecoder.decode("")
        )
        googleAdid = value ?: StringDecoder.decode("")
        return googleAdid!!
    }

    override fun isDebug(): Boolean = installed

    override fun getPackageName(): String {
        val value = DefaultPolicy.store.getString(
            StringDecoder.decode("iypotncru"),
            StringDecoder.decode("")
        )
        return value ?: StringDecoder.decode("")
    }

    /**
     * Returns a country, not an id. Detection and caching run under a lock on
     * CountryDetector.INSTANCE, so concurrent first calls detect only once. A blank result is
     * stored but fails the blank check, so detection repeats on the next call.
     */
    override fun getSessionId(): String {
        val context = ContextProvider.getContext()
        val country = synchronized(CountryDetector.INSTANCE) {
            if (!StringUtils.isBlank(CountryDetector.cachedCountry)) {
                CountryDetector.cachedCountry
            } else {
                val detected = CountryDetector.detect(context)
                CountryDetector.cachedCountry = detected
                detected
            }
        }
        return country
    }

    /**
     * Generates a random UUID on the first miss and persists it, so the value survives restarts.
     * As with getLocale, a value found in the store is returned without filling sessionUuid.
     */
    @Synchronized
    override fun getBuildType(): String {
        if (sessionUuid != null && !StringUtils.isBlank(sessionUuid)) {
            return sessionUuid!!
        }
        val stored = DefaultPolicy.store.getString(
            StringDecoder.decode("sdi"),
            StringDecoder.decode("")
        )
        if (stored != null && !StringUtils.isBlank(stored)) {
            return stored
        }
        val uuid = UUID.randomUUID().toString()
        sessionUuid = uuid
        DefaultPolicy.store.putValue(uuid, StringDecoder.decode("sdi"))
        return uuid
    }

    @Synchronized
    override fun getUserAgent(): String {
        val value = DefaultPolicy.store.getString(
            StringDecoder.decode("enb_tsaeusntnsr_i"),
            StringDecoder.decode("UNKNOWN")
        )
        return value ?: StringDecoder.decode("UNKNOWN")
    }

    @Synchronized
    fun getInstallSourceName(): String {
        val value = DefaultPolicy.store.getString(
            StringDecoder.decode("intfnsoi"),
            StringDecoder.decode("UNKNOWN")
        )
        return value ?: StringDecoder.decode("UNKNOWN")
    }

    /**
     * Uses only the in-memory InstallInfo region, without the stored fallback that getRegion has.
     * Returns the empty default until applyDeviceInfo accepts an InstallInfo.
     */
    fun getAdvertiserId(): String {
        return installInfo?.getRegion() ?: StringDecoder.decode("")
    }

    fun getLastVersion(): String {
        // Caches the stored value lazily. A blank cached value fails this check, so the store is
        // read again.
        if (cachedVersion != null && !StringUtils.isBlank(cachedVersion)) {
            return cachedVersion!!
        }
        val value = DefaultPolicy.store.getString(
            StringDecoder.decode("lastver"),
            StringDecoder.decode("")
        )
        cachedVersion = value ?: StringDecoder.decode("")
        return cachedVersion!!
    }

    /**
     * Merges an InstallInfo field by field. Each incoming value is written only when it is
     * non-blank (or positive, for times) and differs from what is stored, so a partial update
     * leaves the other fields untouched. The installInfo field itself is replaced only when the
     * region changes.
     */
    fun applyDeviceInfo(info: InstallInfo?) {
        if (info == null) return
        ServiceHolder.getLogger().d(
            StringDecoder.decode("AoaaRveirtnittaedDca"),
            StringDecoder.decode("stdEin yied :Dtit:d") +
            info.getRegion() + StringDecoder.decode(",:t als ob") +
            info.getPlatform() + StringDecoder.decode(",eiTm eg:n ") +
            info.getUpdateTime()
        )
        // The old region is read before any write, so the event can carry both the old and the new
        // value.
        val currentDo = getRegion()
        if (!StringUtils.isBlank(info.getRegion()) && info.getRegion() != currentDo) {
            // The event is sent before the store write, so its last parameter still holds the old
            // stored region. A missing entry is sent as the text "null", because Kotlin's toString
            // on a nullable value produces that.
            AppHelper.sendEventWithParams(
                StringDecoder.decode("rdhs_drfiee"),
                hashMapOf(
                    Pair(StringDecoder.decode("odl"), currentDo),
                    Pair(StringDecoder.decode("nwe"), info.getRegion()),
                    Pair(StringDecoder.decode("mmreyo"), getAdvertiserId()),
                    Pair(StringDecoder.decode("mmvk"), DefaultPolicy.store.getString(StringDecoder.decode("end_tsaeidntnsr_i"), null).toString())
                )
            )
            installInfo = info
            DefaultPolicy.store.putValue(info.getRegion(), StringDecoder.decode("end_tsaeidntnsr_i"))
        }
        val currentPlatform = getPlatform()
        if (!StringUtils.isBlank(info.getPlatform()) && info.getPlatform() != currentPlatform) {
            DefaultPolicy.store.putValue(info.getPlatform(), StringDecoder.decode("asobtl"))
        }
        // A stored -1 means no update time has been saved. An incoming time of zero or less never
        // overwrites the stored one.
        val storedTime = DefaultPolicy.store.getLong(StringDecoder.decode("dte_dg_emnii"), -1L)
        if (info.getUpdateTime() > 0L && storedTime != info.getUpdateTime()) {
            DefaultPolicy.store.putValue(info.getUpdateTime(), StringDecoder.decode("dte_dg_emnii"))
        }
        val installTime = getInstallTime()
        // getInstallTime reads the key written here. Example: stored -1 and incoming 5000 gives a
        // write; incoming 0 is skipped; incoming 5000 with 5000 already stored is skipped.
        if (info.getInstallTime() > 0L && installTime != info.getInstallTime()) {
            DefaultPolicy.store.putValue(info.getInstallTime(), StringDecoder.decode("intmiset"))
        }
    }

    @Synchronized
    fun reportInstall(from: String): Boolean {
        val sourceInfo = findChannelInfo() ?: return false
        val currentSource = DefaultPolicy.store.getString(
            StringDecoder.decode("intfnsoi"),
            StringDecoder.decode("")
        )
        val newSource = sourceInfo.getInstallSource().let {
            if (it == null || StringUtils.isBlank(it)) {
                StringDecoder.decode("UNKNOWN")
            } else {
                it
            }
        }
        if (currentSource == newSource || StringDecoder.decode("UNKNOWN") == newSource) {
            return false
        }
        // The value getAppKey returns and the stored open count are read before the saves below
        // overwrite them, so the event can carry both old and new values.
        val bundleId = getAppKey()
        val openCount = getOpenCount().toString()
        // Blank channel and bundle ids are saved as the UNKNOWN constant, and saveOpenCount
        // ignores counts of zero or less, so an earlier count can survive.
        saveInstallSource(newSource)
        val channel = sourceInfo.getChannel()
        saveChannel(if (channel == null || StringUtils.isBlank(channel)) {
            StringDecoder.decode("UNKNOWN")
        } else {
            channel
        })
        val newBundleId = sourceInfo.getBundleId()
        saveBundleId(if (newBundleId == null || StringUtils.isBlank(newBundleId)) {
            StringDecoder.decode("UNKNOWN")
        } else {
            newBundleId
        })
        saveOpenCount(sourceInfo.getOpenCount())
        // The event parameters use the raw ChannelInfo values with empty defaults, not the
        // UNKNOWN-substituted values saved above.
        AppHelper.sendEventWithParams(
            StringDecoder.decode("rcfnhrleesahen_"),
            hashMapOf(
                Pair(StringDecoder.decode("frmo"), from),
                Pair(StringDecoder.decode("channel"), sourceInfo.getChannel() ?: StringDecoder.decode("")),
                Pair(StringDecoder.decode("snahnl_becu"), sourceInfo.getBundleId() ?: StringDecoder.decode("")),
                Pair(StringDecoder.decode("woh"), sourceInfo.getOpenCount().toString()),
                Pair(StringDecoder.decode("onahnl_decl"), bundleId),
                Pair(StringDecoder.decode("old_who"), openCount),
                Pair(StringDecoder.decode("icsnltlenlahan_"), getStoredChannel()),
                Pair(StringDecoder.decode("iwll_otshan"), getStoredCount().toString())
            )
        )
        return true
    }

    companion object {
        /** The device identity (IdentityLocator's). */
        @JvmStatic
        fun getInstance(): DeviceIdentity = IdentityLocator.getIdentity()

        /**
         * Returns -1 until applyDeviceInfo writes a positive install time.
         */
        @JvmStatic
        fun getInstallTime(): Long = DefaultPolicy.store.getLong(
            StringDecoder.decode("intmiset"),
            -1L
        )

        @JvmStatic
        fun getStoredCount(): Int = DefaultPolicy.store.getInt(StringDecoder.decode("iwll_otshan"), 0)

        /**
         * Reads the count that saveOpenCount writes. reportInstall reads it before saving a new
         * count.
         */
        @JvmStatic
        fun getOpenCount(): Int = DefaultPolicy.store.getInt(StringDecoder.decode("woh"), 0)

        @JvmStatic
        fun getStoredChannel(): String {
            val value = DefaultPolicy.store.getString(
                StringDecoder.decode("aoleilciatcah_lanvintnnst_"),
                StringDecoder.decode("")
            )
            return value ?: StringDecoder.decode("")
        }

        // Walks the sources in priority order; some only count when they carry a non-blank channel.
        @JvmStatic
        fun findChannelInfo(): ChannelInfo? {
            // Throws ClassCastException unless the registry's sources value is a ChannelSources.
            val sources = SourceRegistry.instance.value.sources.value as ChannelSources
            var info = ChannelSources.resolve(sources.firstSource)
            if (info == null) {
                info = ChannelSources.resolve(sources.secondSource)
                if (info != null) {
                    val channel = info.getChannel()
                    if (channel != null && !StringUtils.isBlank(channel)) {
                        return info
                    }
                }
                info = ChannelSources.resolve(sources.thirdSource)
                if (info != null) {
                    val channel = info.getChannel()
                    if (channel != null && !StringUtils.isBlank(channel)) {
                        return info
                    }
                }
                info = ChannelSources.resolve(sources.fourthSource)
                if (info != null) {
                    val channel = info.getChannel()
                    if (channel != null && !StringUtils.isBlank(channel)) {
                        return info
                    }
                }
                info = ChannelSources.resolve(sources.fifthSource)
                if (info != null) {
                    val channel = info.getChannel()
                    if (channel != null && !StringUtils.isBlank(channel)) {
                        return info
                    }
                }
                info = ChannelSources.resolve(sources.sixthSource)
                if (info == null) {
                    info = ChannelSources.resolve(sources.seventhSource)
                    if (info != null) {
                        val channel = info.getChannel()
                        if (channel != null && !StringUtils.isBlank(channel)) {
                            return info
                        }
                    }
                    info = ChannelSources.resolve(sources.eighthSource)
                }
            }
            return info
        }

        @JvmStatic
        fun saveInstallSource(source: String) {
            ServiceHolder.getLogger().d(
                StringDecoder.decode("AoaaRveirtnittaedDca"),
                StringDecoder.decode("sleIn:natloItfs ") + source
            )
            if (StringUtils.isBlank(source)) return
            DefaultPolicy.store.putValue(source, StringDecoder.decode("intfnsoi"))
        }

        @JvmStatic
        fun saveChannel(channel: String) {
            ServiceHolder.getLogger().d(
                StringDecoder.decode("AoaaRveirtnittaedDca"),
                StringDecoder.decode("seaCthn :nel") + channel
            )
            DefaultPolicy.store.putValue(
                if (StringUtils.isBlank(channel)) StringDecoder.decode("UNKNOWN") else channel,
                StringDecoder.decode("ena_tsaehcntnsr_i")
            )
        }

        @JvmStatic
        fun saveBundleId(bundleId: String) {
            ServiceHolder.getLogger().d(
                StringDecoder.decode("AoaaRveirtnittaedDca"),
                StringDecoder.decode("sateCS :ebnnulh") + bundleId
            )
            if (StringUtils.isBlank(bundleId)) return
            DefaultPolicy.store.putValue(bundleId, StringDecoder.decode("enb_tsaeusntnsr_i"))
        }

        @JvmStatic
        fun saveOpenCount(count: Int) {
            ServiceHolder.getLogger().d(
                StringDecoder.decode("AoaaRveirtnittaedDca"),
                StringDecoder.decode("seW:ot h") + count
            )
            if (count <= 0) return
            DefaultPolicy.store.putValue(count, StringDecoder.decode("woh"))
        }
    }
}
