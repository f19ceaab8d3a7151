/*
 * Runs a screen where the user records a video with the camera, or picks one from the gallery when
 * a reviewer flag is on, and then sees the saved result. During view-model setup it collects a
 * remote upload-status flow. Each success event chooses between the content panel and the
 * placeholder. The video path is read from videoPath or from KvStore, and the recorded duration
 * from userVideoLength or KvStore, so refreshVideoInfo can rebuild the panel when the fields are
 * unset. Camera work goes through presenter: the preview starts on page start, stops on its
 * cameraHandler, and is released on destroy.
 */
package app.pay.guide

import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import api.FormBodyHolder

import app.camera.CameraSessionThread
import app.camera.CompletionListener
import app.chat.filter.BaseFragment
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.setDebouncedClick
import app.dialog.internal.hide
import app.dialog.internal.makeInvisible
import app.dialog.internal.show
import app.image5.ImageLoader
import app.lifecycle6.FlowViewModel
import app.ui12.KvStore
import app.ui12.ActivityHelper
import ui.isVisible
import app.upload4.VideoUploadViewModel
import app.util8.AppUtils
import app.view.setTopMargin
import live.service.ServiceHub

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.prirerex.lite.vibe.app.internal.widget.AutoFitSurfaceView
import com.luck.picture.lib.config.PictureSelectionConfig

import com.luck.picture.lib.PictureSelector
import app.ui3.applyDefaults
import app.ui3.config

import kotlinx.coroutines.CoroutineStart
import StringDecoder.decoded

import java.io.File

import kotlin.random.Random

class VideoUploadFragment : BaseFragment() {

    private var viewModel: VideoUploadViewModel? = null

     /**
      * Public so other code can set the chosen or recorded file. Every read here treats null or
      * blank as unset and falls back to the path stored in KvStore.
      */
     @JvmField var videoPath:String? = null
    /**
     * Built lazily from requireActivity(), so the first access must happen while the fragment is
     * attached.
     */
    val presenter by lazy { CameraSessionThread(requireActivity()) }

    // 录制的视频时长
    private var userVideoLength: String = "".decoded()

    override fun getLayoutId(): Int = R.layout.s39

