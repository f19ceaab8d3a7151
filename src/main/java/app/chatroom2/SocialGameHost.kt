/*
 * Runs a social game inside a chat room view. On attach it sends an analytics event, prepares
 * resources in the background and then preloads the game through a web or a native loader, chosen
 * by the view model. The web loader is stored in a shared registry keyed by loadCallback. On view
 * bind it loads the room config, builds the game view and starts a load when the config is not
 * ready. On detach it removes the view, leaves the chat room and moves any registered loader into
 * a cache keyed by mode and game id; the volatile detached flag stops a preload that finishes late
 * from registering anything.
 */
package app.chatroom2

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import log.api.Analytics.EventDispatcher as AnalyticsReporter
import app.analytics4.EventBuilder
import app.callback5.StartCallback
import app.chatroom3.ChatRoomManager
import app.core.AppDispatchers
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.AppResources
import app.core4.Logger
import app.dispatch3.CameraErrorLogger
import org.greenrobot.eventbus.Subscribe
import app.event2.AppEventBus as EventBusHelper
import app.event2.BindEventBus as RegisterEventBus
import app.events7.EventRegistry
import app.analytics4.EventChain as FlagParamUtils
import app.core2.GameViewBridge
import app.game.GemType
import app.game.JsBridge
import app.gameload.GameLoadCallback as LoadListener
import app.gamebridge.RoomJoinCallback
import app.gameload.GameLoaderRegistry
import app.gameload.WebGameLoader
import app.gameload.WebLoadListener
import app.live.ctrl.ValueBox
import app.livecall.DebugFieldFormatter as LogFormat
import logging.LogHelper
import app.dispatch2.LogJoin as BooleanAppender
import app.offline.ResourceCache
import app.analytics4.EventChain as EventParamWriter
import app.perf.PreloadSettings
import app.home.live.room.ui.LiveRoomActivity
import app.room.share.RoomStateUtils
import app.stats.GameStats
import app.text.StringBuilderUtils
import app.analytics4.EventChain as EventParamUtils
import app.transfer.CallStateTransferChain
import app.dialog.internal.ViewUtils
import app.ui14.ViewController
import app.upload.model.GameStatusEvent

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.game.SocialGameViewGroup
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView
import com.netease.nim.base.common.NimHelper

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

/**
 * NIM 聊天室内社交游戏活动，管理游戏视图
 */
