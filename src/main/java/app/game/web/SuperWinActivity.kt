/*
 * Hosts one web page inside a fragment, picking the fragment class from the web type passed in the
 * launch intent and reporting page-open, page-close and external-link events. Callers go through
 * the companion start or Launcher.start, which pack url, screen mode, web type, event tag and pay
 * extra into the intent; initComponents reads them back, hands them to the fragment as arguments
 * and sets itself as its presenter. The fragment reports title and link changes back through
 * onTitleChanged and onSubtitleChanged. Event-bus handlers react to game-open and gift-result
 * events, and releaseResources posts WebPayClosedEvent when a pay page closes.
 */
package app.game.web

import StringDecoder.StringDecoder
import app.service.ServiceLocator
import urls.UrlPaths
import json.JsonBuilder
import org.greenrobot.eventbus.Subscribe
import app.bridge6.ServiceRegistry
import app.chat.message.ContextHolder
import app.chat2.TextChangeListener
import app.core4.Logger
import app.core4.OverlayPermission
import app.core4.ToastHelper
import app.core4.setDebouncedClick
import app.dialog.internal.ViewUtils
import app.dispatch2.AppUtils
import app.dispatch3.BundleUtils
import app.event2.AppEventBus
import app.event2.BindEventBus
import app.live.tasks.LiveActionTask
import app.live.tasks.ViewClickHandler
import app.message2.AnalyticsTracker
import app.model.data.GiftResultState
import app.model.data.StartQualityDialogEvent
import app.analytics4.EventBuilder
import app.settings4.AppFlags
import app.web3.PaymentWebFragment
import app.web3.PlainWebFragment
import app.web3.WebPageFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.api.Analytics
import model.pair.CacheManager
import model.pair.WebPayClosedEvent
import org.greenrobot.eventbus.ThreadMode
import live.audit.LiveRoomActions

