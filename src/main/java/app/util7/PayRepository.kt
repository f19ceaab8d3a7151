/*
 * Loads the pay page's coin and VIP product lists and the monthly VIP card from the server, and
 * keeps each successful result as JSON in three tiers: an in-memory map, a database filled on
 * first use and, for some keys, remote config. Reads go the other way: memory first, then the
 * database (copied back into memory), then remote config, so the page can show a cached list
 * before the network answers. preloadCache fills missing entries at startup through detached
 * coroutines. reportEventCh counts payment-page openings and may start the low-pay activity
 * update, and loadTraderModel fetches a cashier's trader for a callback.
 */
package app.util7

import androidx.lifecycle.coroutineScope
import api.ApiResponse
import api.gson.ServiceFactory
import app.analytics3.GemRewardTask
import app.analytics3.PackageScanner
import app.analytics4.EventBuilder
import app.api3.AssetsApi
import app.api3.VipApi
import app.api3.getMonthlyCardCenterForUser
import app.config15.Listener
import app.core4.LoggerUtils
import app.core4.UserConfigProvider
import app.service.ServiceLocator
import app.dialog.internal.DialogPresenter
import app.flow.AppScope
import app.json2.JsonHelper
import uikit.LoadingBinder
import app.prefs3.AppPrefs
import app.remote.RemoteConfig
import request.RequestRunner
import requestkit.RequestFactory
import app.settings5.NoOpSetting
import app.track.TrackHelper
import app.ui12.FeatureFlags
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TraderModel
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayInfo
import com.bumptech.glide.Glide
import StringDecoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import log.api.Analytics
import payment.PaymentRepository
import payment.RequestParams
import java.util.Collections
import StringDecoder.StringDecoder.decode

/**
 * Singleton repository, so the memory cache and database handle below are shared by every caller
 * in the process.
 */
object PayRepository : PaymentRepository {
    /** This object, as its callers reach it (a static field for the Java ones). */
    @JvmField
    val instance: PayRepository = this

    /**
     * Synchronized because reads and writes come from coroutines on different threads; it holds
     * JSON strings keyed by the names that buildCacheKey produces.
     */
    val cache: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
    /**
     * Created on first access, so the database is not opened until a cache lookup or save needs
     * it.
     */
    val database by lazy(DatabaseProvider)
    /**
     * Returns the server's card on success after caching it, or null on a failed response or any
     * thrown error, which is logged and never rethrown.
     */
    override suspend fun fetchVipCard(): VipCardModel? {
        try {
            val listCenterForUser = ServiceFactory.getService(VipApi::class.java, true, true).getMonthlyCardCenterForUser()
            return if (listCenterForUser.isSuccess) {
                // saveToRemote is false, so the card goes only to memory and the database.
                saveCache(decode("t__yradepipcv"), false, listCenterForUser.data)
                listCenterForUser.data
            } else null
        } catch (e: Throwable) {
            LoggerUtils.d(decode("xhs-pay"), "vyl padii $e")
            return null

        }
    }

    /**
     * Goes through getCachedValue, so a missing card falls back from memory to the database to
     * remote config before returning null.
     */
    suspend fun getCachedVipCard(): VipCardModel? {
        val json = getCachedValue(decode("t__yradepipcv"))
        return if (json != null) JsonHelper.fromJsonString(VipCardModel::class.java, json) else null
    }

    /**
     * Builds the same device fields that fetchProducts sends. When AppPrefs.isAutoPlay() is true,
     * the SIM, root and VPN values come from the three stored preferences instead of
     * NetworkChecker.
     */
    suspend fun buildReportParams(): HashMap<String, String> {
        var hasSimCard = NetworkChecker.hasSimCard()
        var isRooted = NetworkChecker.isRooted()
        var hasVpnInterface = NetworkChecker.hasVpnInterface()
        if (AppPrefs.isAutoPlay()) {
            hasSimCard = AppPrefs.isLowDataMode()
            isRooted = AppPrefs.isNightMode()
            hasVpnInterface = AppPrefs.isReminderSet()
        }
        // 0 when the package scan succeeded, -1 otherwise.
        val ai = if (PackageScanner.ensurePackagesScanned()) 0 else -1
        val channel = ServiceLocator.get(Listener::class.java).getResult()
        return hashMapOf<String, String>().also {
            it[decode("pssa_m_yiha")] = hasSimCard.toString()
            it[decode("po_srt_yoia")] = isRooted.toString()
            it[decode("ppvnysia__")] = hasVpnInterface.toString()
            it[decode("pu_oaavliyaten")] = ai.toString()
            it[decode("pnahnl_yeca")] = channel
            it[decode("pa_ppysa")] = PackageScanner.joinFoundPackages()
        }
    }

