/*
 * Launches and hosts one game, choosing from the intent's game type between a full-screen WebView
 * with a JavaScript bridge, a social-game host that fills the root layout, or a page request whose
 * callbacks set up or finish the game. The companion's start packs the URL, type, title, id, extra
 * text and floating-button flag into intent extras, initComponents reads them back, and
 * onAfterContent builds the views from those fields. Any game session or social host it creates is
 * kept in a field, so coin, balance and payment events from the event bus can push the current
 * balance into whichever one exists. onDestroy tears down the WebView before the superclass runs.
 */
package app.game.web

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.banner3.RankViewModel
import app.banner3.requestPage
import app.bridge6.ServiceRegistry
import app.callback6.OfflineWebViewClient
import app.chatroom2.SocialGameHost
import app.chatroom2.WebViewBridge
import app.core.AppUtils
import app.core4.Logger
import app.core4.OverlayPermission.webDebugInit as WebContentsDebugger
import app.dialog.internal.DialogPresenter
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusUtils
import app.event3.RequestTimer
import app.events7.AnimEndCallback
import app.game.GameJsInterface
import app.game.GameWebFragment
import app.game.GemDialogHelper
import app.game.JsBridge
import app.live.LiveRoomManager
import app.live.ctrl.ValueBox
import app.live.tasks.ClickDispatcher
import app.live.tasks.CutoutUtils
import app.live.tasks.FinishOnEventAltLambda
import app.live.tasks.FinishOnEventLambda
import app.live.tasks.FinishOrBackLambda
import app.live.tasks.GameConfigInitLambda
import app.live.tasks.GameWebViewClient
import app.live.tasks.LoadGameUrlLambda
import app.model.data.GameBalanceUpdateEvent
import app.model.data.IntValue
import app.model.data.PagedFlagState
import app.room.share.RoomStateUtils
import StringDecoder.StringDecoder
import app.settings4.GameType
import app.ui12.ViewAndNetUtil
import app.user3.CoinManager
import app.user3.UserManager
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.CallConfig
import com.prirerex.lite.vibe.app.lib_commons.base.BaseJsImp
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.prirerex.lite.vibe.app.web.RoomGameJsImp
import com.prirerex.lite.vibe.app.web.YomiGameJsImp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder.decode

/**
 * Hosts a game either in a WebView with a JS bridge or, for social games, in a
 * [SocialGameHost], depending on the game type passed in the launch intent.
 */
@BindEventBus
class GameWebActivity2 : ServiceRegistry() {

    var gameUrl: String = decode("")
    /**
     * Stays at UNSET until initComponents reads the intent, which also falls back to UNSET when
     * the extra is absent; GameType.fromInt then maps the number in onAfterContent.
     */
    private var gameType: Int = UNSET
    var gameTitle: String = decode("")
    private var gameId: String = decode("")
    var extraInfo: String = decode("")

    lateinit var rootLayout: ConstraintLayout

    /**
     * WebView used by every game type except the social and casual ones.
     */
    var webView: BaseWebView? = null

    /**
     * Set only by the Social branch of onAfterContent; updateBalance forwards each balance change
     * to it through dispatchMessage.
     */
    private var secondarySession: SocialGameHost? = null

    /**
     * Filled for the JoyGame, Crash, LingXian and YOMI types before their bridge is added; the
     * AnimEndCallback subscriber reads it when each event arrives, so events that come while it is
     * null are dropped.
     */
    var gameSession: GemDialogHelper? = null

    /**
     * Backing field for eventHandler; updateBalance checks only whether it is non-null before
     * logging and stopping playback.
     */
    private var retryHelper: GameWebFragment? = null

    /** The casual game's web helper (set by GameConfigInitLambda, read by ReloadCoroutine). */
    var eventHandler: GameWebFragment?
        get() = retryHelper
        set(value) {
            retryHelper = value
        }

    /**
     * Built at most once and reused if onAfterContent runs again for the same instance.
     */
    private var floatingButton: ImageViewWrapper? = null

    private var showFloatingButton: Boolean = false

    private lateinit var viewModel: RankViewModel

    /**
     * Ids of the games that are opened in landscape.
     */
    private val landscapeGameIds: Array<String>? by lazy {
        // Read once, on first access; a null default means a missing entry leaves every game in
        // portrait.
        StringDecoder.openConfig(decode("baes"), decode("fge_nw_embua"))
            .get(Array<String>::class.java, decode("led_nmadi_acagsep"), null)
    }