@RegisterEventBus
class SocialGameHost(
    val roomId: String,
    val gameId: String,      //游戏ID
    rootViewParent: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    val gameType: Int
) : ViewController(rootViewParent, lifecycleOwner, false), JsBridge {

    /**
     * Created once on first use; every getViewModel call returns this same instance, so the config
     * loaded in onViewBound, the load request and the surface callback cleared on detach all act
     * on one object.
     */
    @get:JvmName("viewModelLazy")
    val viewModel: ChatRoomHost by lazy { ChatRoomHost() }

    /**
     * Only read in onDetached, where its pending task is cancelled and cleared before the
     * reference is dropped.
     */
    var webBridge: ChatRoomSession? = null

    /**
     * Starts true and is overwritten by loadConfig in onViewBound. When true, updateProgress draws
     * progress and createGameView picks the alternate start colour; when false, onViewBound calls
     * loadGame. onAttached reads whatever value it holds at that moment for its analytics flag.
     */
    @JvmField
    var isReady = true
    /** 处于 loaing 状态 */
    var loading: Boolean = false
    /**
     * Set at construction and set again in onViewBound, so it marks the latest bind rather than
     * object creation.
     */
    @JvmField
    var startTime = System.currentTimeMillis()
    var gameView: SocialGameViewGroup? = null
    @Volatile
    private var detached = false

    /**
     * This same instance is the key into GameLoaderRegistry.loaders, both when the web loader is
     * registered and when onDetached looks it up. Replacing it between those two points would
     * leave the loader unfound.
     */
    val loadCallback = GameLoadListener(this)
    /**
     * The gameId is passed into the constructor parameter named roomId, so the callback's events
     * carry the game id under that field.
     */
    val roomListener = RoomCallback(this, gameId)
    val eventListener = GameStatusListener(this)
    val bridgeHandler = GameBridgeHandler(this)

    /**
     * Order: clear the detached flag, set the default source from gameType, report the event, then
     * start resource preparation and subscribe to notifications.
     */
    override fun onAttached() {
        detached = false
        val live = isReady
        RoomInfo2.defaultSource = gameType
        val event = EventBuilder(StringDecoder.decode("sa_lgeicmao"))
        event.put(
            EventParamUtils.putAndDecode("shwo", event, StringDecoder.decode("tyep"), "game_id"),
            gameId
        )
        event.put(StringDecoder.decode("gaeruml_"), roomId)
        event.put(StringDecoder.decode("room_id"), RoomStateUtils.getCurrentRoomId())
        event.put(StringDecoder.decode("live_id"), RoomStateUtils.getCurrentRoomName())
        event.put(StringDecoder.decode("meoeytdp_"), RoomInfo2.currentLiveId())
        // The key comes from putFlagAndDecode and depends on the isReady value captured above; the
        // value is gameType as text, for example 2 becomes "2".
        event.put(
            FlagParamUtils.putFlagAndDecode(live, event, StringDecoder.decode("ienm_itva_sgae"), "epyet_yntr"),
            gameType.toString()
        )
        AnalyticsReporter.report(event, false, 3)
        //预加载游戏
        val downloadCallback = object : StartCallback {
            override fun onDone() {
                // If onDetached has already run, stopping here keeps a loader from being added to
                // the registry after the sweep that would have removed it.
                if (detached) return
                val tag = StringDecoder.decode("SmllraoarneicGoelCot")
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("oee=leada nmmruEsnopgGodI dcraeR"))
                StringBuilderUtils.appendWithDecoded(builder, gameId, ",=gmrUale")
                LogHelper.appendAndLog(builder, roomId, tag)
                val host = getViewModel()
                val id = gameId
                val listener: LoadListener? = loadCallback
                // When preloading is disabled the delay is 0; otherwise the stored Number is
                // widened to Long, so an Int 300 becomes 300L.
                val delay = if (PreloadSettings.isDisabled()) 0L else (PreloadDelay.delay.value as Number).toLong()
                val mode = if (host.useNative) GameLoaderRegistry.Mode.NATIVE else GameLoaderRegistry.Mode.WEB
                if (mode == GameLoaderRegistry.Mode.WEB) {
                    // One timestamp feeds both the stats event and the loader, so both record the
                    // same start time.
                    val currentTimeMillis = System.currentTimeMillis()
                    GameStats.track(
                        StringDecoder.decode("fps_lt_aerel_omardpuagt"),
                        StringDecoder.decode("wbe"),
                        id,
                        arrayOf(Pair(StringDecoder.decode("plymiaet"), currentTimeMillis.toString()))
                    )
                    val webListener = WebLoadListener(listener)
                    val loader = WebGameLoader(id, currentTimeMillis, webListener, listener)
                    // 记录 web 加载器，退出时回收
                    if (listener != null) {
                        // The lock is the shared map itself, the same one onDetached holds while
                        // reading and removing entries.
                        synchronized(GameLoaderRegistry.loaders) {
                            GameLoaderRegistry.loaders[listener] = loader
                        }
                    }
                    ResourceCache.init()
                    CallStateTransferChain.scope.launch {
                        CallStateTransferChain.loadWebGame(id, true, delay, loader)
                    }
                } else {
                    // The native path passes delay and listener straight to the registry and adds
                    // no entry to loaders here.
                    GameLoaderRegistry.loadNative(id, delay, listener)
                }
            }

            override fun onStart() {
                Logger.log(
                    StringDecoder.decode("SmllraoarneicGoelCot"),
                    StringDecoder.decode("oskuftcrgoRo lnpotlnASstCcehesraeCi")
                )
            }
        }
        // This runs in CallStateTransferChain.scope rather than the owner's lifecycle scope, which
        // is why onDone checks detached itself.
        ResourceCache.init()
        CallStateTransferChain.scope.launch {
            CallStateTransferChain.prepareResources(downloadCallback)
        }

        // Each notification starts a job on the game dispatcher tied to the owner's lifecycle
        // scope. The job builds a SendProtoReportJob with this host, casts it to a suspend lambda
        // and invokes it with the job's own scope.
        EventRegistry.subscribe(owner.lifecycleScope) { notification, _ ->
            owner.lifecycleScope.launch(AppDispatchers.gameDispatcher) {
                (SendProtoReportJob(
                    notification, this@SocialGameHost, null
                ) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }

    /**
     * RoomCallback also calls this again on status -13 to rebuild the game. Any exception is
     * logged and swallowed, so a failure leaves whatever steps before it already ran.
     */
    override fun onViewBound(rootView: View) {
        try {
            CurrentChatRoom.id = StringDecoder.decode("") // 重置聊天室ID
            Logger.log(
                StringDecoder.decode("SmllraoarneicGoelCot"),
                StringDecoder.decode("gttpnneVneea,maiycwerTi ei=") + gameType
            )
            // Must come before createGameView, which reads isReady for the background colour and
            // for the first updateProgress call.
            isReady = getViewModel().loadConfig(roomId)
            startTime = System.currentTimeMillis()
            createGameView()
            if (!isReady) {
                loadGame()
            }
        } catch (e: Exception) {
            Logger.log(
                StringDecoder.decode("SmllraoarneicGoelCot"),
                StringDecoder.decode("iartm=G aieiSronc eorl") + e
            )
        }
    }

    override fun onDetached() {
        // Set first so a preload callback still running returns early instead of registering a
        // loader during teardown.
        detached = true
        Logger.log(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("oynertDos"))
        BaseWebView.isGameVisible = false
        StringDecoder.decode("")

        // Drops the queued hideLoadingTask so it cannot run against a view that is being removed.
        gameView?.run {
            contentView.removeCallbacks(hideLoadingTask)
        }

        (view as? ViewGroup)?.removeView(gameView)
        ResourceCache.preloadAll()
        NimHelper.chatRoomService()?.exitChatRoom(CurrentChatRoom.id)
        ChatRoomManager.roomConfig = null
        Logger.log(StringDecoder.decode("SmnascsiaarauBMeGlgeo"), StringDecoder.decode("laRtautgmcmog  ooeoh"))
        val host = getViewModel()
        val id = gameId
        val listener: LoadListener? = loadCallback
        val mode = if (host.useNative) GameLoaderRegistry.Mode.NATIVE else GameLoaderRegistry.Mode.WEB
        // The registry is shared across hosts, so all reads and writes below happen under its
        // lock.
        val loaders = GameLoaderRegistry.loaders
        // 回收游戏加载器
        synchronized(loaders) {
            if (listener != null) {
                // With no entry, for example after a native preload or one cut short by detach,
                // nothing is reported or cached.
                if (loaders.containsKey(listener)) {
                    val eventName = StringDecoder.decode("fcgeaem_c_lnal")
                    val params = mapOf(StringDecoder.decode("staet") to StringDecoder.decode("olpyl_edarno"))
                    GameStats.trackWithParams(
                        params,
                        eventName,
                        if (mode == GameLoaderRegistry.Mode.WEB) StringDecoder.decode("wbe") else StringDecoder.decode("cocso"),
                        id
                    )
                    if (mode == GameLoaderRegistry.Mode.WEB) {
                        val loader = loaders[listener]
                        ResourceCache.init()
                        // The loader stays in the cache under the mode prefix plus game id after
                        // being removed from the registry.
                        CallStateTransferChain.loaderCache.put(StringDecoder.decode("w_") + id, loader)
                    } else {
                        val loader = loaders[listener]
                        ResourceCache.init()
                        CallStateTransferChain.loaderCache.put(StringDecoder.decode("n_") + id, loader)
                    }
                    loaders.remove(listener)
                }
            } else {
                val eventName = StringDecoder.decode("fcgeaem_c_lnal")
                GameStats.trackWithParams(
                    mapOf(StringDecoder.decode("staet") to StringDecoder.decode("olna_lderoayl_pl")),
                    eventName,
                    if (mode == GameLoaderRegistry.Mode.WEB) StringDecoder.decode("wbe") else StringDecoder.decode("cocso"),
                    id
                )
                ResourceCache.init()
                CallStateTransferChain.loaderCache.put(StringDecoder.decode("n_") + id, null)
            }
        }
        // Clearing the surface callback and the bridge task keeps later callbacks from reaching
        // this detached host.
        getViewModel().setSurfaceCallback(null)
        webBridge?.run {
            pendingTask?.cancel()
            pendingTask = null
        }
        webBridge = null
    }

    /**
     * Resume and pause are forwarded to the view model as named callbacks with empty parameter
     * maps.
     */
    override fun onResumed() {
        getViewModel().invokeCallback(
            StringDecoder.decode("dedtoBeviccAeim"),
            hashMapOf()
        )
    }

    override fun onPaused() {
        getViewModel().invokeCallback(
            StringDecoder.decode("wgiARvcisnilltee"),
            hashMapOf()
        )
    }
    fun getViewModel(): ChatRoomHost = viewModel

    /**
     * The loading flag makes repeat calls log an error and return, so scheduleRefresh and
     * onViewBound cannot start a second load. The load itself is posted to the view's message
     * queue and runs on the UI thread after the current work.
     */
    fun loadGame() {
        if (loading) {
            Logger.e(
                StringDecoder.decode("SmllraoarneicGoelCot"),
                StringDecoder.decode("iagmSegt,eirinnocaml=doa,eGIi") + gameId
            )
            return
        }
        loading = true
        Logger.log(
            StringDecoder.decode("SmllraoarneicGoelCot"),
            StringDecoder.decode("iaatm=GdaigiSIenc,eoml") + gameId
        )
        view.post(Runnable {
            getViewModel().loadGame(
                gameId,
                loadCallback,
            )
        })
    }

    /**
     * Builds the view only while gameView is null, so later calls keep the existing view.
     */
    fun createGameView() {
        if (gameView == null) {
            gameView = SocialGameViewGroup(context, null)
            gameView?.run {
                val live = isReady
                val bgColor = getViewModel().extras[StringDecoder.decode("bgcol_ro")] as? String
                // If the extras hold a non-empty colour string, Color.parseColor is tried on it. A
                // value like "#FF0000" replaces the start colour; an unparseable one throws, is
                // ignored, and leaves this first resource colour rather than initialColor.
                var color = AppResources.getColor(R.color.f8i)
                val initialColor = if (live) AppResources.getColor(R.color.f56) else color
                backgroundView.setBackgroundColor(initialColor)
                if(!TextUtils.isEmpty(bgColor)){
                    BooleanAppender.log(
                        "c=ootSlrr",
                        StringBuilder(),
                        bgColor,
                        StringDecoder.decode("SmoGrapiaoGwuiVecel")
                    )
                    try {
                        color = Color.parseColor(bgColor)
                    } catch (e: Exception) {
                    }
                    backgroundView.setBackgroundColor(color)
                }

                (view as ViewGroup).run {
                    removeAllViews()
                    // -1 is MATCH_PARENT for both width and height, so the game view fills the
                    // host.
                    addView(gameView, ViewGroup.LayoutParams(-1, -1))
                }
                // Calling with 0 shows the loading state before any real progress arrives.
                updateProgress(0f)
                gameView?.run {
                    ViewUtils.setVisible(this, true)
                }
            }
        }
    }

    /**
     * Posts loadGame to the UI thread; the loading guard in loadGame still applies.
     */
    fun scheduleRefresh() {
        Logger.log(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("hiaodgednLi"))
        view.post(Runnable {
            loadGame()
        })
    }

    /**
     * Does nothing unless isReady is true. Progress is a fraction truncated to a whole percent:
     * 0.456 gives 45 and the text becomes the string resource plus "45%". At 0 the loading view is
     * shown and no percent is added.
     */
    fun updateProgress(progress: Float) {
        if (isReady) {
            if (progress == 0f) {
                gameView?.run {
                    showLoading(gameId, true)
                }
            }
            gameView?.run {
                val mProgress = (progress * 100).toInt()
                progressBar.setProgress(mProgress)
                var text =
                    AppResources.getString(R.string.q8f)
                if (mProgress > 0) {
                    text += "" + mProgress + "%"
                }
                progressText.setText(text)
            }
        }
    }

    /**
     * Hides the game view and posts a GameStatusEvent with the fixed arguments false, true and 4.
     */
    override fun onReady() {
        Logger.log(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("hiemadeG"))
        gameView?.run {
            ViewUtils.setVisible(this, false)
        }
        EventBusHelper.post(GameStatusEvent(false, true, 4))
    }

    /**
     * buttonText and msg are not used; only a fixed callback name is forwarded.
     */
    override fun onStatus(buttonText: Int, msg: String?) {
        Logger.log(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("wdtllepetUaa"))
        getViewModel().invokeCallback(
            StringDecoder.decode("clrclCeaaahbgk"),
            hashMapOf()
        )
    }

    /**
     * width and height are not used; the host view and the game view are made visible and a
     * callback is forwarded.
     */
    override fun onScale(width: Float, height: Float) {
        Logger.log(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("oGoneFdemlpa"))
        ViewUtils.setVisible(view, true)
        gameView?.run {
            ViewUtils.setVisible(this, true)
        }
        getViewModel().invokeCallback(
            StringDecoder.decode("miizinem"),
            hashMapOf()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Only code 4121 acts here, turning the game-visible flag off and taking the game view out
        // of the host.
        if (event.code == 4121) {
            BaseWebView.isGameVisible = false
            (view as? ViewGroup)?.removeView(gameView)
        }
    }

    /**
     * The callback is not stored; the call is only logged.
     */
    override fun setListener(callback: GemType?) {
        Logger.d(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("Nittn dlyoeme pmtee"))
    }

    override fun callJsWithString(methodName: String?, params: String?) {
    }

    override fun dispatchMessage(msgType: Int, jsonMsg: String?) {
    }

    override fun sendEvent(
        channel: String?,
        event: String?,
        jsonParams: String?,
        global: Boolean
    ) {

    }

    /**
     * From a LiveRoomActivity it calls onReady, which hides the game view and posts the status
     * event. Otherwise it finishes the owner if that owner is a FragmentActivity, and does nothing
     * when it is not.
     */
    companion object {
        @JvmStatic
        fun closeOrExit(viewController: SocialGameActivity) {
            if (ActivityTracker.currentActivity() is LiveRoomActivity) {
                viewController.onReady()
            } else {
                (viewController.owner as? FragmentActivity)?.finish()
            }
        }
    }

    /**
     * Holds the host through a WeakReference so a pending join callback does not keep a detached
     * host alive.
     */
    class RoomCallback( owner: SocialGameActivity, val roomId: String
    ) : RoomJoinCallback {
        val ownerRef = WeakReference(owner)
        /**
         * Every status is logged and reported with the message as an error field; only -13 also
         * rebuilds the host.
         */
        override fun onStatus(status: Int, msg: String?) {
            Logger.e(
                StringDecoder.decode("SmllraoarneicGoelCot"),
                LogFormat.build("oeFoua=enlc idr", StringBuilder(), status, ",gs=m", msg)
            )

            val event = EventBuilder(StringDecoder.decode("sa_lgeicmao"))
            EventParamWriter.putBoth(
                event,
                EventParamUtils.putAndDecode("ilafidtie_n", event, StringDecoder.decode("tyep"), "game_id"),
                roomId,
                "eorrr",
                msg
            )
            event.put(StringDecoder.decode("room_id"), RoomStateUtils.getCurrentRoomId())
            event.put(StringDecoder.decode("live_id"), RoomStateUtils.getCurrentRoomName())
            event.put(StringDecoder.decode("meoeytdp_"), RoomInfo2.currentLiveId())
            event.put(StringDecoder.decode("epyet_yntr"), RoomInfo2.defaultSource.toString())
            AnalyticsReporter.report(event, false, 3)
            when (status) {
                -13 -> {
                    try {
                        // If the host has already been collected, the retry is skipped.
                        val viewController = ownerRef.get()
                        viewController ?: return
                        viewController.getViewModel().setSurfaceCallback(null)
                        // Rebinding reloads config and calls loadGame when not ready. A load
                        // already marked as loading is not started again.
                        viewController.onViewBound(viewController.view)
                    } catch (e: Exception) {
                        CameraErrorLogger.logError(
                            "riera  rgt nyoreiem rt",
                            StringBuilder(),
                            e,
                            Logger,
                            StringDecoder.decode("SmllraoarneicGoelCot")
                        )
                    }
                }
            }
        }

        /**
         * Reports a success event with the same room context fields as the failure path, keyed by
         * the id passed in as roomId.
         */
        override fun onSuccess() {
            Logger.d(
                StringDecoder.decode("SmllraoarneicGoelCot"),
                StringDecoder.decode("ii scon coSsulseg tamecain")
            )
            val event = EventBuilder(StringDecoder.decode("sa_lgeicmao"))
            event.put(
                EventParamUtils.putAndDecode("icsti_cssune", event, StringDecoder.decode("tyep"), "game_id"),
                roomId
            )
            event.put(StringDecoder.decode("room_id"), RoomStateUtils.getCurrentRoomId())
            event.put(StringDecoder.decode("live_id"), RoomStateUtils.getCurrentRoomName())
            event.put(StringDecoder.decode("meoeytdp_"), RoomInfo2.currentLiveId())
            event.put(StringDecoder.decode("epyet_yntr"), RoomInfo2.defaultSource.toString())
            AnalyticsReporter.report(event, false, 3)
        }
    }

}

/** The name the chat-room game callbacks use for [SocialGameHost]. */
typealias SocialGameActivity = SocialGameHost