    /**
     * Lookup order is memory, then database, then remote config. An empty string in memory counts
     * as a miss, and each remote-config fallback is reported as an analytics event.
     */
    suspend fun getCachedValue(key: String): String? {

        val cached = cache[key]
        if (!cached.isNullOrEmpty()) {
            LoggerUtils.errorLog(decode("xhs-pay"), "lhakad:yoc e ec$key")
            return cached
        }
        val json = database.findPayJson(key)
        if (json != null) {
            // Only a non-null database hit is copied into memory; a null leaves the map unchanged.
            cache[key] = json

        }
        LoggerUtils.errorLog(decode("xhs-pay"), "lhyc: dkdace aob e$key")
        var xg = json
        if (xg.isNullOrEmpty()) {
            xg = RemoteConfig.getString(key)
            val event = EventBuilder(decode("aapytnoc_i"))
            event.putParam(decode("soinbcaut_"), decode("mhcekc_mav"))
            Analytics.report(event)
        }
        return xg
    }

    /**
     * Serializes result to JSON and writes it to memory, then the database, then remote config.
     * Errors are logged and reported, never thrown.
     */
    suspend fun saveCache(key: String, saveToRemote: Boolean, result: Any?) {

        runCatching {
            val json = JsonHelper.toJson(result)
            cache[key] = json
            runCatching {
                LoggerUtils.errorLog(
                    decode("xhs-pay"),
                    decode("c abey otdehck :") + key + decode(",MTvaeM:VosK") + saveToRemote
                )
                database.insertPay(PayInfo(key, json))
                LoggerUtils.errorLog(decode("xhs-pay"), decode("c etcos eacushbdcs "))
                // runCatching is inline, so this return leaves saveCache itself and skips the
                // remote-config write below.
                if (!saveToRemote)
                    return
            }.onFailure {
                LoggerUtils.errorLog(decode("xhs-pay"), decode("cr hcer reao") + key)
                val event = EventBuilder(decode("aapytnoc_i"))
                event.putParam(decode("soinbcaut_"), decode("neseorr__ltrq"))
                event.putParam(decode("csuea"), key + "_" + it.message)
                Analytics.report(event)
            }
            RemoteConfig.putValue(json, key)
        }.onFailure {
            LoggerUtils.errorLog(decode("xhs-pay"), decode("cr hcer reao") + key)
            val event = EventBuilder(decode("aapytnoc_i"))
            event.putParam(decode("soinbcaut_"), "n__oeosnrterjr")
            event.putParam("csuea", key + '_' + it.message)
            Analytics.report(event)
        }

    }