    /**
     * The default imp is evaluated at call time and dereferences webView with !!, so callers that
     * rely on it must have created the WebView first; the interface is registered under the name
     * s.
     */
    private fun addJsBridge(
        r: GemDialogHelper,
        s: String,
        config: LiveGameConfig? = null,
        imp: BaseJsImp = RoomGameJsImp(this, webView!!, r, null, config, 2)
    ) {
        webView?.addJavascriptInterface(imp, s)
    }

    /**
     * l is passed to JsBridge.Factory.create and defaults to 0; the helper shares the activity's
     * lifecycle coroutine scope, so its work stops with the activity.
     */
    private fun createSession(r: GameType, l: Long = 0): GemDialogHelper {
        val zm = JsBridge.Factory.create(webView, r, l)
        return GemDialogHelper(this, 2, r, zm, lifecycle.coroutineScope)
    }

    override fun initData() {}

    /**
     * Safe calls make this a no-op for types that have no session or host; both receivers get the
     * same amount together with the current user id.
     */
    fun updateBalance(i: Int) {
        gameSession?.updateBalance(i, UserManager.getUid())
        secondarySession?.dispatchMessage(i, UserManager.getUid())
        if (retryHelper != null) {
            Logger.d(
                decode("LCmliGoaeruratseaXinolglanCn"),
                decode("wdtllepetUaa")
            )
            WebViewBridge.stopPlayback()
        }
    }

    override fun onPreCreate() {
        // Hides the status and navigation bars, while LAYOUT_STABLE keeps insets fixed so content
        // does not jump when the bars change.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val sdk = Build.VERSION.SDK_INT
        // Display cutout modes exist only from API 28, and any failure while applying one is
        // logged, not thrown.
        if (sdk >= 28) {
            try {
                val lp: WindowManager.LayoutParams = window.attributes
                // 3 = always lay out into the cutout, 1 = short edges only
                CutoutUtils.applyCutoutMode(lp, if (sdk >= 30) 3 else 1)
                // Assigning the attributes back is what makes the window apply the changed layout
                // params.
                window.attributes = lp
            } catch (e: Exception) {
                Logger.d(
                    decode("xoa-mtGnasrmCemhmFeogn"),
                    decode("snaipio xt .eiss  ohp pic phoemaa omuuhtt sn ors") + e
                )
            }
        }
    }

    override fun onBeforeContent() {
        val dispatcher =
            (this).onBackPressedDispatcher
        val cb = FinishOrBackLambda(this)
        AppUtils.enqueueRequest(dispatcher, this, cb)
    }

    override fun initComponents() {
        // These keys must match the ones written by start, or the fields stay unset.
        gameUrl = intent.getStringExtra(decode("gaeruml_")).toString()
        gameType = intent.getIntExtra(decode("geaeytmp_"), UNSET)
        gameTitle = intent.getStringExtra(decode("geaeanmm_")).toString()
        gameId = intent.getStringExtra(decode("game_id")).toString()
        extraInfo = intent.getStringExtra(decode("eormt_rnfe")).toString()
        showFloatingButton = intent.getBooleanExtra(decode("ssoilwnohc_e_co"), false)
        // A provider built on the activity keeps the same RankViewModel across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(RankViewModel::class.java)

        Logger.log(
            decode("xoa-mtGnasrmCemhmFeogn"),
            decode("oe= emandIpgag em") + gameId + ',' + gameUrl
        )
    }

    override fun getBackgroundDrawable(): Int = R.drawable.k2x

    override fun getLayoutId(): Int =
        R.layout.mb6

    override fun handleIsOffline(): Boolean = false

