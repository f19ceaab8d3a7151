/*
 * Room presenter that renders the local camera preview from the shared RtcManager engine into its
 * container. bindView starts the preview right away when rtcInit returns an engine; otherwise it
 * hands the start to initEngineAsync with a PreviewStartAction callback. Event-bus codes and
 * lifecycle callbacks drive restarts and stops. isResumed is raised on pause and by code 4099, and
 * onResumed then posts a delayed restart task for two specific sources. onBind and onRelease raise
 * and lower RtcManager.sessionCounter, and onRelease also launches a background stop coroutine and
 * detaches the surface view.
 */
package app.live.room3

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.context5.AppContextHolder
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.dispatch2.DispatchTask as DeferredTask
import app.event2.BindEventBus
import org.greenrobot.eventbus.Subscribe
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import app.liveroom.model.LiveRoomInfo2
import app.liveroom.model.NotificationCmdSuccess
import org.greenrobot.eventbus.ThreadMode
import app.live.base.RoomPresenter
import app.live.rtc.RtcManager
import app.core.CoroutineLauncher as CoroutineLaunch
import app.core.AppDispatchers as DispatcherPool
import StringDecoder.StringDecoder
import app.lifecycle.LifecycleScopes
import app.core4.Logger
import app.user3.UserManager

@BindEventBus
class LocalPreviewPresenter(val container: ViewGroup, activity: LifecycleOwner, var source: String) : RoomPresenter(container, activity, false) {

    /**
     * Holds the SurfaceView that startPreview adds; onRelease removes it and clears this field.
     */
    var surfaceView: SurfaceView? = null
    /**
     * Set true by onPaused and by code 4099, and cleared at the end of onResumed; while it is
     * true, PreviewStartAction skips its posted start.
     */
    var isResumed = false

    companion object {
        val TAG = StringDecoder.decode("d-q") + LocalPreviewPresenter::class.java.simpleName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(msg: NotificationCmdSuccess) {
        val cmd = msg.code
        when (cmd) {
            8193 -> {
                val data = msg.data
                // Only an ended LiveRoomInfo2 launches the stop coroutine; any other data under
                // 8193 is ignored.
                if (data is LiveRoomInfo2 && data.isEnded()) {
                    CoroutineLaunch.launch(LifecycleScopes.scopeOf(lifecycleOwner), DispatcherPool.background, null, PreviewStopCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)
                }
            }
            4099 -> {
                isResumed = true
            }
            8198 -> {
                val engine = RtcManager.engine
                // With no engine yet, nothing is restarted.
                engine?.startPreview()
            }
        }
    }

    override fun bindView(view: View) {
        // When rtcInit returns null, the start is handed to initEngineAsync with 4000L.
        // PreviewStartAction receives its result.
        var engineRef: RtcEngine? = RtcManager.rtcInit()
        if (engineRef != null) {
            startPreview(engineRef)
        } else {
            // Start the preview once the engine is ready
            val onReady = PreviewStartAction(this)
            RtcManager.initEngineAsync(null, 4000L, onReady)
        }
    }

    override fun onBind() {
        val counter = RtcManager.sessionCounter
        val count = counter.get()
        counter.set(count + 1)
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("cced  ardmaar "))
        sb.append(counter.get())
        Logger.info(TAG, sb.toString())
    }

    fun startPreview(engine: RtcEngine) {
        val previewContainer = container
        if (previewContainer != null) {
            surfaceView = SurfaceView(AppContextHolder.application)
            surfaceView?.setZOrderMediaOverlay(true)
            val view: View? = surfaceView
            // Existing children are removed first, so only the new SurfaceView stays in the
            // container.
            if (previewContainer.childCount > 0) {
                previewContainer.removeAllViews()
            }
            if (previewContainer is FrameLayout) {
                // -1 is MATCH_PARENT in both dimensions; a container that is neither a FrameLayout
                // nor a RelativeLayout gets no view added.
                previewContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
            } else if (previewContainer is RelativeLayout) {
                previewContainer.addView(view, RelativeLayout.LayoutParams(-1, -1))
            }

            // Since view holds the new SurfaceView, it is bound as the local video canvas for the
            // current user's int uid, with hidden render mode filling the view and cropping any
            // overflow.
            if (view is TextureView || view is SurfaceView) {
                VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, UserManager.uidAsInt)
                    .let { RtcManager.engine?.setupLocalVideo(it) }
            }
        }

        // canRetry works as a one-shot flag: the first call that finds it false switches the
        // camera and sets it, and later calls skip the switch.
        if (!RtcManager.canRetry) {
            RtcManager.canRetry = true
            engine.switchCamera()
        }

        // Capture is fixed at 640 by 480 pixels and 15 frames per second.
        val configuration = CameraCapturerConfiguration(CameraCapturerConfiguration.CaptureFormat(640, 480, 15))
        engine.setCameraCapturerConfiguration(configuration)
        // On Android 15 or later the preview is stopped first, so startPreview always begins from
        // a stopped preview.
        if (RtcManager.isAndroid15OrLater()) {
            engine.stopPreview()
        }
        engine.startPreview()
    }

    override fun onPaused() {
        isResumed = true
    }

    override fun onResumed() {
        // The source must equal one of these two strings exactly; any other source never restarts
        // on resume.
        if (isResumed && (source == "beauty_settings" || source == "before_live")) {
            val restartTask = DeferredTask(this, 8)
            // The restart task runs one second later on the main handler.
            mainHandler.postDelayed(restartTask, 1000L)
        }
        // Cleared on every resume, so a second resume without a pause in between does nothing.
        isResumed = false
    }

    override fun onRelease() {
        val counter = RtcManager.sessionCounter
        val count = counter.get()
        // The count is lowered only when it is positive, so this path never takes it below zero.
        if (count > 0) {
            counter.set(count - 1)
            val sb = StringBuilder()
            sb.append(StringDecoder.decode("ccmo e saal rsr"))
            sb.append(counter.get())
            Logger.info(TAG, sb.toString())
        }

        // The stop coroutine runs in the lifecycle owner's scope on the background dispatcher,
        // while the view cleanup below continues on the calling thread.
        CoroutineLaunch.launch(LifecycleScopes.scopeOf(lifecycleOwner), DispatcherPool.background, null, PreviewStopCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)

        val view = surfaceView
        val parent = view?.getParent()
        val viewGroup = parent as? ViewGroup
        // The surface is removed from whatever parent holds it before the container itself is
        // cleared.
        viewGroup?.removeView(surfaceView)
        surfaceView = null
        container.removeAllViews()
        Logger.d(TAG, StringDecoder.decode("rlowVAelemeivs"))
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }
}