    /**
     * Calls the VIP endpoint for any type other than "type_coin" and the coin endpoint otherwise,
     * passing the device fields. On success it reports an event and preloads the pay-method icons,
     * and it caches non-empty lists.
     */
    override suspend fun fetchProducts(
        type: String, requestParams: RequestParams
    ): ApiResponse<CoinProductsData> {
        LoggerUtils.errorLog(decode("xhs-pay"), decode("rdeeat u tqas") + type)
        var hasSimCard = NetworkChecker.hasSimCard()
        var isRooted = NetworkChecker.isRooted()
        var hasVpnInterface = NetworkChecker.hasVpnInterface()
        if (AppPrefs.isAutoPlay()) {
            hasSimCard = AppPrefs.isLowDataMode()
            isRooted = AppPrefs.isNightMode()
            hasVpnInterface = AppPrefs.isReminderSet()
        }
        val ai = if (PackageScanner.ensurePackagesScanned()) 0 else -1
        val channel = ServiceLocator.get(Listener::class.java).getResult()
        val start = System.currentTimeMillis()
        val result = if (type != "type_coin") {
            ServiceFactory.getService(VipApi::class.java, true, true).getVipProducts(hasSimCard, isRooted, hasVpnInterface, true, channel, ai, PackageScanner.joinFoundPackages(), 1)
        } else {
            ServiceFactory.getService(AssetsApi::class.java, true, true).getCoinProducts(true, hasSimCard, isRooted, hasVpnInterface, channel, ai, true, PackageScanner.joinFoundPackages(), requestParams.pageIndex, requestParams.tag, requestParams.forceRefresh)
        }
        if (result.isSuccess) {
            // The code assumes a successful response always carries data; a null here throws.
            val data = result.data!!
            val event = EventBuilder(decode("aapytnoc_i"))
            event.putParam(decode("soinbcaut_"), "rnts_tuqeee")
            event.putParam("channel", channel)
            event.putParam("su_pybet", type)
            event.putParam("mgs", data.reason)
            event.putParam(decode("pya"), ai.toString())
            event.putParam("sautst", result.status.toString())
            event.putParam(decode("pa_ppysa"), PackageScanner.joinFoundPackages())
            // Elapsed seconds with a fraction. For example, 2500 ms gives "2.5".
            event.putParam(decode("duaoirnt"), ((System.currentTimeMillis() - start) / 1000.0f).toString())
            Analytics.report(event)

            // Glide preload warms the image cache so the pay-method icons show without a delay
            // when the page opens.
            data.run {
                payTypeDetail?.payMethods?.forEach { method ->
                    Glide.with(DatingApplication.application).load(method.icon).preload()
                }
            }
        }
        // Page index 100 is never cached. For example, page 2 of "type_coin" with no tag and no
        // VIP product gives key "type_coin_2", saved to memory and database only. Remote config is
        // written only when the key is exactly "type_coin", meaning page 0 or below, no tag and no
        // VIP product.
        if (result.isSuccess && result.data!!.coinProducts!!.isNotEmpty() && requestParams.pageIndex != 100) {
            val hasVip = result.data!!.coinProducts!!.any { it.vipType() }
            val key = buildCacheKey(requestParams.pageIndex, type, requestParams.tag, hasVip)
            saveCache(
                key,
                type == "type_coin" && key == "type_coin",
                result.data
            )
        }
        return result
    }

    /**
     * Loads the products of [type] for [requestParams]' page from the server and caches them, the
     * way [fetchProducts] does (used to preload the pay page ahead of its opening).
     */
    suspend fun loadCoinProducts(type: String, requestParams: RequestParams): ApiResponse<CoinProductsData> =
        fetchProducts(type, requestParams)

    /**
     * Reads a cached product list without calling the server. Each lookup is capped at 3 seconds,
     * and a timeout counts as a miss. Every product parsed this way is marked as coming from the
     * cache.
     */
    override suspend fun fetchOrder(
        type: String, requestParams: RequestParams
    ): CoinProductsData? {
        var key = decode("")
        var json: String? = null
        // With forceRefresh, the VIP-suffixed key is tried first and the plain key is tried only
        // when that is empty.
        if (requestParams.forceRefresh) {
            key = buildCacheKey(requestParams.pageIndex, type, requestParams.tag, true)
            json = withTimeoutOrNull(3000L) {
                getCachedValue(key)
            }
        }
        if (json.isNullOrEmpty()) {
            key = buildCacheKey(requestParams.pageIndex, type, requestParams.tag, false)
            json = withTimeoutOrNull(3000L) {
                getCachedValue(key)
            }
        }
        // "type_coin" has nine characters and every key starts with the type, so this fallback
        // runs only for suffixed keys such as "type_coin_2" and never for the bare "type_coin". It
        // also records a tracking event naming the missed key and the product.
        if (json.isNullOrEmpty() && type == "type_coin" && key.length > 9) {
            json = RemoteConfig.getString(decode("tnyeocpi_"))
            TrackHelper.trackEvent(
                decode("pesyoa__tdraarcarbat__e"),
                content = key,
                source = requestParams.product.name
            )
        }
        var buy: CoinProductsData? = null
        if (json != null) {
            buy = JsonHelper.fromJsonString(CoinProductsData::class.java, json)
            buy?.coinProducts?.forEach { product ->
                product.fromCache = true
            }
        }
        return buy
    }