@BindEventBus
class SuperWinActivity : ServiceRegistry(), TextChangeListener {
    /**
     * Kotlin runs these property initializers and the init block in the order written, so
     * urlPrimary and urlFallback are set after the first nineteen paths and before the rest. All
     * values are fixed once, when the class is first loaded.
     */
    companion object {
        @JvmField val PAGE_PATH_1 = UrlPaths.build(StringBuilder(), "/t-sotoecnhi")
        @JvmField val PAGE_PATH_2 = UrlPaths.build(StringBuilder(), "/phaciec-rnro")
        @JvmField val PAGE_PATH_3 = UrlPaths.build(StringBuilder(), "/lavhve-re-cnlo2")
        @JvmField val PAGE_PATH_4 = UrlPaths.build(StringBuilder(), "/lhaevlc-rneo")
        @JvmField val PAGE_PATH_5 = UrlPaths.build(StringBuilder(), "/enro-srhab-uctxnao")
        @JvmField val PAGE_PATH_6 = UrlPaths.build(StringBuilder(), "/vs?le3=u-lerve")
        @JvmField val PAGE_PATH_7 = UrlPaths.build(StringBuilder(), "/gseir-etohstr")
        @JvmField val PAGE_PATH_8 = UrlPaths.build(StringBuilder(), "/doeo-kwmr")
        @JvmField val PAGE_PATH_9 = UrlPaths.build(StringBuilder(), "/fisen-odirihitwgcs-pt")
        @JvmField val PAGE_PATH_10 = UrlPaths.build(StringBuilder(), "/iehenmcr-tpoc-rroona")
        @JvmField val PAGE_PATH_11 = UrlPaths.build(StringBuilder(), "/ieorsen-c-nesucrt")
        @JvmField val PAGE_PATH_12 = UrlPaths.build(StringBuilder(), "/lala-egmm")
        @JvmField val PAGE_PATH_13 = UrlPaths.build(StringBuilder(), "/fneevsditirin-")
        @JvmField val PAGE_PATH_14 = UrlPaths.build(StringBuilder(), "/n-meserecgt")
        @JvmField val PAGE_PATH_15 = UrlPaths.build(StringBuilder(), "/canc-eaurtodt")
        @JvmField val PAGE_PATH_16 = UrlPaths.build(StringBuilder(), "/erb-akctededaf")
        @JvmField val PAGE_PATH_17 = UrlPaths.build(StringBuilder(), "/ddarbraratehsdo-")
        @JvmField val PAGE_PATH_18 = UrlPaths.build(StringBuilder(), "/-pimrstnhoyatey")
        @JvmField val PAGE_PATH_19 = UrlPaths.build(StringBuilder(), "/rsnvgk-ranreies")

        /** The address WebPageActivity opens when its code check passes, and the one it opens otherwise. */
        @JvmField var urlPrimary: String = ""
        @JvmField var urlFallback: String = ""

        init {
            urlPrimary = StringDecoder.decode("hapssttpa/.pes-y/:lst")
            urlFallback = ServiceRegistry.configReader.serverUrl
        }

        @JvmField val PAGE_PATH_20 = UrlPaths.build(StringBuilder(), "/qnlrcytaoauhi-")
        @JvmField val PAGE_PATH_21 = UrlPaths.build(StringBuilder(), "/bhvei-lc-eanaxgrenes")
        @JvmField val PAGE_PATH_22 = UrlPaths.build(StringBuilder(), "/c-aenedrrbo")
        @JvmField val PAGE_PATH_23 = UrlPaths.build(StringBuilder(), "/enpatecims-iat")
        @JvmField val PAGE_PATH_24 = UrlPaths.build(StringBuilder(), "/cnyygame-")
        @JvmField val PAGE_PATH_25 = UrlPaths.build(StringBuilder(), "/-wendcgnrrniois")
        @JvmField val PAGE_PATH_26 = UrlPaths.build(StringBuilder(), "/mgeeeeaxg--hrfcen")
        @JvmField val PAGE_PATH_27 = UrlPaths.build(StringBuilder(), "/abaivrs-l-sayc2")
        @JvmField val PAGE_PATH_28 = UrlPaths.build(StringBuilder(), "/ceeeagmcxrnna-ee-thg")
        @JvmField val PAGE_PATH_29 = UrlPaths.build(StringBuilder(), "/ds-kictlroa-nayha")
        /**
         * APP_ID is the config app id turned into text once; later changes to the config are not
         * seen here.
         */
        @JvmField val APP_ID = ServiceRegistry.configReader.appId.toString()
        @JvmField val PAGE_PATH_30 = UrlPaths.build(StringBuilder(), "/ericnat/tsupseeaml-i")
        @JvmField val PAGE_PATH_31 = UrlPaths.build(StringBuilder(), "/ersmenaeppo-isi/iitahtcanlt")

        /**
         * The web pages the app's other screens open here under a name (menu rows, profile links, help, report).
         * The tree gives no address for any of them, so each is the web root the server setting names, as
         * [urlFallback] reads it (nothing in the tree sets a per-page address).
         */
        @JvmField val baseUrl: String = ServiceRegistry.configReader.serverUrl
        /**
         * Every alias below holds the same string as baseUrl, so pointing one page elsewhere means
         * giving that field its own value.
         */
        @JvmField val BASE_URL: String = baseUrl
        @JvmField val DEFAULT_URL: String = baseUrl
        @JvmField val DEFAULT_PAGE: String = baseUrl
        @JvmField val HELP_PAGE: String = baseUrl
        @JvmField val ENTRY: String = baseUrl
        @JvmField val GAME_ENTRY: String = baseUrl
        @JvmField val entryPage: String = baseUrl
        @JvmField val defaultLayout: String = baseUrl
        @JvmField val pageUrl: String = baseUrl
        @JvmField val answered: String = baseUrl
        @JvmField val profileUrl: String = baseUrl
        @JvmField val helpUrl: String = baseUrl
        @JvmField val rankUrl: String = baseUrl
        @JvmField val URL_CLOSE_FRIENDS: String = baseUrl
        @JvmField val URL_RELATION: String = baseUrl
        @JvmField val PAGE_QUALITY_REVIEW: String = baseUrl
        @JvmField val PAGE_ME_L31: String = baseUrl
        @JvmField val PAGE_ME_L34: String = baseUrl
        @JvmField val PAGE_ME_L3B: String = baseUrl
        @JvmField val PAGE_ME_L3D: String = baseUrl
        @JvmField val PAGE_ME_L5R: String = baseUrl
        @JvmField val PAGE_ME_L8K: String = baseUrl
        @JvmField val PAGE_ME_L8M: String = baseUrl
        @JvmField val PAGE_ME_L8Q: String = baseUrl
        @JvmField val PAGE_ME_L8R: String = baseUrl
        @JvmField val PAGE_ME_L8W: String = baseUrl
        @JvmField val PAGE_ME_LF: String = baseUrl
        @JvmField val PAGE_ME_LF4: String = baseUrl
        @JvmField val PAGE_ME_LIB: String = baseUrl
        @JvmField val PAGE_ME_LIH: String = baseUrl
        @JvmField val PAGE_ME_LIY: String = baseUrl
        @JvmField val PAGE_ME_LNZ: String = baseUrl

        /** The companion-level start the callers use (Kotlin with three arguments, Java with the defaults mask). */
        fun start(context: Context?, url: String, specialScreen: Boolean = true, webType: String? = null, eventTag: String? = null, payExtra: String? = null, defaultsMask: Int = 0) {
            // With the default mask 0 every argument passed is kept, except that a null webType,
            // eventTag or payExtra still falls back to the Launcher default.
            Launcher.start(context, url, specialScreen, webType, eventTag, payExtra, defaultsMask)
        }
    }

