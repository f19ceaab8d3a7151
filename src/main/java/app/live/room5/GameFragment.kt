/*
 * Hosts a game inside a room screen and picks one of three loading paths by game type: a
 * BaseWebView with a JavaScript interface for most types, a GameWebFragment driven by a
 * GemDialogHelper for LingXianCasual, and a SocialGameHost for Social. switchGame is the entry
 * point. It waits until the fragment is started, records the type, info and config, tears down the
 * other paths' objects, starts the chosen one, then records the game id and shows the minify icon.
 * The webView, gameController, lxGameView, overlayGame and minifyIcon fields are shared by all
 * paths and dropped together by releaseResources. Event-bus subscribers push coin balances to the
 * controller and overlay host, reset or rescale the game, and mark calls so that onResume defers
 * resuming through resumeTask.
 */
package app.live.room5

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import app.activity.ActivityStates
import app.callback6.OfflineWebViewClient
import app.chatroom2.SocialGameHost
import app.chatroom2.WebViewBridge
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import app.game.GameLaunchInfo as CasualGameParams
import app.game.JsBridge.Factory as GameBridge
import app.game.GameWebFragment
import app.game.GemDialogHelper
import app.game.GemType as GemDialogType
import app.game.GameJsInterface as LingXianJsImp
import app.settings4.GameType
import app.live.room5.LiveWebViewClient
import app.launcher.WebLoader
import app.live.ctrl.ValueBox
import app.core4.Logger
import app.core4.OverlayPermission.webDebugInit as webViewInitHook
import app.model.data.GameBalanceChanged
import app.model.data.IntValue
import app.model.data.PagedFlagState
import app.model7.FlagHolder
import app.events7.EventRegistry.gameNotifications as GroupGameNotifier
import app.room.share.LiveRoomFragment
import app.dispatch2.AppUtils
import app.message2.RequestSender
import app.support.TaskRunnable
import StringDecoder.StringDecoder
import app.event3.RequestTimer
import app.ui12.FeatureFlags
import app.upload.model.GameStatusEvent
import app.user3.UserManager
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.web.RoomGameJsImp
import com.prirerex.lite.vibe.app.web.YomiGameJsImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏主模块 — 管理 WebView / 游戏控制器 / 游戏图标，按游戏类型分发加载。
 * 通过 EventBus 事件与其他模块通信。
 */
@RegisterEventBus
class GameFragment : LiveRoomFragment() {

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun newInstance(params: BaseRoomParams?): GameFragment {
            val fragment = GameFragment()
            val args = Bundle()
            // params may be null; it is stored as-is in the arguments bundle under a fixed key.
            args.putParcelable(StringDecoder.decode("raomadot_"), params)
            fragment.arguments = args
            return fragment
        }

        /**
         * 启动 LingXianCasual 游戏：创建游戏控制器与游戏视图。
         */
        @JvmStatic
        fun start(fragment: GameFragment, config: CasualGameParams) {
            // This is null when the fragment is detached or its activity is not an
            // AppCompatActivity.
            val activity = fragment.activity as? AppCompatActivity
            // On an incomplete config or a missing activity, it only logs the config, so no
            // controller or game view is created.
            if (!config.isComplete() || activity == null) {
                Logger.e(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("Llsls au  av  GdiaxtoiCem na") + config)
                return
            }
            val mode = fragment.getRoomType()
            val hostActivity = fragment.hostActivity
            // This path has no BaseWebView, so the bridge gets null and appId 0. The coroutine
            // scope falls back to the fragment lifecycle scope when no view exists.
            val gameController = GemDialogHelper(hostActivity, mode, GameType.LingXianCasual, GameBridge.create(null, GameType.LingXianCasual, 0L), fragment.viewScope ?: fragment.lifecycle.coroutineScope)
            fragment.gameController = gameController
            fragment.lxGameView = GameWebFragment(activity, fragment, fragment.gameContainer, gameController)
            // If the view scope is null, the safe call skips launch and the game view is created
            // but never loaded.
            fragment.viewScope?.launch { fragment.lxGameView?.loadGame(config, mode) }
        }

        /**
         * 启动 Social 游戏（SocialGameHost）。
         */
        @JvmStatic
        fun startH5Game(fragment: GameFragment, gameInfo: GameInfo?) {
            Logger.i(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("iinl m coaatigse"))
            // A missing gameInfo, URL or id falls back to fixed default strings.
            val host = SocialGameHost(gameInfo?.gameUrl ?: StringDecoder.decode(""), gameInfo?.gameId ?: StringDecoder.decode(""), fragment.gameContainer, fragment, fragment.getRoomType())
            // The host is stored before attach so that releaseResources and switchGame can destroy
            // it later.
            fragment.overlayGame = host
            host.attach()
        }