    /** [fetchProducts] for the default request (no product, page 0, no tag, no refresh). */
    suspend fun fetchProducts(type: String): ApiResponse<CoinProductsData> = fetchProducts(type, RequestParams())

    /** [fetchOrder] for the default request (no product, page 0, no tag, no refresh). */
    suspend fun fetchOrder(type: String): CoinProductsData? = fetchOrder(type, RequestParams())

    /**
     * Returns at once when the feature flag says to skip. Otherwise it checks the cache for two
     * product types and the VIP card, and starts a GlobalScope fetch for each missing one. Those
     * fetches are not awaited and outlive the caller.
     */
    suspend fun preloadCache() {
        if (FeatureFlags.shouldSkipPreload()) {
            return
        }
        // Default request parameters, so the key looked up is the bare type.
        val cachedProducts = fetchOrder(decode("tnyeocpi_"))
        if (cachedProducts == null) {
            LoggerUtils.errorLog(decode("xhs-pay"), decode("ncoohcec n ai"))
            val type = decode("tnyeocpi_")
            GlobalScope.launch { fetchProducts(type) }
        } else {
            LoggerUtils.d(decode("xhs-pay"), decode("h sci  eaoacchn") + cachedProducts)
        }
        val otherProducts = fetchOrder(decode("tyeivpp_"))
        if (otherProducts == null) {
            LoggerUtils.errorLog(decode("xhs-pay"), decode("napv iceh oc"))
            val type = decode("tyeivpp_")
            GlobalScope.launch { fetchProducts(type) }
        } else {
            LoggerUtils.d(decode("xhs-pay"), decode("hc eapi hsacv ") + otherProducts)
        }
        if (getCachedVipCard() == null) {
            LoggerUtils.errorLog(decode("xhs-pay"), decode("naer c vhcop diac"))
            GlobalScope.launch { fetchVipCard() }
        } else {
            LoggerUtils.errorLog(decode("xhs-pay"), decode("hch er adpiacsa vc"))
        }
    }

    // Cache key: type, then "_page" when page > 0, "_tag" when tag is set, "_vpi" for VIP lists
    fun buildCacheKey(pageIndex: Int, type: String, tag: String, vip: Boolean): String {
        // For example, (3, "type_coin", "hot", true) gives "type_coin_3_hot_vpi".
        var key = type
        if (pageIndex > 0) {
            key = key + "_" + pageIndex
        }
        if (tag.isNotEmpty()) {
            key = key + '_' + tag
        }
        return if (vip) key + "_vpi" else key
    }

    /**
     * A getter, so each read builds a new list.
     */
    val defaultIcons get() = arrayListOf(R.mipmap.icon_payago, R.mipmap.icon_pay_a, R.mipmap.icon_payago_f, R.mipmap.icon_payago_9, R.mipmap.icon_payago_l, R.mipmap.icon_pay_e)
    /**
     * Builds a new two-entry map on each call, mapping two payment names to their icons.
     */
    fun getIconMap(): HashMap<String, Int> {
        val hashMap = HashMap<String, Int>()
        hashMap[decode("snrodheclm_t_puyra")] = R.mipmap.icon_pa_mgs_njsb
        hashMap[decode("n_csyu_rdkw_weeraeel")] = R.mipmap.icon_pa_mgs_bkcz
        return hashMap
    }

    /** The recharge dialogs' name for [reportEventCh] (a payment page opened from [from]). */
    fun reportLowPayAct(from: String) = reportEventCh(from)

    /**
     * The payment sheet's name for [reportEventCh] when it opens as a direct pay: reported from its pay scene,
     * as the recharge dialogs report their scene when they open.
     */
    fun onDirectPay(from: String) = reportEventCh(from)

    /**
     * The pay-activity notice's call for a new act type above 0. The notice has already written the
     * type into the user config and marked the pay-activity state for reloading; the tree gives no
     * further step for a type change, so this does nothing more.
     */
    fun updatePayAct(actType: Int) {
    }