    /**
     * lazy caches whatever findViewById returns on first access, null included, so touching these
     * before the layout is set leaves them null for the activity's life.
     */
    val closeButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<View?>(R.id.o1k) }
    val titleText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView?>(R.id.hax) }
    val overlayView by lazy(LazyThreadSafetyMode.NONE) { findViewById<View?>(R.id.h76) }
    val animationView by lazy(LazyThreadSafetyMode.NONE) { findViewById<LottieAnimationView?>(R.id.dw1) }
    val dialogContainer by lazy(LazyThreadSafetyMode.NONE) { findViewById<FrameLayout?>(R.id.o9k) }

    /**
     * Set only when a url arrives, so releaseResources can measure how long the page stayed open.
     */
    var startTimeMillis: Long = 0L
    var url: String? = null
    /**
     * Read in onResume: when true on a pay page, the activity finishes shortly after it comes back
     * to the front.
     */
    var finishPending: Boolean = false
    var webType: String? = null
    /**
     * The hosted page; onBackPressed and onSendGiftStatusEvent reach the WebView through it, and
     * it stays null until initComponents commits it.
     */
    var fragment: WebPageFragment? = null
    var payExtra: String = StringDecoder.decode("")
    var eventTag: String = StringDecoder.decode("")

    override fun onTitleChanged(s: String?) {
        // The safe call makes a missing title view a no-op.
        titleText?.setText(s)
    }

    override fun onViewReady() {}

    override fun onBeforeContent() {
        closeButton?.setOnClickListener(ViewClickHandler(this, 0))
    }

    /**
     * Reads the launch extras, sends analytics, decides whether the overlay is shown and commits
     * the page fragment. url, webType, eventTag and payExtra must be set here before isWebPay or
     * the bundle below are used.
     */
    override fun initComponents() {
        if (AppUtils.isCurrentUserInterviewee()) {
            setSecure(true)
        }
        OverlayPermission.webDebugInit.invoke()
        // This is the extra Launcher.start writes the url under, so a missing url extra leaves url
        // null and skips the open event and timer.
        url = intent.getStringExtra(StringDecoder.decode("sltru_art"))
        payExtra = intent.getStringExtra(StringDecoder.decode("wtp_ey")) ?: StringDecoder.decode(
            ""
        )
        eventTag = intent.getStringExtra(StringDecoder.decode("pi_dyatag_"))
            ?: StringDecoder.decode("")
        webType = intent.getStringExtra(StringDecoder.decode("wtnvee_nee__becmasen"))
        // This is the same test as isWebPay, spelled out before the fragment exists.
        if (webType == "web_pay" && url?.isNotEmpty() == true) {
            AnalyticsTracker.report(
                StringDecoder.decode("we_gabep"),
                StringDecoder.decode("w_peohw_egbsa"),
                eventTag = eventTag,
                payExtra = payExtra
            )
        }
        // The extra defaults to true, the same default Launcher.start uses for specialScreen.
        var isFull = intent.getBooleanExtra(StringDecoder.decode("sie_iotwltr__etaanbvh"), true)
        url?.let {
            startTimeMillis = System.currentTimeMillis()
            Analytics.track(
                EventBuilder(StringDecoder.decode("sbrg_w_eaatpte")).apply {
                    putParam(StringDecoder.decode("frmo"), webType)
                }
            )
            // A query parameter in the url overrides the intent extra
            val paramKey = StringDecoder.decode("sl_habrwooo_t")
            // A parse failure or an empty url yields null, which keeps the intent value.
            val paramValue: String? = if (it.isNotEmpty() && paramKey.isNotEmpty()) {
                try {
                    Uri.parse(it).getQueryParameter(paramKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (paramValue != null) {
                // String.toBoolean is true only for "true" in any case: a query value of "TRUE"
                // keeps the overlay, while "1" or "yes" hide it.
                isFull = paramValue.toBoolean()
            }
        }
        overlayView?.visibility = if (isFull) View.VISIBLE else View.GONE
        Logger.d(StringDecoder.decode("WiitvyAbtce"), StringDecoder.decode("ur=l") + url)
        // A web_pay launch with a non-empty url gets a PlainWebFragment; every other launch gets a
        // PaymentWebFragment. Both get the same argument bundle and this activity as presenter.
        if (this.isWebPay) {
            val url2 = url ?: ""
            val webType2 = webType ?: ""
            val bundle = Bundle().apply {
                BundleUtils.putStrings("sltru_art", this, url2, "wtnvee_nee__becmasen", webType2)
                putString(StringDecoder.decode("pi_dyatag_"), eventTag)
                putString(StringDecoder.decode("wtp_ey"), payExtra)
            }
            val e=PlainWebFragment()
            e.arguments=bundle
            fragment = e
            e.presenter = this
            val buildTx = this.supportFragmentManager.beginTransaction()
            buildTx.replace(R.id.m_f, e, null)
            // replace swaps out any fragment already in the container, and commitAllowingStateLoss
            // lets the commit go through even after the state is saved.
            buildTx.commitAllowingStateLoss()
        } else {
            val url2 = url ?: ""
            val webType2 = webType ?: ""
            val bundle = Bundle().apply {
                BundleUtils.putStrings("sltru_art", this, url2, "wtnvee_nee__becmasen", webType2)
                putString(StringDecoder.decode("pi_dyatag_"), eventTag)
                putString(StringDecoder.decode("wtp_ey"), payExtra)
            }
            val eu1=PaymentWebFragment()
            eu1.arguments=bundle
            fragment = eu1
            eu1.presenter = this
            val buildTx = this.supportFragmentManager.beginTransaction()
            buildTx.replace(R.id.m_f, eu1, null)
            buildTx.commitAllowingStateLoss()
        }
    }

    override fun onAfterContent() {
        // The animation only appears for the super_win type while the app flag is on. A click goes
        // to OpenRuleUrlAction with this activity.
        if (webType == "super_win" && AppFlags.enabled) {
            ViewUtils.show(animationView)
            animationView.setDebouncedClick(OpenRuleUrlAction(this@SuperWinActivity))
        }
    }

    override fun isSpecialScreen(): Boolean {
        // Reads only the intent extra; a url query override applied in initComponents does not
        // change this answer.
        return intent.getBooleanExtra(StringDecoder.decode("sie_iotwltr__etaanbvh"), true)
    }

    override fun releaseResources() {
        super.releaseResources()

        // The duration is now minus startTimeMillis. When no url came in, the timer stays 0, so
        // the value is the full epoch time in milliseconds.
        Analytics.track(
            EventBuilder(StringDecoder.decode("dwebrg__yeatspoe")).apply {
                putParam(StringDecoder.decode("frmo"), webType)
                putParam(StringDecoder.decode("duaoirnt"), "${System.currentTimeMillis() - startTimeMillis}")
            }
        )
        ContextHolder.onWebClosed()

        Logger.log(StringDecoder.decode("WiitvyAbtce"), StringDecoder.decode("dsreeelaw-q eb"))
        // Only pay pages announce their closing, so subscribers waiting on a payment result can
        // react.
        if (isWebPay) {
            AppEventBus.post(WebPayClosedEvent())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mbh
    }

    /**
     * Depends on both webType and url, so it is false until initComponents has read the intent.
     */
    val isWebPay: Boolean
        get() = webType == "web_pay" && !url.isNullOrEmpty()

    override fun onBackPressed() {
        // Back first closes an open dialog container, then steps back in the WebView history, and
        // only then leaves the activity.
        if (dialogContainer?.isShown == true) {
            ViewUtils.hide(dialogContainer)
            return
        }
        if (fragment?.getWebView()?.canGoBack() == true) {
            fragment?.getWebView()?.goBack()
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameOpen(event: CacheManager) {
        // Missing url, name or id become empty strings before GameWebActivity2 opens, so it never
        // gets nulls for them.
        val gameUrl = event.gameInfo.gameUrl ?: ""
        val type = event.gameInfo.type
        val gameName = event.gameInfo.gameName ?: ""
        val gameId = event.gameInfo.gameId ?: ""
        val showMinifyIcon = event.gameInfo.showMinifyIcon

        GameWebActivity2.start(
            this,
            gameUrl,
            type,
            gameName,
            gameId,
            StringDecoder.decode("healaglm_"),
            showMinifyIcon
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Every page that is not a pay page releases the live-room actions each time it resumes.
        if (!isWebPay) {
            (ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions).release()
        }

        // The 100 ms delay runs in lifecycleScope, so if the activity is destroyed first the
        // pending finish is cancelled.
        if (isWebPay && finishPending) {
            this.lifecycleScope.launch {
                delay(100L)
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(e: GiftResultState) {
        // Only a successful send for the intimacy_space message is handled; the dialog container
        // closes before the page is told.
        if (e.message == "intimacy_space" && e.result.sendResult == "success") {
            Logger.log(StringDecoder.decode("WiitvyAbtce"), StringDecoder.decode("ofeee=EtvS innenGtndvt") + e)
            ViewUtils.hide(dialogContainer)
            (fragment as? PaymentWebFragment)?.let {
                val httpClient = JsHelper.httpClient
                // The bridge's event id and name fall back to 0 and an empty string when no bridge
                // is attached, so the call still goes out.
                val payload = JsHelper.buildJsonPayload(
                    it.jsBridge?.eventId ?: 0,
                    it.jsBridge?.eventName ?: "",
                    StringDecoder.decode("{\"mcs1:\":\"}\"utgtsas\"sc\" \"ssue,\"")
                )
                // The payload is wrapped between the decoded prefix and a closing parenthesis and
                // run in the page through loadUrl.
                it.getWebView()?.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + payload + ")")
            }
        }
    }

    override fun onSubtitleChanged(s: String) {
        // Treats the link as a URI and hands it to an intent with the decoded action. Pay pages
        // also report the link and post a LiveActionTask first.
        try {
            if (isWebPay) {
                AnalyticsTracker.report(
                    StringDecoder.decode("we_gabep"),
                    StringDecoder.decode("w_pemup_egbja"),
                    eventTag = eventTag,
                    payExtra = payExtra,
                    extParam = JsonBuilder.build {
                        addProperty(StringDecoder.decode("ulr"), s)
                    }
                )
                mainHandler.post(LiveActionTask(this, 0))
            }
            // Any exception here, including a malformed link or no app to take the intent, ends in
            // the catch block instead of crashing the page.
            startActivity(
                Intent(
                    StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"),
                    Uri.parse(s)
                )
            )
        } catch (e: Exception) {
            // On failure the link is logged; pay pages report the error message with the link as
            // order id, and then a toast is shown.
            Logger.e(StringDecoder.decode("WiitvyAbtce"), StringDecoder.decode("dt qriblwreaa.lu fds et-") + s)
            if (isWebPay) {
                AnalyticsTracker.report(
                    StringDecoder.decode("we_gabep"),
                    StringDecoder.decode("w_rgrermpee_o_ujbpa"),
                    eventTag = eventTag,
                    payExtra = payExtra,
                    extParam = e.message.toString(),
                    orderId = s
                )
            }
            ToastHelper.show(getString(R.string.jgr))
        }
    }

    object Launcher {
        fun start(context: Context?, url: String, specialScreen: Boolean = true, webType: String = StringDecoder.decode(""), eventTag: String = StringDecoder.decode(""), payExtra: String = StringDecoder.decode("")) {
            // A null context ends the call silently, with no activity started.
            context ?: return
            val intent = Intent(context, SuperWinActivity::class.java)
            intent.putExtra(StringDecoder.decode("sltru_art"), url)
            intent.putExtra(StringDecoder.decode("sie_iotwltr__etaanbvh"), specialScreen)
            intent.putExtra(StringDecoder.decode("wtnvee_nee__becmasen"), webType)
            intent.putExtra(StringDecoder.decode("pi_dyatag_"), eventTag)
            intent.putExtra(StringDecoder.decode("wtp_ey"), payExtra)
            // Android needs FLAG_ACTIVITY_NEW_TASK when the start comes from a context that is not
            // an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }

        /**
         * The form with a defaults mask, as the payment sheet and the Java callers spell the
         * default arguments: a set bit (1 for the first parameter, 2 for the second, ...) keeps that
         * parameter's default.
         */
        @JvmStatic
        fun start(context: Context?, url: String, specialScreen: Boolean, webType: String?, eventTag: String?, payExtra: String?, defaultsMask: Int) {
            // Bits 4, 8, 16 and 32 choose the defaults for specialScreen, webType, eventTag and
            // payExtra. With mask 12, bits 4 and 8 are set, so specialScreen becomes true and
            // webType becomes the default, while eventTag and payExtra are kept unless they are
            // null.
            start(
                context,
                url,
                if (defaultsMask and 4 != 0) true else specialScreen,
                if (defaultsMask and 8 != 0 || webType == null) StringDecoder.decode("") else webType,
                if (defaultsMask and 16 != 0 || eventTag == null) StringDecoder.decode("") else eventTag,
                if (defaultsMask and 32 != 0 || payExtra == null) StringDecoder.decode("") else payExtra,
            )
        }
    }
}