    /**
     * viewModel is assigned here and then read with !!, so this must run before the flow is wired.
     * The status flow is wrapped together with viewModel.uploadStatus and collected in
     * viewModelScope, so collection follows the view model's lifetime rather than the view's.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(VideoUploadViewModel::class.java)
        val flow = ServiceHub.liveService().getVideoUploadStatus(FormBodyHolder.getEmptyFormBody())
        val fragmentCodeFlow = FlowViewModel(flow, viewModel!!.uploadStatus)
        fragmentCodeFlow.loadOn(viewModel!!.viewModelScope, CoroutineStart.DEFAULT)
        fragmentCodeFlow.successEvents.observe(this) {
            Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "gUaidtaVto tolSsedupe".decoded()+"$it")
            // Same path resolution as refreshVideoInfo: the field wins when non-blank, otherwise
            // the stored value is used.
            val url = if (videoPath.isNullOrBlank()) {
                KvStore.getString("u_aepdhdap_otoivled".decoded())
            } else {
                videoPath
            }
            // The content panel needs all three: a non-null event, the server reporting an upload,
            // and a usable local path. Missing any one of them shows the placeholder.
            if (it != null && it.isAlreadyUploaded() && !url.isNullOrBlank()) {
                showContentPanel()
                showUploadState(false)
                refreshVideoInfo(true)
            } else {
                showPlaceholder()
            }
        }
        // Failures of the status flow go to UploadStateLogger, not to the success branch.
        fragmentCodeFlow.observeError(this, UploadStateLogger)
    }

    override fun bindListeners() {
        setDebouncedClick(retryButton) {
            statusText.show()
            retryButton.hide()
            contentButton.hide()
            infoText.hide()

            // nextInt(10, 30) excludes 30, so the delay is 10000 to 29000 ms. For example, 17
            // gives 17000 ms before showUploadState(true).
            val delay = Random.Default.nextInt(10, 30) * 1000L
            Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "d=uaoirnt".decoded() + delay)
            // Posted on the button's view so the state change runs on the main thread after the
            // delay.
            retryButton.postDelayed({
                showUploadState(true)
            }, delay)
        }

        setDebouncedClick(contentButton) {
            showPlaceholder()
            statusText.hide()
            subtitleText.show()
            retryButton.show()
            contentButton.show()
            infoText.hide()
            ToastHelper.show(R.string.q50)
        }

        setDebouncedClick(pickButtonText) {
            // Opens the gallery for one item with compression at quality 30, no GIFs, no crop and
            // no camera entry. The result goes to MediaPickCallback, which holds this fragment.
            val selectionModel = PictureSelector.create(requireActivity()).openGallery(1)
            selectionModel.applyDefaults()
            val config: PictureSelectionConfig = selectionModel.config
            config.isCompress = true
            config.compressQuality = 30
            config.maxSelectNum = 1
            config.isGif = false
            config.enableCrop = false
            config.isCamera = false
            selectionModel.forResult(MediaPickCallback(this))
        }

        setDebouncedClick(presenterButton) {
            // Reading the property forces the lazy CameraSessionThread to be built before the
            // permission check.
            presenter
            // Without permissions only the dialog is shown and the preview is not started.
            // Cancelling that dialog is handled by DialogCancelListener.
            if (!PermissionDialogUtils.hasRequiredPermissions()) {
                PermissionDialogUtils.showPermissionDialog(requireActivity())
                    .setOnCancelListener(DialogCancelListener())
                Logger.ErrorLogger.e("VodtrrelnUepdFcomgieaoRad".decoded(), "rwmcoiosNsner dr enopoi".decoded())
            } else {
                loadingContainer.hide()
                contentContainer.show()

                presenter.startPreview(previewSurface)
            }
        }

        setDebouncedClick(playIcon) {
            // Stopping is posted to the camera thread's handler, while the container swap below
            // happens at once on the main thread.
            presenter.cameraHandler.post {
                presenter.stopPreview(false)
            }
            contentContainer.makeInvisible()
            loadingContainer.show()
            updateRecordIcons(true)
            recordIcon.setImageResource(R.mipmap.l6p)
        }

        // Recording start/stop and cancel are handled by listener classes that receive this
        // fragment.
        setDebouncedClick(recordIcon, PlayerToggleListener(this))

        setDebouncedClick(toggleIcon, PlayerCancelListener(this))

        // Each chronometer tick is passed to TimeLimitTickListener, which holds this fragment.
        elapsedTimer.onChronometerTickListener = TimeLimitTickListener(this)
    }

    override fun initViews() {
        // Every view field is lateinit and assigned only inside this block, and the lines below
        // read them. rootView must therefore be non-null here.
        rootView?.let { view ->
            loadingContainer = view.findViewById(R.id.ovq)
            titleText = view.findViewById(R.id.hr_)
            subtitleText = view.findViewById(R.id.hxo)
            infoText = view.findViewById(R.id.hxv)
            fileNameText = view.findViewById(R.id.hxx)
            pickButtonText = view.findViewById(R.id.hxk)
            retryButton = view.findViewById(R.id.hbg)
            contentButton = view.findViewById(R.id.hhp)
            presenterButton = view.findViewById(R.id.htd)
            statusText = view.findViewById(R.id.hxs)
            playIcon = view.findViewById(R.id.o16)
            recordIcon = view.findViewById(R.id.o1h)
            toggleIcon = view.findViewById(R.id.o1a)
            elapsedTimer = view.findViewById(R.id.d9j)
            contentContainer = view.findViewById(R.id.osm)
            previewSurface = view.findViewById(R.id.d9a)
            scrollContainer = view.findViewById(R.id.h0v)
            thumbnailView = view.findViewById(R.id.o66)
        }

        // Pushes the loading container down by the status bar height.
        setTopMargin(loadingContainer, ActivityHelper.getStatusBarHeight(context))

        // The flag chooses the texts and which of fileNameText and pickButtonText is visible.
        // Exactly one of the two is shown.
        if (AppUtils.isVideoPicReviewerEnabled()) {
            titleText.text = AppResources.getString(R.string.jf1)
            subtitleText.text = AppResources.getString(R.string.qvf)
            infoText.text = AppResources.getString(R.string.q0v)
            fileNameText.hide()
            pickButtonText.show()
        } else {
            titleText.text = AppResources.getString(R.string.j_j)
            subtitleText.text = AppResources.getString(R.string.qv9)
            infoText.text = AppResources.getString(R.string.jrz)
            fileNameText.show()
            pickButtonText.hide()
        }

        // After presenter reports completion, the current path is saved under the same key the
        // fallbacks read. The panel is then refreshed with showError false, so a missing path does
        // not switch to the placeholder.
        presenter.completionListener = object : CompletionListener {
            override fun onComplete() {
                Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "otPmdCiooe=av ehlpten".decoded() + videoPath)
                val key = "u_aepdhdap_otoivled".decoded()
                val url = videoPath ?: "".decoded()
                // KvStore.putValue takes the value first and the key second, as on the duration
                // save below.
                KvStore.putValue(url, key)
                refreshVideoInfo(false)
                showContentPanel()
            }
        }
    }

    override fun initData() {
    }

    /**
     * The containers are shown and the preview is started 200 ms after page start, through
     * mainHandler.
     */
    override fun onPageStart() {
        super.onPageStart()
        previewSurface.show()
        mainHandler.postDelayed({
            loadingContainer.show()
            contentContainer.show()
            scrollContainer.show()
            presenter.startPreview(previewSurface)
        }, 200L)
    }

    override fun onPageStop() {
        super.onPageStop()
        previewSurface.show()
        // The preview stops on stop only if the recording container is still visible.
        if (contentContainer.isVisible()) {
            presenter.cameraHandler.post {
                presenter.stopPreview(false)
            }
        }
    }

