package app.dispatch2

import android.opengl.GLSurfaceView
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.background.systemalarm.e2
import app.upload4.Analytics
import app.async.UiLauncher
import app.chatroom2.GameDialogController
import app.chatroom2.GameSoundHandler
import app.chatroom2.GameStateObserver
import app.chatroom2.SocialGameHost
import app.chatroom2.SoundStopHandler
import app.collections.EmptyParamMap
import app.flow.AppScope.appScope as AppScope
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import app.coroutines.TimedAction
import app.core2.AuditScene
import app.core2.GameViewBridge
import app.core2.JsPayload
import app.core2.Logger as CoreLogger
import app.core2.ResourceDownloadCallback
import app.core2.ResourceRequest
import app.core4.ActivityTracker
import app.core4.Logger as LogModule
import app.dispatch3.ResourceHolder
import app.engine.EngineBridge
import app.engine.EngineRenderer
import app.engine.ErrorReportContinuation
import app.engine.ErrorReportCoroutine
import app.engine.GameViewCallback
import app.engine.GameWebHost
import app.engine.LoadTimeoutTask
import app.engine.NetworkStateListener
import app.engine.StatusReportContinuation
import app.gametouch.GameTouchListener
import app.jsbridge.JsBridge
import app.live.room.LiveRoomActivity
import kotlin.Pair
import app.chat.session.MessageUtils
import app.offline.ResourceCache
import app.home.live.room.ui.LiveRoomActivity as ShareLiveRoomActivity
import app.room.share.RoomStateUtils
import kotlinx.coroutines.Dispatchers
import app.target.AppUtils as TargetUtils
import app.text.StringChecks
import app.ui12.ViewAndNetUtil
import app.user3.UserManager
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.engine.GLTextureView
import com.prirerex.lib.game.model.GameConfig
import com.prirerex.lib.game.model.GameViewConfig
import com.prirerex.lib.game.model.NetworkCallback
import com.prirerex.lib.game.model.UserInfo
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.cocos2dx.lib.Cocos2dxAccelerometer
import org.cocos2dx.lib.Cocos2dxLib
import org.cocos2dx.lib.Cocos2dxOrientationHelper

/**
 * Four branches of [DispatchRunnable3.run] moved unchanged here, for
 * kinds nothing in the tree constructs (DispatchRunnable3 is built only with kinds 4 to 10): kind 0 calls
 * `AppContext.runPending` on an `app.dispatch2.AppContext` declared nowhere; kind 1 releases an
 * `app.dispatch3.ResourceHolder` declared nowhere; kind 2 calls WorkManager's shrunk internal
 * `androidx.work.impl.background.systemalarm.e2.cv` (no public API gives it); kind 3 launches a game view for
 * `SocialGameHost` (nothing starts it through this runnable) and reads members that neither `EngineBridge`,
 * `SocialGameHost`, its view model nor `UserManager.store` has, and five classes declared nowhere. This file
 * stays out of the build.
 */
internal object DispatchRunnable3Internals {