    override fun onAfterContent() {
        val arr = landscapeGameIds
        val isLandscape: Boolean
        // Landscape applies only when the list loaded, the id is non-empty and listed; for a
        // listed id the orientation is forced to landscape, and isLandscape is later handed to
        // CallConfig.
        if (arr != null && gameId.isNotEmpty() && arr.contains(gameId)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            isLandscape = true
        } else {
            isLandscape = false
        }

        rootLayout = findViewById(R.id.m_a)
        val r = GameType.fromInt(gameType)
        Logger.log(decode("xoa-mtGnasrmCemhmFeogn"), decode("ieteTagmpiny =") + r)
        when (r) {
            // Creates no WebView: GameConfigInitLambda runs on a successful page response, while
            // FinishOnEventAltLambda handles errors.
            GameType.LingXianCasual -> {
                val resp = viewModel.requestPage(gameId, tab = decode("top_tab"))
                resp.successEvents.observe(null, GameConfigInitLambda(this))
                resp.errorEvents.observe(null, FinishOnEventAltLambda(this))
                DialogPresenter.showDefaultDialogAndComplete(resp, this)
            }

            GameType.Social -> {
                // The live room is left and ValueBox 4142 is posted with the current room name
                // before the host attaches to rootLayout.
                LiveRoomManager.exitRoom(decode("eceit_seman_largo"))
                EventBusUtils.post(ValueBox(4142, RoomStateUtils.getCurrentRoomName()))
                Logger.log(decode("xoa-mtGnasrmCemhmFeogn"), decode("sitGouemeSlapac"))
                val host = SocialGameHost(gameUrl, gameId, rootLayout, this, 2)
                secondarySession = host
                host.attach()
            }

            else -> {
                // Every remaining type gets a WebView filling the root layout, even types that the
                // inner when does not handle.
                val view = BaseWebView(this, null)
                webView = view
                view.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    rootLayout.addView(this)
                    Logger.log(
                        decode("xoa-mtGnasrmCemhmFeogn"),
                        decode("aeed=  WiVdwb") + this.hashCode()
                    )
                    setBackgroundColor(Color.TRANSPARENT)
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.databaseEnabled = true
                    // Audio and video in the page wait for a user gesture before playing.
                    settings.mediaPlaybackRequiresUserGesture = true
                    WebContentsDebugger.invoke()
                }

                val requestTimer = RequestTimer()
                // LongRef is a mutable holder, so GameWebViewClient shares one start timestamp
                // taken just before the client is built.
                val load = Ref.LongRef().apply { element = System.currentTimeMillis() }
                val client = GameWebViewClient(load, requestTimer, this)
                // The game client is wrapped by OfflineWebViewClient, which is the one installed
                // on the view.
                view.webViewClient = OfflineWebViewClient(client)

                when (r) {
                    // The URL is not loaded here; LoadGameUrlLambda loads it on success, and
                    // FinishOnEventLambda handles an error.
                    GameType.BaiShun -> {
                        val page = viewModel.requestPage(gameId, tab = decode("top_tab"))
                        page.successEvents.observe(null, LoadGameUrlLambda(this))
                        page.errorEvents.observe(null, FinishOnEventLambda(this))
                        DialogPresenter.showDefaultDialogAndComplete(page, this)
                    }
                    GameType.JoyGame -> {
                        // Each type stores its session before the bridge is added and adds the
                        // bridge before loadUrl, since an added JavaScript interface only shows up
                        // in pages loaded afterwards.
                        val session = createSession(GameType.JoyGame)
                        gameSession = session
                        // JoyGame and Crash use the default RoomGameJsImp; LingXian and YOMI below
                        // pass their own implementation.
                        addJsBridge(session, decode("JSBvgrecSdreiie"))
                        webView?.loadUrl(gameUrl)
                    }
                    GameType.Crash -> {
                        val session = createSession(GameType.Crash)
                        gameSession = session
                        addJsBridge(session, decode("jtlaClaevNsi"))
                        webView?.loadUrl(gameUrl)
                    }
                    GameType.LingXian -> {
                        val session = createSession(GameType.LingXian)
                        gameSession = session
                        addJsBridge(
                            session,
                            decode("LAnragdiiidnxon"),
                            null,
                            GameJsInterface(this, webView, session, 2)
                        )
                        webView?.loadUrl(gameUrl)
                    }
                    GameType.YOMI -> {
                        val session = createSession(GameType.YOMI)
                        gameSession = session
                        addJsBridge(
                            session,
                            decode("yoim"),
                            null,
                            YomiGameJsImp(this, webView, session)
                        )
                        webView?.loadUrl(gameUrl)
                    }

                    else -> {
                    }
                }
            }
        }

        // Forward bridge events to the running game session.
        AnimEndCallback.subscribe(lifecycle.coroutineScope) { event, _ ->
            val session = gameSession
            if (session != null) {
                // runOssEvent runs on the IO dispatcher inside the session's own scope, off the
                // main thread.
                session.lifecycleOwner.launch(kotlinx.coroutines.Dispatchers.IO) {
                    session.runOssEvent(event)
                }
            }
        }

