/*
 * Runs one video call screen, tying a CameraX self-preview, a programmatically created VideoView
 * and an activity-scoped VideoCallViewModel to call events. onEndTracking fetches the view model,
 * copies call data from result into it, moves the private lifecycleOwner to CREATED and inflates
 * the content. onStartTracking reads viewModel and contentContainer, which only onEndTracking
 * sets, so it must run afterwards or those steps are skipped. The camera binding and the LiveData
 * observers use lifecycleOwner, and the fragment's own start, resume, pause and stop callbacks
 * advance it. Hang-up and answer actions come through shouldHandleEvent, and NetworkError events
 * arrive through the event bus.
 */
package app.call.video

import StringDecoder.StringDecoder
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.call.state.CallState
import app.settings4.CallAction
import app.call.viewmodel.CountdownTask
import app.call.viewmodel.PrepareVideoTask
import app.call2.VideoCallViewModel
import app.user3.CoinManager
import app.core4.Logger
import app.text.LogChain
import app.core4.ResourceHelper
import app.core4.ToastHelper
import app.dispatch6.DispatchRunnable2
import app.event2.AppEventBus as EventBusHelper
import app.event2.BindEventBus as RegisterEventBus
import app.lifecycle.LifecycleRegistryHolder
import app.model.data.NetworkError
import app.playback.PlayStateListener
import app.player.VideoPlayerFactory
import app.report.OperatorAction
import app.ui14.DelegatingPresenter
import app.ui14.WindowInsetsUtils
import app.dialog.internal.ViewUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.google.common.util.concurrent.ListenableFuture
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.VideoView

@RegisterEventBus
class VideoCallFragment2 : DelegatingPresenter<CallState>() {
    /**
     * Becomes visible once playback starts, while previewView is hidden at the same moment.
     */
    @JvmField
    var secondaryPreview: PreviewView? = null
    /**
     * Cleared, and removed from the view's queue, by cancelPendingTimeout.
     */
    var timeoutTask: DispatchRunnable2? = null
    var previewView: PreviewView? = null
    /**
     * When true, onFakeVideoEvent leaves the camera preview alone.
     */
    var fakeVideoPlaying = false
    var videoContainer: ViewGroup? = null
    var headerView: View? = null
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    @JvmField
    var videoView: VideoView? = null
    @JvmField
    var viewModel: VideoCallViewModel? = null
    /**
     * Set only through cancelPendingTimeout(true); read by isFinishingOrDestroyed.
     */
    var dismissed = false
    @JvmField
    val logTag: String = StringDecoder.decode("FopeltanlkmeVenadoCioC")

    override fun getLayoutResId(): Int {
        throw NullPointerException()
    }

    /**
     * Filters on the event group first: only "video", "video_audio" and "all" go on to the action
     * check, and every other group returns false whatever the action. The result is true only when
     * the action matched a branch.
     */
    override fun shouldHandleEvent(event: String, action: String, o: Any?): Boolean {
        logEvent(event, action, o)

        when (event) {
            "video", "video_audio", "all" -> {}
            else -> return false
        }

        return when (action) {
            StringDecoder.decode("hnuapg") -> {
                Logger.d(logTag, StringDecoder.decode("hiotui gdawln ap svt ep yahte") + videoView?.currentPlayState)

                // Marks the screen dismissed before the view model hears of the hang-up, so
                // isFinishingOrDestroyed is already true during onHangup.
                cancelPendingTimeout(true)
                val vm = result
                if (vm != null && vm.debugMode) {
                    val player = videoView
                    // A stop-watch report is sent only in debug mode and only if the player is
                    // still playing at the moment of hang-up.
                    if (player != null && player.currentPlayState == VideoView.STATE_PLAYING && viewModel != null) {
                        VideoCallViewModel.reportOperator(result?.callerId ?: StringDecoder.decode(""), OperatorAction.OPERATOR_STOP_WATCH)
                    }
                }
                viewModel?.onHangup()
                true
            }

            StringDecoder.decode("asenrw") -> {
                // Passes the call status and host to the view model, then starts the player if one
                // was created.
                viewModel?.onCallConnected(result?.status, hostActivity)
                videoView?.start()
                true
            }

            // Handled with no work, so the caller still sees it as consumed.
            StringDecoder.decode("sdetrwoePiiiciVwVvehwe") -> true
            StringDecoder.decode("oHouatiegppnsp") -> {
                viewModel?.endCall(CallAction.OppositeHangup, null)
                true
            }

            else -> false
        }
    }