    fun run(kind: Int, target: Any) {
        when (kind) {
            0 -> {
                AppContext.runPending(target as AppContext)
            }
            1 -> {
                val resourceHolder = target as ResourceHolder
                // The lock and the closed flag make the release happen at most once. The flag is
                // set only after all three calls return, so if one throws, the flag stays false
                // and a later run repeats the whole sequence.
                synchronized(resourceHolder.lock) {
                    if (!resourceHolder.closed) {
                        resourceHolder.stream.close()
                        resourceHolder.wakeLock.release()
                        resourceHolder.listener.onRelease()
                        resourceHolder.closed = true
                    }
                }
            }
            2 -> {
                val weakRef = target as e2
                e2.cv(weakRef)
            }
            3 -> {
                val socialGameHost = target as SocialGameHost
                val viewModel = socialGameHost.viewModel
                // Throws NullPointerException if the host has no context.
                val context = socialGameHost.context!!
                val soundHandler = socialGameHost.roomListener
                val builder = ResourceRequest.Builder()
                // The URL is set only for the web path. In native mode the builder keeps its
                // default URL.
                if (!viewModel.useNative) {
                    builder.url = socialGameHost.roomId
                }
                val currentId = RoomStateUtils.getCurrentRoomId()
                if (ActivityTracker.getTopActivity() is ShareLiveRoomActivity) {
                    val param = LiveStatParamModel()
                    val topActivity = ActivityTracker.currentActivity
                    // The current activity is checked again here. If it is not the share room
                    // activity, or has no roomParams, param keeps its defaults and those defaults
                    // go into extras.
                    if (topActivity is ShareLiveRoomActivity) {
                        topActivity.roomParams?.let { p ->
                            param.roomType = p.roomType
                            param.liveId = p.liveId ?: StringDecoder.decode("")
                            param.anchorUid = p.anchorUid ?: StringDecoder.decode("")
                        }
                    }
                    // The room-related entries are added only when a live room is on top. The size
                    // entry gets a different value in each branch.
                    viewModel.extras[StringDecoder.decode("room_id")] = currentId
                    viewModel.extras[StringDecoder.decode("live_id")] = param.liveId
                    viewModel.extras[StringDecoder.decode("aiudcron_h")] = param.anchorUid
                    viewModel.extras[StringDecoder.decode("irsahc_on")] =
                        (UserManager.isCurrentAnchor() && ActivityTracker.getTopActivity() is LiveRoomActivity).toString()
                    viewModel.extras[StringDecoder.decode("reomytop_")] = param.roomType.toString()
                    viewModel.extras[StringDecoder.decode("siez")] = StringDecoder.decode("hafl")
                } else {
                    viewModel.extras[StringDecoder.decode("siez")] = StringDecoder.decode("full")
                }
                // All extras must be in place before GameConfig is built from them below.
                val gameId = socialGameHost.gameId
                viewModel.extras[StringDecoder.decode("game_id")] = gameId
                viewModel.extras[StringDecoder.decode("hots")] =
                    viewModel.configReader.value?.readAll() ?: StringDecoder.decode("")
                val tag = StringDecoder.decode("SmoHaeeaGepicllr")
                Analytics.logEvent(
                    StringBuilder().append(StringDecoder.decode("config=")).append(viewModel.extras)
                        .append(StringDecoder.decode(",rodIo=m")).append(currentId)
                        .append(StringDecoder.decode(",ev=staiiN")),
                    viewModel.useNative,
                    tag
                )
                builder.title = gameId
                builder.version = currentId
                val authToken = UserManager.getUid()
                val userKey = UserManager.store.getUserKey()
                val userName = UserManager.getCurrentUser()?.nickName ?: StringDecoder.decode("")
                val userIcon = UserManager.getCurrentUser()?.avatarUrl ?: StringDecoder.decode("")
                builder.userInfo = UserInfo(authToken, userKey, userName, userIcon)
                builder.viewConfig = GameViewConfig(0)
                builder.gameConfig = GameConfig(viewModel.extras)
                // Validation runs after the builder is filled. An empty title throws out of run()
                // on whichever thread executes this runnable.
                if (TextUtils.isEmpty(builder.title)) {
                    throw IllegalArgumentException(StringDecoder.decode("gae!neet nyom cItpa b dm "))
                }
                if (builder.userInfo == null) {
                    throw IllegalArgumentException(StringDecoder.decode("u  yft c rosneeote nbpnIma!"))
                }
                val request = ResourceRequest()
                request.appId = StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                val payload = JsPayload()
                payload.params = EmptyParamMap
                request.resource = payload
                // The builder values are copied into the request. An earlier appId assignment is
                // overwritten here, and the room id travels as the payload callbackId.
                request.appId = builder.url
                payload.action = builder.title
                request.viewConfig = builder.viewConfig
                request.userInfo = builder.userInfo
                payload.callbackId = builder.version
                request.gameConfig = builder.gameConfig

                val logTag = if (viewModel.useNative) AuditScene.LogTag.NATIVE else AuditScene.LogTag.WEB
                // One millisecond timestamp serves as the session id for the callback, the log
                // event and the engine bridge start time, so their events can be matched.
                val sessionId = System.currentTimeMillis()
                val callback = ResourceDownloadCallback(logTag, request, sessionId, soundHandler)
                TargetUtils.logEvent(
                    StringDecoder.decode("firmtaa_p_ng_etutils"),
                    StringDecoder.decode(if (logTag == AuditScene.LogTag.WEB) "wbe" else "cocso"),
                    payload.action,
                    Pair(StringDecoder.decode("plymiaet"), sessionId.toString())
                )
                val bridge: GameViewBridge
                if (logTag == AuditScene.LogTag.WEB) {
                    bridge = GameWebHost(context.applicationContext, request, sessionId, callback)
                } else {
                    val engineBridge = EngineBridge()
                    bridge = engineBridge
                    val applicationContext = context.applicationContext
                    engineBridge.startTime = sessionId
                    engineBridge.appContext = applicationContext
                    CoreLogger.i("8ebee", "5bd1d6fe")
                    // If the engine library fails to load, only an error report is launched. The
                    // bridge is still assigned to the view model further down, with no surface
                    // attached.
                    if (!Cocos2dxLib.load()) {
                        UiLauncher.launch(ErrorReportCoroutine(callback, null))
                    } else {
                        engineBridge.gameId = payload.action
                        val gameConfig = request.gameConfig
                        val option = gameConfig?.configMap?.get(StringDecoder.decode("ambenlaodreecreeltcE"))
                        engineBridge.optionEnabled = (option as? Boolean) ?: false
                        val view = Cocos2dxGLSurfaceView(applicationContext)
                        view.surfaceState = 1
                        view.surfaceReady = AtomicBoolean(false)
                        view.setSurfaceTextureListener(view)
                        view.setFocusableInTouchMode(true)
                        view.setOpaque(false)
                        // The state is read once here for the log message. The branches below read
                        // it again, so the logged value can differ from the one that chose the
                        // mode.
                        val engineState = Cocos2dxLib.getEngineState()
                        // 1: engine prepared, 2: engine idle or being destroyed, 0: engine busy
                        val launchMode: Int
                        // Launching is allowed when the engine is prepared and not already
                        // launching, or when it is idle or being destroyed. In any other state the
                        // view keeps canLaunch unset, and an error is reported further down.
                        if (!Cocos2dxLib.nativeIsLaunching()
                            && Cocos2dxLib.getEngineState() == Cocos2dxLib.L.PREPARE
                        ) {
                            view.canLaunch = true
                            launchMode = 1
                        } else if (Cocos2dxLib.getEngineState() != Cocos2dxLib.L.IDLE
                            && Cocos2dxLib.getEngineState() != Cocos2dxLib.L.DESTROYING
                        ) {
                            launchMode = 0
                        } else {
                            view.canLaunch = true
                            launchMode = 2
                        }
                        Log.w(
                            "Cocos2dxGLSurfaceView",
                            StringDecoder.decode("i nnV:tweertiei ") + launchMode + ":" + engineState
                        )
                        view.setFocusableInTouchMode(true)
                        val backgroundColor = request.viewConfig?.backgroundColor ?: 0
                        engineBridge.container = FrameLayoutWrapper(applicationContext)
                        // The superclass name decides which EGL setup applies. The first branch
                        // treats the view as a GLSurfaceView, the second as a GLTextureView.
                        val canonicalName = Cocos2dxGLSurfaceView::class.java.superclass.canonicalName
                        if (canonicalName != null
                            && canonicalName == StringDecoder.decode("aoLVi.edSwncpaeeGonfrirlgdu.")
                        ) {
                            val surfaceView = (view as Any) as GLSurfaceView
                            surfaceView.setPreserveEGLContextOnPause(true)
                            // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth
                            // buffer and an 8-bit stencil buffer.
                            surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8)
                            // -3 is PixelFormat.TRANSLUCENT, so the alpha channel shows what is
                            // behind the surface. Z-order on top places the surface above the
                            // window content.
                            surfaceView.holder.setFormat(-3)
                            surfaceView.setBackgroundColor(backgroundColor)
                            surfaceView.setZOrderOnTop(true)
                        } else {
                            val canonicalName1 = Cocos2dxGLSurfaceView::class.java.superclass.canonicalName
                            if (canonicalName1 != null
                                && StringChecks.matches(canonicalName1, StringDecoder.decode(".rTeetxuiLGVew"), false)
                            ) {
                                val textureView = (view as Any) as GLTextureView
                                textureView.setPreserveEGLContextOnPause(true)
                                textureView.setEGLConfigChooser(8, 8, 8, 8, 16, 8)
                            }
                            view.setOpaque(false)
                            // 0 stands for no configured colour (the default above), so only a
                            // non-zero colour is painted on the container.
                            if (backgroundColor != 0) {
                                engineBridge.container?.setBackgroundColor(backgroundColor)
                            }
                        }
                        engineBridge.surfaceView = view
                        val renderer = EngineRenderer()
                        renderer.surfaceView = view
                        renderer.scriptPath = StringDecoder.decode("")
                        renderer.targetFps = 100
                        view.renderer = renderer
                        if (!view.canLaunch) {
                            UiLauncher.launch(ErrorReportContinuation(callback, null))
                        } else {
                            engineBridge.jsBridge = JsBridge(applicationContext, request, view)
                            // With an empty appId, the script path comes from the cached resource
                            // for the game's action instead.
                            val filePath = if (request.appId.length == 0) {
                                ResourceCache.getResource(payload.action, StringDecoder.decode(""))?.filePath
                            } else {
                                request.appId
                            }
                            CoreLogger.i("8ebee", "7e005" + filePath)
                            // A null or empty path reports a status and skips the listener, the
                            // timeout and the network registration.
                            if (filePath != null && filePath.length != 0) {
                                engineBridge.surfaceView?.cocos2dxRenderer?.scriptPath = filePath
                                val viewConfig = request.viewConfig
                                if (viewConfig != null) {
                                    val activeRenderer = engineBridge.surfaceView?.cocos2dxRenderer
                                    if (activeRenderer != null) {
                                        val viewWidth = viewConfig.viewWidth
                                        val viewHeight = viewConfig.viewHeight
                                        activeRenderer.viewWidth = viewWidth
                                        activeRenderer.viewHeight = viewHeight
                                    }
                                }
                                // The same flag goes to the status listener and to the timeout
                                // task, so whichever runs first can tell whether loading already
                                // finished.
                                val loadFlag = kotlin.jvm.internal.Ref.BooleanRef()
                                view.setOnCocos2dxStatusListener(
                                    GameViewCallback(loadFlag, engineBridge, sessionId, view, backgroundColor, callback)
                                )
                                engineBridge.accelerometer = Cocos2dxAccelerometer(applicationContext)
                                engineBridge.orientationHelper = Cocos2dxOrientationHelper(applicationContext)
                                engineBridge.container?.addView(view)
                                val unit = TimeUnit.SECONDS
                                val timeoutTask = LoadTimeoutTask(loadFlag, callback, view, null)
                                val dispatcher = Dispatchers.Main.immediate
                                // Starts a 5-second timer on the immediate main dispatcher. When
                                // it fires, the timeout task checks the shared load flag.
                                CoroutineLauncher.launchDefault(
                                    AppScope, dispatcher, null, TimedAction(unit, 5L, timeoutTask, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2
                                )
                                val networkListener = NetworkStateListener(engineBridge)
                                val networkCallback = NetworkCallback(applicationContext, networkListener)
                                MessageUtils.registerNetworkCallback2(applicationContext, networkCallback)
                                engineBridge.networkCallback = networkCallback
                            } else {
                                UiLauncher.launch(StatusReportContinuation(callback, null))
                            }
                        }
                    }
                }
                // The delegate is set on every path, including failed engine loads, so listeners
                // are attached even when no engine is running.
                viewModel.delegate = bridge
                bridge.getEngineHandle()
                val delegate = viewModel.delegate
                delegate?.setFrameListener(GameSoundHandler())
                delegate?.setTouchListener(GameTouchListener())
                delegate?.setTouchListener(SoundStopHandler())
                val view = delegate?.getView()
                ViewAndNetUtil.setVisibleOrGone(socialGameHost.containerView, true)
                socialGameHost.gameView?.attachView(view)
                LogModule.d(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("gWmVdeweaabe id"))
                // The dialog controller is created on the first run and stored on the host. Later
                // runs reuse it.
                val refreshJob = socialGameHost.refreshJob ?: GameDialogController(
                    socialGameHost.fragmentManager,
                    GameStateObserver(socialGameHost)
                ).also { socialGameHost.refreshJob = it }
                socialGameHost.viewModel.setDialogController(refreshJob)
                socialGameHost.viewModel.setEventListener(socialGameHost.bridgeHandler)
                socialGameHost.viewModel.setFrameListener(socialGameHost.eventListener)
            }
        }
    }
}