        // Only the current anchor gets CallConfig, sized for the orientation chosen above.
        if (UserManager.isCurrentAnchor) {
            CallConfig(rootLayout, this, isLandscape)
        }
        if (showFloatingButton) {
            if (floatingButton == null) {
                ImageViewWrapper(this).also { btn ->
                    btn.setImageResource(R.mipmap.lpp)
                    // Eight dp becomes pixels through the screen density, for example 8 × 3.0 = 24
                    // px on each side.
                    val pad = (8 * btn.resources.displayMetrics.density).toInt()
                    btn.setPadding(pad, pad, pad, pad)
                    // A large Z translation draws the button above the WebView added earlier.
                    btn.translationZ = 100f
                    btn.setOnClickListener(ClickDispatcher(this, 0))
                    floatingButton = btn
                }
            }
            floatingButton?.let {
                // A view that already has a parent cannot be added again, so a button still
                // attached is left in place.
                if (it.parent == null) {
                    // The button is a 44 dp square pinned to the parent's top-start corner with 16
                    // dp margins.
                    rootLayout.addView(
                        it,
                        ConstraintLayout.LayoutParams(
                            ViewAndNetUtil.dpToPxInt(44),
                            ViewAndNetUtil.dpToPxInt(44)
                        ).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            topMargin = ViewAndNetUtil.dpToPxInt(16)
                            marginStart = ViewAndNetUtil.dpToPxInt(16)
                        }
                    )
                }
            }
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        // Coin sync starts only after the base class has released its resources.
        CoinManager.CoinSyncStarter.startCoinSync()
    }

    override fun onDestroy() {
        // Child views are removed and the WebView destroyed while the activity is still valid,
        // before super.onDestroy.
        webView?.removeAllViews()
        webView?.destroy()
        super.onDestroy()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(f: IntValue) {
        // The event carries the new amount, which is passed on as is.
        updateBalance(f.value)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun gameBalanceUpdateEvent(g: GameBalanceUpdateEvent) {
        // Ignores the event's contents and re-reads the stored value instead.
        updateBalance(UserManager.store.getStoredValue())
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(ce: PagedFlagState) {
        // Only a set flag triggers a refresh; otherwise the event is ignored.
        if (ce.flag) {
            updateBalance(UserManager.store.getStoredValue())
        }
    }

    companion object Launcher {
        /**
         * Shared default for the game-type field and the intent extra.
         */
        const val UNSET: Int = 0

        /** The display mode callers read before starting the page (into locals they don't use); nothing in the tree gives another. */
        const val DEFAULT_MODE: Int = 0

        /**
         * The static forms the activity's lambdas call (LoadGameUrlLambda); the defaults mask marks
         * the trailing arguments left at their defaults (2: the app id, 8: the bridge object).
         */
        @JvmStatic
        fun createSession(activity: GameWebActivity2, type: GameType, appId: Long, defaultsMask: Int): GemDialogHelper =
            if (defaultsMask and 2 != 0) activity.createSession(type) else activity.createSession(type, appId)

        /**
         * With bit 8 set, or with no imp, the bridge falls back to the default RoomGameJsImp; for
         * example, a mask of 8 ignores a passed imp.
         */
        @JvmStatic
        fun addJsBridge(
            activity: GameWebActivity2,
            session: GemDialogHelper,
            name: String,
            config: LiveGameConfig?,
            imp: BaseJsImp?,
            defaultsMask: Int
        ) {
            if (imp == null || defaultsMask and 8 != 0) activity.addJsBridge(session, name, config)
            else activity.addJsBridge(session, name, config, imp)
        }

        @JvmStatic
        fun start(
            context: Context,
            gameUrl: String,
            gameType: Int,
            gameTitle: String,
            gameId: String,
            extraInfo: String,
            showFloatingButton: Boolean
        ) {
            // Every field read by initComponents is written here under the same keys, so the two
            // lists must change together.
            context.startActivity(
                Intent(context, GameWebActivity2::class.java)
                    .putExtra(decode("gaeruml_"), gameUrl)
                    .putExtra(decode("geaeytmp_"), gameType)
                    .putExtra(decode("geaeanmm_"), gameTitle)
                    .putExtra(decode("game_id"), gameId)
                    .putExtra(decode("eormt_rnfe"), extraInfo)
                    .putExtra(decode("ssoilwnohc_e_co"), showFloatingButton)
            )
        }
    }
}