    /**
     * Increments the stored open count and starts a gem reward task with the new count. It then
     * reports the opening and, when the low-pay activity is configured but inactive, starts the
     * activity update once the count reaches the threshold.
     */
    fun reportEventCh(from: String) {
        val store = NoOpSetting.store
        val count = store.getInt(decode("cimog_frnpdrabhe__gasneoo_leu"), 0) + 1
        store.putInt(count, decode("cimog_frnpdrabhe__gasneoo_leu"))
        // Launched in the app-wide scope and not awaited, so the rest of this method runs at once.
        AppScope.scope.launch(block = GemRewardTask(count, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        LoggerUtils.errorLog(decode("xhs-pay"), "uyeueioP =eCOnptmtpepnaTndoa$count rmf=o$from")
        val openEvent = EventBuilder(decode("p_oamie_neytp"))
        openEvent.putParam("frmo", from)
        openEvent.putParam("cnuto", count.toString())
        Analytics.report(openEvent)
        var waitingActivation = false
        val lowPayAct = UserConfigProvider.getConfig()?.activities?.lpfrAct
        if (lowPayAct != null) {
            LoggerUtils.d(decode("xnhCCioeitf-snlg"), decode("iiteissoworsiCotcPFsLidnrn ") + lowPayAct)
            // A configured activity counts as waiting only when actActive is 0. With no activity
            // configured, nothing is triggered.
            waitingActivation = lowPayAct.actActive == 0
        }
        // Rereads the counter just written, so it normally equals count.
        val openCount = store.getInt(decode("cimog_frnpdrabhe__gasneoo_leu"), 0)
        val threshold = StringDecoder.openPreferences(decode("f_tuya2cnonpi"), decode("pgcceyp__rtoo_nnahuea"))
            .getInt(decode("onutec_pon"), 5)
        LoggerUtils.errorLog(
            decode("xhs-pay"),
            decode("uwiiteeetL:CoiconspgssrFdCPaohws ndLt oiriar") + waitingActivation +
                    decode(" noCu=eptno") + openCount + decode(" p=eoogntnciCnfuO") + threshold
        )
        val event = EventBuilder(decode("lgthdcirnoe_wacoi_on"))
        event.putParam(decode("onutec_pon"), openCount.toString())
        event.putParam("cptenc_fnuog_nioo", threshold.toString())
        event.putParam("avietcact_", UserConfigProvider.getConfig()?.activities?.lpfrAct?.actActive.toString())
        Analytics.report(event)

        if (waitingActivation) {
            if (openCount >= threshold) {
                // Runs on the main dispatcher in a fresh MainScope.
                MainScope().launch(Dispatchers.Main, block = LowPayActUpdater(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            LoggerUtils.errorLog(
                decode("xhs-pay"), "uwotoppaoLneCh= rtaCenugde$openCount,p=eoogntnciCnfuO$threshold"
            )
        }
    }

    /**
     * Fetches the trader for cashierId and reports the result through callback: (true, model) on
     * success, (false, null) on error. The request runs in the activity's lifecycle scope, so it
     * is cancelled when that lifecycle is destroyed.
     */
    @JvmStatic
    fun loadTraderModel(
        fragmentManager: androidx.fragment.app.FragmentActivity,
        showLoading: Boolean,
        cashierId: String,
        callback: (isSuccess: Boolean, traderModel: TraderModel?) -> Unit
    ) {
        val request = RequestFactory.wrap(
            ServiceFactory.getService(AssetsApi::class.java, true, true).listCashierTrader(cashierId)
        )
        // Both observers are registered before the request is launched, so they are in place when
        // it completes. The cast throws if the result is not a TraderModel.
        request.onSuccess.observe(null) { model ->
            callback(true, model as TraderModel)
        }
        request.onError.observe(null) {
            callback(false, null)
        }
        if (showLoading) {
            // Showing the loading indicator is optional; the request runs the same way either way.
            LoadingBinder.bind(request, fragmentManager)
        }
        RequestRunner.launch(request, fragmentManager.lifecycle.coroutineScope)

    }
}