    /** Shows the front camera (lens facing 0) in the given preview. */
    fun bindCameraPreview(provider: ProcessCameraProvider?, view: PreviewView?) {
        val tag = logTag
        if (provider != null) {
            try {
                val preview = Preview.Builder()
                    .build()

                val selector =
                    CameraSelector.Builder()
                        .requireLensFacing(0)
                        .build()

                preview.setSurfaceProvider(view?.surfaceProvider)

                // Binds to the manually driven lifecycleOwner, so the camera follows its states
                // rather than the fragment's own lifecycle.
                provider.bindToLifecycle(lifecycleOwner, selector, preview)
                Logger.i(tag, StringDecoder.decode("soah  recs wmatatr") + view)
            } catch (e: Exception) {
                // Binding failures are logged and swallowed; the preview then stays empty.
                LogChain.withError("birv wdr ererniePo", StringBuilder(), e, Logger, tag)
            }
        }
    }

    /**
     * Creates the player, fills videoContainer with it (-1 means MATCH_PARENT for both sides),
     * attaches the state listener and only then sets the URL, so no state change is missed.
     */
    fun setupVideoPlayer() {
        val player = VideoView(hostActivity, null, 0)
        this.videoView = player
        videoContainer?.addView(player, ViewGroup.LayoutParams(-1, -1))
        videoView?.setPlayerFactory(VideoPlayerFactory())
        videoView?.setScreenScaleType(5)

        val listener = PlayStateListener()
        listener.onPlayIcon = {
            Logger.d(logTag, StringDecoder.decode("olsunyniettPe=gairnnetSd oaiLtra") + videoView?.duration)
            val current = videoView
            if (current != null) {
                val duration = current.duration
                // Duration is in milliseconds and integer division truncates: 45800 ms gives 45.
                result?.priority = (duration / 1000).toInt()
            }
            viewModel?.onPlayStarted()
            videoContainer?.visibility = View.VISIBLE
            ViewUtils.hide(previewView)
            ViewUtils.show(secondaryPreview)

            lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleOwner.registry.handleLifecycleEvent(
                Lifecycle.Event.ON_STOP,
            )
            lifecycleOwner.registry.handleLifecycleEvent(
                Lifecycle.Event.ON_START,
            )
            lifecycleOwner.registry.handleLifecycleEvent(
                Lifecycle.Event.ON_RESUME,
            )

            this@VideoCallFragment2.forwardEvent(
                StringDecoder.decode("as_rurhceon"),
                StringDecoder.decode("ferrisemiVFotad"),
                true,
            )

            val vm = result
            if (vm != null && vm.debugMode && viewModel != null) {
                VideoCallViewModel.reportOperator(
                    vm.callerId ?: StringDecoder.decode(""),
                    OperatorAction.OPERATOR_USED,
                )
            }
        }
        // On a player error the player is only told to react through its own call; the view model
        // is not told.
        listener.onPlayError = {
            Logger.d(logTag, StringDecoder.decode("oataLSdtsPreesieetnun"))
            videoView?.Ui()
        }
        // Completion hides the player and forwards two events; the operator report again needs
        // debug mode.
        listener.onPlayCompleted = {
            Logger.d(logTag, StringDecoder.decode("octnbeekLllnpPdaeimoetyasCr"))
            val vm = result
            if (vm != null && vm.debugMode && viewModel != null) {
                VideoCallViewModel.reportOperator(
                    vm.callerId ?: StringDecoder.decode(""),
                    OperatorAction.OPERATOR_TOTALLY_WATCHED,
                )
            }
            videoContainer?.visibility = View.GONE
            this@VideoCallFragment2.forwardEvent(
                StringDecoder.decode("usre"),
                StringDecoder.decode("fPlalyekaCa"),
                StringDecoder.decode("vae_polldoyedpcet_im"),
            )
            this@VideoCallFragment2.forwardEvent(
                StringDecoder.decode("usre"),
                StringDecoder.decode("vyeCdpleteiPmoola"),
                true,
            )
        }

        videoView?.addOnStateChangeListener(listener)

        val vm = result
        // With no result the URL is null.
        videoView?.setUrl(vm?.channel)
    }

    /**
     * Starts in INITIALIZED; nothing observed through it is active until onStart moves it to
     * STARTED.
     */
    val lifecycleOwner: LifecycleRegistryHolder = LifecycleRegistryHolder().also { it.registry = LifecycleRegistry(it) }

    /**
     * A null host counts as neither finishing nor destroyed, so only the dismissed flag can make
     * it true then.
     */
    fun isFinishingOrDestroyed(): Boolean = dismissed || hostActivity?.isFinishing == true || hostActivity?.isDestroyed == true

    /** Drops the pending timeout runnable; with [dismiss] the screen is also marked as dismissed. */
    fun cancelPendingTimeout(dismiss: Boolean) {
        if (dismiss) dismissed = true
        // Removal needs a live view; the field is cleared either way.
        timeoutTask?.let { view?.removeCallbacks(it) }
        timeoutTask = null
    }