        /**
         * 上报游戏事件。
         */
        @JvmStatic
        fun reportGameEvent(fragment: GameFragment, isLoad: Boolean, loadingTime: Long) {
            // The label depends on both source and room mode. "banner" has no case for mode 1, so
            // mode 1 falls to the default, as does any unknown source.
            val b: String = when (fragment.source) {
                "game_click" -> when (fragment.roomViewModel.roomModeValue.value) {
                    1 -> StringDecoder.decode("leieagvm_")
                    2 -> StringDecoder.decode("ltryvp_iae")
                    0 -> StringDecoder.decode("lwiehsvo_")
                    else -> StringDecoder.decode("")
                }
                "banner" -> when (fragment.roomViewModel.roomModeValue.value) {
                    2 -> StringDecoder.decode("pmm_oymadeetrgrne_ac")
                    0 -> StringDecoder.decode("lwehmode_imoner_vcs")
                    else -> StringDecoder.decode("")
                }
                else -> StringDecoder.decode("")
            }
            // The elapsed field is now minus loadingTime, so loadingTime must be a start timestamp
            // in ms. For example, a start at 1000 and a now of 3500 gives "2500". The game type
            // field falls back to -1 when the room has no game info.
            RequestSender.sendTenFields(
                StringDecoder.decode("ccikl"), b, fragment.gameInfo?.gameName ?: StringDecoder.decode(""),
                fragment.roomViewModel.titleText.value ?: StringDecoder.decode(""), "${fragment.roomViewModel.roomInfo.value?.roomId ?: StringDecoder.decode("")}",
                "${System.currentTimeMillis() - loadingTime}", StringDecoder.decode(if (isLoad) "success" else "fali"),
                "${fragment.roomViewModel.roomInfo.value?.gameInfo?.type ?: -1}",
                StringDecoder.decode(if (AppUtils.isCurrentUserInterviewee()) "aconrh" else "usre"), "${fragment.roomViewModel.roomMode}"
            )
        }
    }

    // ───── UI 组件 ─────
    lateinit var gameContainer: FrameLayout
    @JvmField
    var webView: BaseWebView? = null
    /** The coroutine scope of the fragment's view while it has one (null before onCreateView and after onDestroyView). */
    val viewScope get() = viewLifecycleOwnerLiveData.value?.lifecycle?.coroutineScope
    @JvmField
    var gameController: GemDialogHelper? = null
    /**
     * Set only on the LingXianCasual path; other paths detach it and null it.
     */
    private var lxGameView: GameWebFragment? = null
    var overlayGame: SocialGameHost? = null
    /**
     * Built lazily by showMinifyIcon and reused until releaseResources drops it.
     */
    private var minifyIcon: ImageViewWrapper? = null

    // ───── 游戏状态 ─────
    private var gameType: GameType = GameType.NONE
    @JvmField
    var gameInfo: GameInfo? = null
    private var liveGameConfig: LiveGameConfig? = null
    /**
     * Id of the game last started by switchGame. It stays empty until then, and switchGame
     * compares against it to decide whether to release resources.
     */
    private var currentGameId: String = StringDecoder.decode("")
    private var source: String = StringDecoder.decode("gcikmc_ale")

    // ───── 通话/计时 ─────
    /** 收到通话事件后置位，onResume 时据此延迟执行 resumeTask */
    private var wasCalling: Boolean = false
    /**
     * Posted on mainHandler by onResume after a call and removed in onPause.
     */
    private val resumeTask = TaskRunnable(this, 10)
    /**
     * The pending switchGame coroutine. Each switch cancels it, so only the latest request takes
     * effect.
     */
    private var coroutineJob: Job? = null

    /** Reports this game page's load result and time (see the companion's reportGameEvent). */
    fun reportGameEvent(isLoad: Boolean, loadingTime: Long) = reportGameEvent(this, isLoad, loadingTime)

    override fun getLayoutId(): Int = R.layout.s_n

    override fun bindViews() {
        // gameContainer is lateinit, so any method that touches it before bindViews throws
        // UninitializedPropertyAccessException.
        gameContainer = rootView.findViewById(R.id.m_a)
    }

    override fun setupListeners() {
        // 监听游戏状态通知
        GroupGameNotifier.observe(viewScope ?: lifecycle.coroutineScope) { groupEvent, _ ->
            gameController?.let {
                // The event runs on the IO dispatcher inside the controller's own scope.
                it.lifecycleOwner.launch(Dispatchers.IO) { it.runOssEvent(groupEvent) }
            }
        }
    }

    /**
     * 释放所有游戏资源。
     */
    fun releaseResources() {
        // Views are cleared before the WebView is destroyed. Then the casual view is detached, the
        // social host destroyed, and the icon dropped so that showMinifyIcon builds a fresh one.
        gameContainer.removeAllViews()
        webView?.destroy()
        webView?.let {
            it.removeAllViews()
            gameContainer.removeAllViews()
        }
        webView = null
        // The controller is only dereferenced; nothing is called on it here.
        gameController = null
        lxGameView?.onDetached()
        lxGameView = null
        overlayGame?.onDestroy(this)
        overlayGame = null
        minifyIcon = null
    }

    /**
     * After a reset, loadGame and reloadGame return at once because webView is null.
     */
    fun resetGame() {
        gameInfo = null
        liveGameConfig = null
        releaseResources()
    }

    fun createWebView() {
        // Social and LingXianCasual render through their own hosts, so no WebView is made for
        // them.
        if (gameType == GameType.Social || gameType == GameType.LingXianCasual) return
        webView = BaseWebView(appContext, null)
        // -1 is MATCH_PARENT, so the WebView fills the container.
        webView?.layoutParams = FrameLayout.LayoutParams(-1, -1)
        gameContainer.removeAllViews()
        gameContainer.addView(webView)
        Logger.d(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("aeed=  WiVdwb") + (webView?.hashCode() ?: 0))
        // A color of 0 is transparent, so whatever is behind the container shows through.
        webView?.setBackgroundColor(0)
        webView?.settings?.setJavaScriptEnabled(true)
        webView?.settings?.setDomStorageEnabled(true)
        webView?.settings?.setDatabaseEnabled(true)
        webView?.settings?.setMediaPlaybackRequiresUserGesture(true)
        webViewInitHook()
        webView?.setWebViewClient(OfflineWebViewClient(LiveWebViewClient(this, RequestTimer())))
    }

    /**
     * Maps room mode to the game's room type: 1→1, 2→3, 0→0, and null or any other value→2. For
     * example, mode 2 yields 3.
     */
    fun getRoomType(): Int = when (roomViewModel.roomModeValue.value) {
        1 -> 1
        2 -> 3
        0 -> 0
        else -> 2
    }

    /**
     * This needs a WebView from createWebView; without one it does nothing, leaving the controller
     * unchanged.
     */
    fun loadGame(gt: GameType) {
        val wv = webView ?: return
        // The when is exhaustive over GameType, so adding a type requires a name here. The name is
        // the JavaScript interface name the page sees.
        val name = when (gt) {
            GameType.NONE -> StringDecoder.decode("DaiJgtsn")
            GameType.BaiShun -> StringDecoder.decode("NieitvregBad")
            GameType.JoyGame -> StringDecoder.decode("JSBvgrecSdreiie")
            GameType.Crash -> StringDecoder.decode("jtlaClaevNsi")
            GameType.LingXian -> StringDecoder.decode("LAnragdiiidnxon")
            GameType.YOMI -> StringDecoder.decode("yoim")
            GameType.Social -> StringDecoder.decode("")
            GameType.LingXianCasual -> StringDecoder.decode("")
        }
        val mode = getRoomType()
        val ctx = hostActivity
        // Only BaiShun receives the configured appId; all other types, or a missing config, pass
        // 0.
        val appId = if (gt == GameType.BaiShun) liveGameConfig?.appId ?: 0L else 0L
        // Each call replaces the previous controller with a new one bound to this WebView.
        val gc = GemDialogHelper(ctx, mode, gt, GameBridge.create(wv, gt, appId), viewScope ?: lifecycle.coroutineScope)
        gameController = gc
        wv.addJavascriptInterface(when (gt) {
            GameType.LingXian -> LingXianJsImp(ctx as AppCompatActivity, wv, gc, 0)
            GameType.YOMI -> YomiGameJsImp(ctx as AppCompatActivity, wv, gc)
            else -> RoomGameJsImp(ctx as AppCompatActivity, wv, gc, roomParams?.getLiveId(), if (gt.requiresConfig()) liveGameConfig else null, mode)
        }, name)
        wv.loadUrl(gameInfo?.gameUrl ?: StringDecoder.decode(""))
        Logger.d(StringDecoder.decode("msm-log"), StringDecoder.decode("Pallro ayaUe:tGdrm ") + (gameInfo?.gameUrl ?: StringDecoder.decode("")))
        // If the host activity is already paused, the page is paused right after loading to match
        // it.
        if (ActivityStates.isPaused(hostActivity)) {
            webView?.onPause()
        }
    }

    /**
     * When clearPage is true, it also replaces the page with a fixed URL. The social host is
     * paused either way.
     */
    fun pauseWebView(clearPage: Boolean) {
        webView?.onPause()
        if (clearPage) {
            webView?.loadUrl(StringDecoder.decode(""))
        }
        overlayGame?.onPaused()
    }

    /**
     * Reloads the current game URL; this is a no-op without a WebView.
     */
    fun reloadGame() {
        val wv = webView ?: return
        wv.loadUrl(gameInfo?.gameUrl ?: StringDecoder.decode(""))
    }

    /**
     * source 为 "banner"/"game_click"
     * gameInfo 为游戏信息
     */
    fun switchGame(gameInfo: GameInfo?, config: LiveGameConfig?, src: String) {
        coroutineJob?.cancel()
        // Main.immediate runs the block without redispatch when already on the main thread.
        // Cancelling the previous job keeps switches from interleaving.
        coroutineJob = lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
            runCatching {
                // withStarted suspends until the lifecycle is at least STARTED. If the lifecycle
                // is destroyed first, the exception is caught by runCatching and logged.
                lifecycle.withStarted {
                    source = src
                    gameType = gameInfo?.gameType ?: GameType.NONE
                    this@GameFragment.gameInfo = gameInfo
                    liveGameConfig = config
                    // The controller is cleared so the chosen path builds its own. The Social path
                    // builds none, so it stays null there.
                    gameController = null
                    Logger.d(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("snatAmIGeaoeonmafL edGd") + gameInfo)
                    val gameId = gameInfo?.gameId ?: StringDecoder.decode("")
                    // For all other types, the casual view and social host are dropped, the
                    // existing WebView is resumed or a new one is made if the fragment is added,
                    // and then loadGame runs.
                    when (gameType) {
                        // Resources are released only when a different game replaces a known one.
                        // Re-opening the same id, or the first open with no current id, only
                        // replaces the existing game view or host.
                        GameType.Social -> { if (gameId != currentGameId && !TextUtils.isEmpty(currentGameId)) releaseResources(); overlayGame?.onDestroy(this@GameFragment); overlayGame = null; startH5Game(this@GameFragment, gameInfo) }
                        GameType.LingXianCasual -> { if (gameId != currentGameId && !TextUtils.isEmpty(currentGameId)) releaseResources(); lxGameView?.onDetached(); lxGameView = null; start(this@GameFragment, CasualGameParams(config?.lxGameId ?: 0, config?.lxAppId, config?.lxAppKey, config?.token, config?.uid, config?.roomId, config?.lang)) }
                        else -> { lxGameView?.onDetached(); lxGameView = null; overlayGame?.onDestroy(this@GameFragment); overlayGame = null; if (webView == null && isAdded) createWebView() else webView?.onResume(); loadGame(gameType) }
                    }
                    // Set after starting, so the next switch compares against this game. A null id
                    // stores an empty one, which suppresses the next release.
                    currentGameId = gameId
                    showMinifyIcon(gameInfo)
                }
            }.onFailure {
                Logger.e(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("snaatAmefa nfmGGda orioLeuIelde") + it)
            }
        }
    }

    /**
     * The controller gets the config's userId, or an empty string, while the social host gets
     * UserManager's uid.
     */
    fun updateCoinBalance(balance: Int) {
        val uid = liveGameConfig?.userId ?: StringDecoder.decode("")
        gameController?.updateBalance(balance, uid)
        overlayGame?.dispatchMessage(balance, UserManager.getUid())
    }

    fun showMinifyIcon(gameInfo: GameInfo?) {
        // No icon is shown when switching is allowed, when there is no game, or when the game's
        // flag is off.
        if (roomViewModel.isSwitchAllowed() || gameInfo == null || !gameInfo.showMinifyIcon) return
        if (minifyIcon == null) {
            val icon = ImageViewWrapper(appContext)
            icon.setImageResource(R.mipmap.lpn)
            // This is 8 dp of padding in px; for example, a density of 3 gives 24 px.
            val pad = (8 * icon.resources.displayMetrics.density).toInt()
            icon.setPadding(pad, pad, pad, pad)
            val params = FrameLayout.LayoutParams(FeatureFlags.dpToPxInt(44), FeatureFlags.dpToPxInt(44))
            params.gravity = 8388661
            icon.layoutParams = params
            // A high Z keeps the icon drawn above the game views in the same container.
            icon.translationZ = 100f
            // The icon is made unclickable until 600 ms later, so rapid taps act once.
            icon.setOnClickListener { mi ->
                mi.isClickable = false
                // With a casual view, the click acts only once its loader has finished loading. It
                // then marks sound as playing and, if the bridge is ready, runs one of two scripts
                // depending on WebLoader.initialized. Without a casual view, it calls the
                // controller's onReady and posts a GameStatusEvent.
                lxGameView?.let { mgv ->
                    if (mgv.loader?.loaded == true) {
                        mgv.soundPlaying = true
                        if (WebViewBridge.ready) {
                            Logger.d(StringDecoder.decode("LCmpaaeadgGilnSnlkaueeiXHsr"), StringDecoder.decode("geSnutdo"))
                            WebLoader.webView?.let { gs ->
                                try { if (WebLoader.initialized) gs.loadUrl(StringDecoder.decode("jpkncsur.)lotS:(dsateda_xvgi")) else gs.loadUrl(StringDecoder.decode("jpSsGvxatidol:enrcuta")) }
                                catch (e: Exception) { StringDecoder.decode("\u8c03eubSeoi:ewW Vgdn \u7528t") + e.message }
                            }
                        }
                    }
                } ?: run { gameController?.let { it.onReady(); EventBus.post(GameStatusEvent(false, true)) } }
                mi.postDelayed({ mi.isClickable = true }, 600L)
            }
            // Cached so later calls only reattach the same view.
            minifyIcon = icon
        }
        // The icon is added only when it has no parent, since adding a view that already has one
        // throws.
        minifyIcon?.let { if (it.parent == null) gameContainer.addView(it) }
    }

    // ───── 事件订阅 ─────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coinUpdateEvent(event: IntValue) {
        // Pushes the event's value as the new balance to both game hosts.
        updateCoinBalance(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gameBalanceUpdateEvent(event: GameBalanceChanged) {
        // Reads the current balance from UserManager rather than from the event.
        updateCoinBalance(UserManager.coinBalance.current())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(value: ValueBox) {
        // Code 4121 resets the game, 4182 marks a call for onResume, and other codes are ignored.
        when (value.code) {
            4121 -> resetGame()
            4182 -> wasCalling = true
        }
    }

    /**
     * The WebView is destroyed here but the field is not nulled; the controller and game info are
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
        gameController = null
        gameInfo = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(value: GameStatusEvent) {
        // Closed and inactive resets the game; closed and active posts code 4183 with the current
        // game info. Open and active optionally sets the free-gem listener and rescales both
        // hosts, while open and inactive does nothing.
        val isActive = value.isActive
        if (!value.isOpen) {
            if (!isActive) resetGame()
            else EventBus.post(ValueBox(4183, gameInfo))
        } else if (isActive) {
            if (value.showFreeGem) gameController?.setListener(GemDialogType.FreeGem)
            gameController?.let { it.onScale(it.volume, it.progress) }
            overlayGame?.onScale(0f, 0f)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending task keeps a deferred resume from running while paused.
        mainHandler.removeCallbacks(resumeTask)
        webView?.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PagedFlagState) {
        // The balance is refreshed only when the flag is set.
        if (event.flag) updateCoinBalance(UserManager.coinBalance.current())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: FlagHolder) {
        if (event.isCalling) wasCalling = true
    }

    override fun onResume() {
        super.onResume()
        // For an interviewee after a call, resumeTask runs 100 ms later instead of resuming the
        // WebView directly, and the flag is cleared so this happens once per call.
        if (wasCalling && AppUtils.isCurrentUserInterviewee()) {
            wasCalling = false
            mainHandler.postDelayed(resumeTask, 100L)
            Logger.i(StringDecoder.decode("xoa-mtGnasrmCemhmFeogn"), StringDecoder.decode("oe euryansd elm"))
        } else {
            webView?.onResume()
        }
        // The icon is re-added after resume in case it was detached.
        showMinifyIcon(gameInfo)
    }

    override fun initPresenter() {}
}