    /**
     * Resolves the path (field first, then store). If the path is usable, it loads the file as the
     * thumbnail and shows the duration text. showError only decides whether a missing path
     * switches to the placeholder.
     */
    fun refreshVideoInfo(showError: Boolean) {
        val url = if (videoPath.isNullOrBlank()) {
            KvStore.getString("u_aepdhdap_otoivled".decoded())
        } else {
            videoPath
        }

        Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "vht=dPoiae".decoded()+"$videoPath")

        if (url.isNullOrBlank()) {
            Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "loauPi nrehndp V dvlCloetae seore=id".decoded() + showError)
            if (showError) {
                showPlaceholder()
            }
            return
        }

        // The thumbnail loads only while this fragment passes ActivityHelper's validity check and
        // still has a context.
        if (!ActivityHelper.isInvalid(this) && context != null) {
            ImageLoader.loadUri(
                requireContext(),
                thumbnailView,
                Uri.fromFile(File(url)),
                12f
            )
        }

        // A duration from this session wins. When it is blank, the value saved by toggleTimer is
        // used, with a decoded default.
        val displayName = userVideoLength.ifBlank { KvStore.getString("u_uldidaetipdedav_nooor".decoded(), "".decoded()) }
        fileNameText.text = displayName
    }

    /**
     * Hides the status, retry, content and subtitle views and shows the info text. The toast
     * appears only when isProcessing is true.
     */
    fun showUploadState(isProcessing: Boolean) {
        Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "see=wdwwtiseoeiRaohvn eTV".decoded() + isProcessing)
        statusText.hide()
        retryButton.hide()
        contentButton.hide()
        subtitleText.hide()
        infoText.show()
        if (isProcessing) {
            ToastHelper.show(R.string.jkf)
        }
    }

    /**
     * showContentPanel and showPlaceholder set loadingContainer and scrollContainer to opposite
     * states. Both hide contentContainer.
     */
    fun showContentPanel() {
        loadingContainer.hide()
         contentContainer.hide()
        scrollContainer.show()
    }

    private fun showPlaceholder() {
        loadingContainer.show()
        contentContainer.hide()
        scrollContainer.hide()
    }

    /**
     * Passing true restarts the chronometer from now. Passing false splits the elapsed time into
     * whole hours, minutes and seconds, stores the formatted result, and stops the timer.
     */
    fun toggleTimer(show: Boolean) {
        if (show) {
            elapsedTimer.base = SystemClock.elapsedRealtime()
            elapsedTimer.show()
            elapsedTimer.start()
        } else {
            val elapsedTime = SystemClock.elapsedRealtime() - elapsedTimer.base
            // Example: 3725000 ms gives hours 1, then (3725000 - 3600000) / 60000 = 2 minutes,
            // then 5000 / 1000 = 5 seconds.
            val hours = (elapsedTime / 3600000).toInt()
            val minutes = ((elapsedTime - hours * 3600000) / 60000).toInt()
            val seconds = (elapsedTime - hours * 3600000 - minutes * 60000).toInt() / 1000
            userVideoLength = String.format("%dd2:0%2020%:d".decoded(), hours, minutes, seconds)
            Logger.ErrorLogger.d("VodtrrelnUepdFcomgieaoRad".decoded(), "umttuddaai=i rrnTeoep".decoded()+"$userVideoLength")
            // Saved under the key refreshVideoInfo falls back to when userVideoLength is blank.
            KvStore.putValue(userVideoLength, "u_uldidaetipdedav_nooor".decoded())
            elapsedTimer.stop()
            elapsedTimer.makeInvisible()
        }
    }

    /**
     * True shows the toggle and play icons with the l6p image. False makes them invisible and sets
     * l6i.
     */
    fun updateRecordIcons(isRecording: Boolean) {
        if (isRecording) {
            toggleIcon.show()
            playIcon.show()
            recordIcon.setImageResource(R.mipmap.l6p)
        } else {
            toggleIcon.makeInvisible()
            playIcon.makeInvisible()
            recordIcon.setImageResource(R.mipmap.l6i)
        }
    }

    /**
     * The release is posted before quitSafely is called, so it is already queued on cameraHandler
     * when the thread is told to quit.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.cameraHandler.post {
            presenter.release()
        }
        presenter.quitSafely()
    }

    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var loadingContainer: View
    private lateinit var infoText: TextView
    private lateinit var fileNameText: TextView
    private lateinit var pickButtonText: TextView
    private lateinit var retryButton: TextView
    private lateinit var contentButton: TextView
    private lateinit var presenterButton: TextView
    private lateinit var statusText: TextView
    private lateinit var playIcon: ImageView
    private lateinit var recordIcon: ImageView
    private lateinit var toggleIcon: ImageView
    private lateinit var elapsedTimer: Chronometer
    private lateinit var contentContainer: View
    lateinit var previewSurface: AutoFitSurfaceView
    private lateinit var scrollContainer: ScrollView
    private lateinit var thumbnailView: ImageView

    companion object {
        const val DEFAULT_CODE = 0
    }
}