    override fun onStartTracking() {
        super.onStartTracking()

        headerView = view?.findViewById(R.id.dcy)
        videoContainer = view?.findViewById(R.id.oet)
        previewView = view?.findViewById(R.id.dh0)
        secondaryPreview = view?.findViewById(R.id.d9h)
        val vm = result
        // With recording on, the video plays right away; otherwise a countdown starts and the
        // video is prepared on a background dispatcher.
        if (vm != null && vm.recording) {
            setupVideoPlayer()
        } else {
            viewModel?.also { m ->
                val url = vm?.channel
                m.startTime = System.currentTimeMillis()
                Logger.i(StringDecoder.decode("FVlikMleedaaweCol"), StringDecoder.decode("giPklaeVhFdFteotaeei"))
                val job = m.countdownJob
                // A still-active countdown is left running; only a new job resets the counter to
                // 60.
                if (job != null && job.isActive) {
                    Logger.d(StringDecoder.decode("FVlikMleedaaweCol"), StringDecoder.decode("snetnawrruntoD roCutt"))
                } else {
                    m.countdown = 60
                    m.countdownJob = m.viewModelScope.launch(block = CountdownTask(m, null))
                }
                // The URL may be null here when result is absent.
                m.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = PrepareVideoTask(url, m, null))
            }
        }

        val mq = hostActivity
        if (mq != null) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(mq)
            // get() runs inside the listener, after the future has completed, so it does not block
            // the main thread.
            cameraProviderFuture?.addListener({
                cameraProvider = cameraProviderFuture?.get()
            }, ContextCompat.getMainExecutor(mq))
        }

        if (!app.util8.IgnoreAfterCallAction.isOn()) {
            // The after-call observer is only registered while the IgnoreAfterCallAction switch is
            // off.
            viewModel?.afterCallAction?.observe(lifecycleOwner, AfterCallObserver(this))
        }
        viewModel?.callActionData?.observe(lifecycleOwner, ConfirmCloseHandler(this))
        val container = contentContainer
        if (container != null) {
            // Only applies if onEndTracking has already set contentContainer.
            WindowInsetsUtils.applyPadding(container, false, true, false)
        }
    }

    var contentContainer: ViewGroup? = null
    override fun onEndTracking() {
        super.onEndTracking()
        // Registration is undone in onDestroy.
        EventBusHelper.register(this)
        // Scoped to the host activity, so other screens of that activity get the same instance;
        // throws if there is no host.
        viewModel = ViewModelProvider(hostActivity!!).get(VideoCallViewModel::class.java)
        viewModel?.dismissListener =
            ExitActivityAction(this)
        val vm = result
        viewModel?.also { m ->
            m.callerId = vm?.callerId
            m.roomId = vm?.roomId
            m.recording = vm?.recording == true
            m.ringing = vm?.ringing == true
            m.extraInfo = vm?.extraInfo
            m.deviceId = vm?.deviceId
        }
        // CREATED alone does not deliver LiveData values; delivery waits for ON_START from
        // onStart.
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val content = LayoutInflaterProvider.from(hostActivity!!).inflate(R.layout.m6j, null)
        val group: ViewGroup? = view?.findViewById(R.id.opy)
        contentContainer = group
        group?.addView(content, ViewGroup.LayoutParams(-1, -1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the screen dismissed and stops bus delivery before the lifecycle reaches
        // DESTROYED, which drops the LiveData observers and releases the camera binding.
        cancelPendingTimeout(true)
        EventBusHelper.unregister(this)
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModel?.also { m ->
            m.handler.removeCallbacks(m.callTimeoutTask)
            AVChatSoundPlayer.instance().stop()
            CoinManager.CoinSyncStarter.startCoinSync()
        }
        viewModel?.release()
        videoView?.Q9()

        // Unbinds every use case from the provider, including those bound by bindCameraPreview.
        cameraProvider?.unbindAll()
    }

    override fun onSaveState() {
        super.onSaveState()
        // Queues the view model's timeout task on its handler; onDestroy removes it if it is still
        // pending.
        viewModel?.also { m -> m.handler.post(m.callTimeoutTask) }
    }

    override fun onPause() {
        super.onPause()
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
    )
    fun onFakeVideoEvent(event: NetworkError) {
        Logger.d(
            logTag,
            StringDecoder.decode("od vocavPsuknie=EecFbise siniweeVntetrdCcoeSnn") + fakeVideoPlaying
        )
        // Reacts only to this one error code, and only while no fake video is playing; a provider
        // that has not loaded yet means nothing is bound.
        if (event.code == 73730 && !fakeVideoPlaying) {
            ViewUtils.show(previewView)
            bindCameraPreview(cameraProvider, previewView)
        }
    }

    companion object {
        @JvmStatic
        fun finishWithToast(fragment: VideoCallFragment2) {
            Logger.i(fragment.logTag, StringDecoder.decode("rlaljtceCe"))
            ToastHelper.show(ResourceHelper.getString(R.string.qaz))
            fragment.hostActivity?.finish()
        }

    }

}
