/*
 * Drives a chain of network calls and local-store writes from connectivity and attribution
 * callbacks. When networkCallback sees a network while connected is true and more than 5000 ms
 * have passed since lastCheckTime, it launches an IO coroutine that runs syncConfig and then, only
 * if that returned true, register; it also calls refresh at once on the callback thread. refresh
 * records version, install and first-open times in MmkvStore and can attach this object as
 * listener to injected components, whose onConfigChanged calls may lead to reportEvent. State
 * shared across these calls: retryCount, enabled, sentToday, startTime, lastCheckTime and
 * connected.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import ads.identifier.AdIdFetchThread
import config2.ConfigListener
import app.data.AccountData
import app.data.ConfigData
import app.device2.DeviceIds
import app.locale.DefaultPolicy.store as MmkvStore
import app.identity2.ConfigUpdateListener
import app.identity2.DeviceIdentity
import app.identity2.ServiceHolder
import app.inject.InjectionHolder
import app.joint.JointLog
import app.joint.JointManager
import app.locale.InstallerLookup
import app.media5.FlowUtils
import app.net2.ApiService
import app.net2.ServiceProvider
import app.serialize.AppHelper
import app.launch2.Launcher.InstanceHolder as SessionHolder
import app.session5.SessionConfig
import StringDecoder.StringDecoder as StringDecoder2
import tracking.TrackerCallback
import app.util.AppUtils
import com.prirerex.lib.wire.publish.NetException
import kotlin.jvm.internal.FileHelper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NetworkMonitor : ConfigListener {

    private var isRegistered = false
    var config: SessionConfig? = null
    /**
     * Raised by every reportEvent call before its request, so it counts failures too; syncConfig
     * only calls reportEvent while it is below 5, and the value is passed to logChannelEvent as
     * the attempt number.
     */
    private var retryCount = 0
    /**
     * Set by refresh in its same-day install branch; onConfigChanged then adds one extra event
     * parameter for callbacks whose code is 60004.
     */
    private var sentToday: Boolean = false
    /**
     * Written at the start of every refresh call, even when config is null, and read by
     * networkCallback to throttle checks.
     */
    private var lastCheckTime: Long = 0L
    /**
     * Zero until refresh runs with dismissOnBack set; onConfigChanged reports the elapsed
     * milliseconds only when this is positive.
     */
    private var startTime: Long = 0

    /**
     * Starts true and turns false after the first syncConfig response that succeeds with data;
     * from then on syncConfig returns true at once, with no request and no event.
     */
    private var enabled = true
    /**
     * Volatile because networkCallback reads it on the connectivity callback thread while
     * reportEvent can write it from a coroutine.
     */
    @Volatile
    private var connected = true

    private val ctx: Context by lazy { FlowUtils.AppUtils.getAppContext() }

    /**
     * onAvailable can fire once for each network that becomes usable, so the time window below
     * keeps bursts of networks from starting several sync rounds.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("nobd: letae vewaeAqnulenekri ts,oR") + connected)
            if (connected) {
                // Example: a check at 10000 ms blocks a network at 14000 (4000 is not above 5000)
                // but lets one at 15001 through. lastCheckTime starts at 0, so the first callback
                // always passes.
                val currentTime = System.currentTimeMillis()
                // Throttle: at most one check every 5 seconds
                if (currentTime - lastCheckTime > 5000) {
                    // syncConfig runs first, and register runs only when it returns true, which
                    // includes the case where config was already synced and enabled is false.
                    AppUtils.launchWithIoScope {
                        if (syncConfig()) {
                            register()
                        }
                    }
                    // Runs without waiting for the coroutine above, so the local bookkeeping in
                    // refresh can finish before either network call; it also resets lastCheckTime,
                    // so the 5000 ms window starts here and not when the calls end.
                    refresh()
                }
            }
        }
    }

    /**
     * Returns true with no request when isFirstRun is false. Otherwise it sends an event, requests
     * a session, and returns true only for a successful response carrying data. Each outcome is
     * passed to config.callback.
     */
    suspend fun register(): Boolean {
        val logger = ServiceHolder.getLogger()
        logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gqei,ttDne ese :Rddue") + isFirstRun())
        if (!isFirstRun()) {
            return true
        }
        // Report event
        val name = StringDecoder2.decode("ieeoit_sdvrgkeun__deqt")
        val deliver = StringDecoder2.decode("mtoedh") to DeviceIdentity.getInstance().getRegion()
        val excuse = StringDecoder2.decode("mmvk") to MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), null).toString()
        val tenCandles = StringDecoder2.decode("mmreyo") to DeviceIdentity.getInstance().getDeviceId()
        val env = hashMapOf(deliver, excuse, tenCandles)
        AppHelper.sendEventWithParams(name, env)
        // The URL is config.hint followed by config.footer; with a null config or null parts,
        // Kotlin's nullable string plus renders each missing part as the text null.
        val cookie = config?.hint + config?.footer
        // Any exception from the service lookup or fetchSession becomes a failed Result here
        // instead of leaving the suspend function.
        val bonsaiTree = runCatching {
            val NeoNeon = ServiceProvider.getApiService<ApiService>()
            val fox = FileHelper.deviceParams()
            val gold = SessionHolder.getInstance().config
            NeoNeon.fetchSession(cookie, fox)
        }
        // After an exception getOrNull is also null, so the else branch below runs too, and the
        // callback receives onError twice: first with the exception, then with a NetException
        // whose status text is null.
        val invisibility = bonsaiTree.exceptionOrNull()
        if (invisibility != null) {
            app.compose.AppUtils.logError(StringDecoder2.decode("rha_nccgntui"))
            logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gqne Dtort,sseseRpgsidFiaeme e uRulo:n") + invisibility.message)
            config?.callback?.onError(invisibility)
        }
        val gecko = bonsaiTree.getOrNull()
        // Success needs all three checks: a non-null response, isSuccess, and non-null data.
        return if (gecko != null && gecko.isSuccess() && gecko.getData() != null) {
            logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gqne:eRuttn ssDoeecuc eoeRd,psssiS") + gecko.getData())
            val latte = gecko.getData() as AccountData?
            // Report event
            val call = StringDecoder2.decode("ieevdngp_o_nriekt_esdos")
            val action = StringDecoder2.decode("nwe") to latte?.getServerAddress().toString()
            val champion = StringDecoder2.decode("mmvk") to MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), null).toString()
            val vendetta = StringDecoder2.decode("mmreyo") to DeviceIdentity.getInstance().getDeviceId()
            val map = hashMapOf(action, champion, vendetta)
            AppHelper.sendEventWithParams(call, map)
            // Identity is updated before onSuccess, so the callback already sees the new device
            // info.
            DeviceIdentity.getInstance().applyDeviceInfo(gecko.getData() as AccountData)
            config?.callback?.onSuccess(gecko.getData())
            true
        } else {
            app.compose.AppUtils.logError(StringDecoder2.decode("ps_sreetlrau"))
            logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gqne duecadouiepsDRsioFteecsnstlSsoe ,enR"))
            config?.callback?.onError(NetException(gecko?.getStatus().toString(), gecko?.getMsg()))
            false
        }
    }

    /**
     * Unlike register, this has no callback: exceptions and bad responses are only logged and
     * reported through logWarning, and the caller gets false.
     */
    suspend fun syncConfig(): Boolean {
        val logger = ServiceHolder.getLogger()
        logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gn,eeegtSsinR eeu :Indqt") + enabled)
        // Already synchronized successfully
        if (!enabled) {
            return true
        }
        // Report event
        val name = StringDecoder2.decode("iieoitns_vrskeun__neqg")
        val deliver = StringDecoder2.decode("mtoedh") to DeviceIdentity.getInstance().getRegion()
        val excuse = StringDecoder2.decode("mmvk") to MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), null).toString()
        val tenCandles = StringDecoder2.decode("mmreyo") to DeviceIdentity.getInstance().getDeviceId()
        val env = hashMapOf(deliver, excuse, tenCandles)
        AppHelper.sendEventWithParams(name, env)
        // Fetch configuration
        val NeoNeon = config?.hint + config?.title
        val account = runCatching {
            val status = ServiceProvider.getApiService<ApiService>()
            val params = FileHelper.deviceParams()
            val result = SessionHolder.getInstance().config
            status.fetchConfig(NeoNeon, params)
        }
        val cherry = account.exceptionOrNull()
        if (cherry != null) {
            app.compose.AppUtils.logWarning(StringDecoder2.decode("rha_nccgntui"))
            logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gn,ou RoemgtssIRlS iie uaeFqentgnprese:sn") + cherry.message)
        }
        val response = account.getOrNull()
        return if (response == null || !response.isSuccess() || response.getData() == null) {
            app.compose.AppUtils.logWarning(StringDecoder2.decode("ps_sreetlrau"))
            logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gn nseeRuaIncluo RpfeSisteSeq:cotssngesi"))
            false
        } else {
            logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gn nsents:eqsesuosgRsieueuSetSR nescIoccscp"))
            // Cleared only here, so a failed attempt leaves the sync open for the next network
            // event.
            enabled = false
            val wallen = response.getData() as AccountData?
            // Report event
            val oceans = StringDecoder2.decode("iiev_nsp_onnriekg_esnos")
            val bee = StringDecoder2.decode("nwe") to wallen?.getServerAddress().toString()
            val boon = StringDecoder2.decode("mmvk") to MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), null).toString()
            val tree = StringDecoder2.decode("mmreyo") to DeviceIdentity.getInstance().getDeviceId()
            val bloom = StringDecoder2.decode("sormo_etfr") to InstallerLookup.getInstallerPackage(FlowUtils.AppUtils.getAppContext())
            val announce = hashMapOf(bee, boon, tree, bloom)
            AppHelper.sendEventWithParams(oceans, announce)
            DeviceIdentity.getInstance().applyDeviceInfo(response.getData() as AccountData)
            DeviceIdentity.getInstance()
            // The same data object is cast to AccountData above and to ConfigData here, so the
            // response data has to pass both casts.
            val regionCode = (response.getData() as ConfigData?)?.getRegionCode()
            logger.d(StringDecoder2.decode("AoaaRveirtnittaedDca"), StringDecoder2.decode("snI:toCuyterp ") + regionCode)
            if (!regionCode.isNullOrBlank()) {
                // In every putValue call in this class the value comes first and the key second;
                // the region code is stored only when it is non-blank.
                MmkvStore.putValue(regionCode, StringDecoder2.decode("iypotncru"))
            }
            // A report flag of exactly 1 triggers reportEvent only while retryCount is under 5.
            // Calls made from onConfigChanged also raise retryCount, so after five earlier reports
            // this step is skipped.
            val configData = response.getData() as ConfigData?
            if (configData != null && 1 == configData.getReportFlag()) {
                // At most five reports per session
                if (retryCount < 5) {
                    logger.d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("rlenatIls"))
                    reportEvent(StringDecoder2.decode("rlal_sneti"))
                }
            }
            true
        }
    }

    /**
     * Returns true at once when identity.tracking is set, which refresh does after a version
     * change, or when no channel is stored yet.
     */
    private fun isChannelChanged(remoteVal: String?): Boolean {
        val identity = DeviceIdentity.getInstance()
        if (identity.tracking) {
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("nasteelpprtOde f lAtfUIneedr:-atre sntiu"))
            return true
        }

        val storedChannel = DeviceIdentity.getInstance().getStoredChannel()

        // Nothing stored locally yet
        if (storedChannel.isBlank()) {
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("nata d dieihmtlssep:ennInlelneyla lstC"))
            return true
        }

        // Otherwise a change needs a non-null, non-blank remote value that differs from a
        // StringDecoder2 constant and from the stored channel. Example: stored A, remote B gives
        // true; remote A or remote null gives false.
        if (remoteVal != null && !remoteVal.isBlank() && StringDecoder2.decode("UNKNOWN") != remoteVal) {
            if (storedChannel != remoteVal) {
                return true
            }
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), "naId ssC laettl:edsenellnhahlnnIa -" + storedChannel + ",nnlhe - Cenw a" + remoteVal)
        } else {
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("naC-the:esnnnl w Idle lnea") + remoteVal)
        }
        return false
    }

    // True when no device id has been stored yet
    fun isFirstRun(): Boolean {
        // The result depends only on the stored string read next being non-null and non-blank; the
        // AccountData built from the other three values is only tested for null.
        DeviceIdentity.getInstance()
        val deviceId = MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), StringDecoder2.decode(""))
        val account = if (deviceId != null && !deviceId.isBlank()) {
            val storedStamp = MmkvStore.getLong(StringDecoder2.decode("dte_dg_emnii"), 0L)
            val installTime = MmkvStore.getLong(StringDecoder2.decode("intmiset"), 0L)
            val extra = MmkvStore.getString(StringDecoder2.decode("asobtl"), StringDecoder2.decode("")) ?: StringDecoder2.decode("")
            AccountData(storedStamp, deviceId, extra, installTime)
        } else {
            null
        }
        return account == null
    }

    /**
     * All work runs in an IO coroutine, so the caller returns at once; a null callback or a blank
     * payload ends it before anything is logged, forwarded or sent.
     */
    override fun onConfigChanged(callback: TrackerCallback?) {
        AppUtils.launchWithIoScope {
            if (callback == null || callback.getPayload().isNullOrBlank()) {
                return@launchWithIoScope
            }
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("d sfcp :itniaoh") + callback.getChannel() + StringDecoder2.decode("  ") + callback.getCode() + StringDecoder2.decode("  ") + callback.getPayload())
            val storedChannel = DeviceIdentity.getInstance().getStoredChannel()
            val storedCount = DeviceIdentity.getInstance().getStoredCount()
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("d:iwa-hhc  psot ") + callback.getCode() + StringDecoder2.decode(",eeerfr :r r") + callback.getPayload() + StringDecoder2.decode(",l:l hneaatCni nsl") + storedChannel)
            // Enters when the stored channel is blank or the literal UNKNOWN or DEFAULT, or when
            // the stored count is not 60001 and either the code is 60007, 60004 or 60006 or the
            // stored channel equals one of two StringDecoder2 constants.
            if ((storedChannel.isBlank() || "UNKNOWN" == storedChannel || "DEFAULT" == storedChannel)
                || (storedCount != 60001 && (60007 == callback.getCode() || 60004 == callback.getCode() || 60006 == callback.getCode() || StringDecoder2.decode("gl-epygoalo") == storedChannel || StringDecoder2.decode("()ntesot ") == storedChannel))
            ) {
                // All three must hold. Example: stored channel DEFAULT, callback channel X,
                // permission granted and a stored device id make isChannelChanged true, so
                // reportEvent runs.
                if (isChannelChanged(callback.getChannel()) && DeviceIdentity.getInstance().isAllowed(StringDecoder2.decode("d_inalshciapsttl")) && !isFirstRun()) {
                    ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("r aseeRptl oe:n,ttIbl aeuuytsdqg") + callback.getChannel() + StringDecoder2.decode("   aehc:c") + DeviceIdentity.getInstance().getAppKey())
                    reportEvent(StringDecoder2.decode("d_inalshciapsttl"))
                }
            }
            // Forward to the configured listener
            config?.style?.onConfigChanged(callback)
            // Report event
            val started = startTime
            // The callback is forwarded to config.style whether or not a report ran above; the
            // event map then records the callback's channel, detail and code along with the stored
            // channel and count.
            val sent = sentToday
            val channel = StringDecoder2.decode("channel") to (callback.getChannel() ?: StringDecoder2.decode(""))
            val style = StringDecoder2.decode("snahnl_becu") to (callback.getDetail() ?: StringDecoder2.decode(""))
            val slideShow = StringDecoder2.decode("woh") to callback.getCode().toString()
            val slideshow = StringDecoder2.decode("icsnltlenlahan_") to DeviceIdentity.getInstance().getStoredChannel()
            val count = StringDecoder2.decode("iwll_otshan") to DeviceIdentity.getInstance().getStoredCount().toString()
            val code = hashMapOf(
                channel,
                style,
                slideShow,
                slideshow,
                count
            )
            // Example: startTime 1000 and a current time of 4000 add the duration value 3000.
            if (started > 0L) {
                code[StringDecoder2.decode("duaoirnt")] = (System.currentTimeMillis() - started).toString()
            }
            // Both conditions are needed: sentToday from refresh and the callback code 60004.
            if (sent && callback.getCode() == 60004) {
                code[StringDecoder2.decode("ojcbte")] = StringDecoder2.decode("s_t_dt_oeosrakcmietn")
            }
            AppHelper.sendEventWithParams(StringDecoder2.decode("pai_bdphcsut"), code)
        }
    }

    /**
     * Besides updating lastCheckTime, this does work only when a config is present and its
     * dismissOnBack flag is true.
     */
    fun refresh() {
        lastCheckTime = System.currentTimeMillis()
        val gold = config ?: return // Nothing to do without a configuration
        ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("scakaTttrr"))
        // startTime is stamped here and is what onConfigChanged later measures its duration from.
        if (gold.dismissOnBack) {
            startTime = System.currentTimeMillis()
            val manager = InjectionHolder.getInstance().manager.value
            manager.detector?.refresh()
            manager.reporter?.refresh()
            // With no stored channel, this object always becomes the messenger's listener, and
            // becomes the listener of the other injected components only when pickValidInfo
            // returns null for the messenger.
            if (DeviceIdentity.getInstance().getStoredChannel().isBlank()) {
                val current = InjectionHolder.getInstance().manager.value
                val logger = JointLog.getLogger()
                val messenger = current.appMessenger
                val detector = current.detector
                val reporter = current.reporter
                val sink = current.sink
                val tracker = current.tracker
                val bridge = current.bridge
                logger.d(StringDecoder2.decode("IImaIlltrnllpesntan"), StringDecoder2.decode("sir ed atthc:rpsat:") + this.toString() + StringDecoder2.decode(",  aelw:l") + messenger.toString() + StringDecoder2.decode(",aahv ok:c ") + detector.toString() + StringDecoder2.decode(",ajtsd:u") + reporter.toString() + StringDecoder2.decode("  haieu:w") + sink.toString() + StringDecoder2.decode(",g:  p") + tracker.toString() + StringDecoder2.decode(",:r ayl ef") + bridge)
                messenger?.setListener(this)
                if (null == JointManager.pickValidInfo(messenger)) {
                    bridge?.setListener(this)
                    reporter?.setListener(this)
                    detector?.setListener(this)
                    sink?.setListener(this)
                    tracker?.setListener(this)
                    current.joint?.setListener(this)
                    current.sender?.setListener(this)
                }
            } else {
                val storedChannel = DeviceIdentity.getInstance().getStoredChannel()
                // With a stored channel, the listeners are attached only when the channel equals
                // one StringDecoder2 constant and the install day matches today.
                if (StringDecoder2.decode("()ntesot ") == storedChannel) {
                    // Both timestamps go through this one formatter with the same pattern and
                    // zone, so the string comparison below treats two times as equal whenever they
                    // format to the same text.
                    val sdf = SimpleDateFormat(StringDecoder2.decode("yd-dyM-yMy"), Locale.US).apply {
                        timeZone = TimeZone.getTimeZone(StringDecoder2.decode("GT0M8+"))
                    }
                    // Only when installed on the current day
                    if (sdf.format(DeviceIdentity.getInstance().getInstallTime()).equals(sdf.format(System.currentTimeMillis()), ignoreCase = true)) {
                        // Set before the listeners are attached, so onConfigChanged callbacks
                        // coming from them already see it.
                        sentToday = true
                        val getInfo = InjectionHolder.getInstance().manager.value
                        getInfo.bridge?.setListener(this)
                        getInfo.detector?.setListener(this)
                        getInfo.reporter?.setListener(this)
                    }
                }
            }
            // Track installed and previous app versions
            val identity = DeviceIdentity.getInstance()
            // currentVersion falls back to the stored value only when the in-memory one is blank;
            // lastVersion is always read again.
            identity.prepare()
            identity.lastVersion = identity.readLastVersion()
            identity.currentVersion = if (identity.currentVersion.isBlank()) MmkvStore.getString(StringDecoder2.decode("creurv"), StringDecoder2.decode("")) ?: StringDecoder2.decode("") else identity.currentVersion
            val versionName = DeviceIds.getVersionName(identity.appContext.value)
            // With no earlier version, this counts as a first install and both stored keys get the
            // installed version name. Example: stored current 1.0 and installed 1.1 instead move
            // 1.0 to last, store 1.1 as current and set tracking.
            if (identity.lastVersion.isNullOrBlank()) {
                identity.isFirstInstall = true
                identity.lastVersion = versionName
                MmkvStore.putValue(versionName, StringDecoder2.decode("lastver"))
                MmkvStore.putValue(versionName, StringDecoder2.decode("creurv"))
            } else {
                if (identity.currentVersion != versionName) {
                    identity.lastVersion = identity.currentVersion
                    identity.currentVersion = versionName
                    MmkvStore.putValue(identity.lastVersion, StringDecoder2.decode("lastver"))
                    MmkvStore.putValue(identity.currentVersion, StringDecoder2.decode("creurv"))
                    identity.tracking = true
                }
            }
            // A non-positive install time is replaced in the store with the current time, so later
            // refresh calls find a stored value.
            val installTime = identity.getInstallTime()
            ServiceHolder.getLogger().d(StringDecoder2.decode("AoaaRveirtnittaedDca"), "iapImiit t rTle:sneln" + installTime)
            // No install time recorded yet: store the current time
            if (installTime <= 0L) {
                val doubleCheck = System.currentTimeMillis()
                ServiceHolder.getLogger().d(StringDecoder2.decode("AoaaRveirtnittaedDca"), "iapti l:Ti tItsnsemnol" + doubleCheck)
                MmkvStore.putValue(doubleCheck, StringDecoder2.decode("intmiset"))
            }
            identity.firstOpenTime = identity.readFirstOpenTime()
            // An existing first-open time is overwritten with now only when tracking is set, that
            // is after a version change. A missing one is set from the install time when positive,
            // otherwise from now.
            if (identity.firstOpenTime > 0L) {
                if (identity.tracking) {
                    identity.firstOpenTime = System.currentTimeMillis()
                    MmkvStore.putValue(identity.firstOpenTime, StringDecoder2.decode("fstopen"))
                }
            } else {
                val storedInstallTime = identity.getInstallTime()
                identity.firstOpenTime = storedInstallTime.takeIf { it > 0L } ?: System.currentTimeMillis()
                MmkvStore.putValue(identity.firstOpenTime, StringDecoder2.decode("fstopen"))
            }
            // A new AdIdFetchThread is created and started on every refresh call that reaches this
            // point, with a listener built around the identity.
            val thread = AdIdFetchThread()
            thread.listener = ConfigUpdateListener(identity)
            thread.start()
        }
    }

    /**
     * Each call counts as one attempt, logs start, success or failure with the source and count,
     * and on success stores the app key and launch count before applying device info.
     */
    suspend fun reportEvent(source: String) {
        ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gltltqtIseeseRnua"))
        // Incremented before the request, so the first call logs count 1 whatever the outcome.
        retryCount++
        app.compose.AppUtils.logChannelEvent(retryCount, StringDecoder2.decode("sratt"), source)
        // Report event
        val name = StringDecoder2.decode("ineolttsavrikeun__leqs")
        val deliver = StringDecoder2.decode("mtoedh") to DeviceIdentity.getInstance().getRegion()
        val excuse = StringDecoder2.decode("mmvk") to MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), null).toString()
        val tenCandles = StringDecoder2.decode("mmreyo") to DeviceIdentity.getInstance().getDeviceId()
        val env = hashMapOf(deliver, excuse, tenCandles)
        AppHelper.sendEventWithParams(name, env)
        // The URL is built like the other two requests, here from config.hint and config.url.
        val NeoNeon = config?.hint + config?.url
        val card = runCatching {
            val status = ServiceProvider.getApiService<ApiService>()
            val wander = FileHelper.deviceParams()
            val result = SessionHolder.getInstance().config
            status.fetchAccount(NeoNeon, wander)
        }
        // After an exception the else branch below also runs, so both failure logs are written for
        // the same attempt.
        val failure = card.exceptionOrNull()
        if (failure != null) {
            app.compose.AppUtils.logEvent(StringDecoder2.decode("rha_nccgntui"))
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gltou tsneeeel qp snrnRmRFIstel:ou-ga iaess") + failure.message)
            app.compose.AppUtils.logChannelEvent(retryCount, StringDecoder2.decode("r_oeialpessfn"), source)
        }
        val account = card.getOrNull()
        if (account != null && account.isSuccess() && account.getData() != null) {
            val identity = DeviceIdentity.getInstance()
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("glteeueRs s:lSncns,SsissuosepIceucctRqten essao ") + identity.getStatusText())
            // These two values go into the store before applyDeviceInfo, so they are saved even if
            // the later steps throw.
            MmkvStore.putValue(identity.getAppKey(), StringDecoder2.decode("aoleilciatcah_lanvintnnst_"))
            MmkvStore.putValue(DeviceIdentity.getLaunchCount(), StringDecoder2.decode("iwll_otshan"))
            identity.applyDeviceInfo(account.getData() as AccountData)
            val wallen = account.getData() as AccountData?
            // Report event
            val oceans = StringDecoder2.decode("inevanip_otnrleks_eslos")
            val bee = StringDecoder2.decode("nwe") to wallen?.getServerAddress().toString()
            val boon = StringDecoder2.decode("mmvk") to MmkvStore.getString(StringDecoder2.decode("end_tsaeidntnsr_i"), null).toString()
            val tree = StringDecoder2.decode("mmreyo") to DeviceIdentity.getInstance().getDeviceId()
            val bloom = StringDecoder2.decode("sormo_etfr") to InstallerLookup.getInstallerPackage(FlowUtils.AppUtils.getAppContext())
            val perPatchFee = hashMapOf(bee, boon, tree, bloom)
            AppHelper.sendEventWithParams(oceans, perPatchFee)
            app.compose.AppUtils.logChannelEvent(retryCount, StringDecoder2.decode("scu"), source)
        } else {
            app.compose.AppUtils.logEvent(StringDecoder2.decode("ps_sreetlrau"))
            ServiceHolder.getLogger().d(StringDecoder2.decode("IAotiplIamtnivnrct2laen"), StringDecoder2.decode("gltpcanuecit,soIseFlRssn Rndol eoasSeqseteuen"))
            app.compose.AppUtils.logChannelEvent(retryCount, StringDecoder2.decode("r_oelulpessnn"), source)
            // Only the non-exception failure path and the exception path reach this, since both
            // end in the else branch.
            connected = true
        }
    }

}
