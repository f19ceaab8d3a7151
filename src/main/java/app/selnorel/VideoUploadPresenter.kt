/*
 * Runs one video upload. begin checks permissions and shows a guide dialog, and the chosen option
 * opens the gallery or camera picker through launchPicker. startCompression sends media of 3 MiB
 * or more to a VideoCompressor and passes smaller files straight to handleSelectedFile, which
 * checks the size, rewrites the file in place when Mp4QuickStart succeeds and starts
 * UploadMediaTask on the view model. The compressor reports back through uploadCallback and
 * progressCallback, which share busy, attemptCount and the handler-posted timeoutTask. View model
 * results arrive only after observeViewModel has been called and pathResolver assigned, and they
 * end in listener.onResult.
 */
package app.selnorel

import kotlinx.coroutines.Dispatchers
import android.app.Dialog
import android.media.MediaExtractor
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics4.EventBuilder
import log.api.Analytics
import app.concurrent.ThreadPoster
import app.core4.AppLogger
import app.core4.ToastHelper
import app.dispatch2.ActionRunner
import app.dispatch2.AppUtils
import app.dispatch2.DispatchTask
import app.support.TaskRunnable
import app.dispatch4.MultiTask
import app.dispatch4.UiActionRunnable
import app.feature.media.capture.ui.activity.CaptureRestrictedActivity
import app.lifecycle.LifecycleScopes
import app.permission.PermissionRationale
import com.luck.picture.lib.PictureSelector as MediaPicker
import app.ui3.applyDefaults
import app.ui3.config
import app.ui3.setEditEnabled
import callbacks.ProgressListener as ProgressHolder
import app.tasks.CompressFailedTask
import StringDecoder.StringDecoder.decode
import app.audio4.ErrorNode.ErrorCode2 as TranscodeError
import app.ui.dialog.AlertDialogs
import app.ui12.KvStore as SettingsStore
import app.ui12.ViewAndNetUtil
import dialogs.DialogHelper
import kotlinx.coroutines.CoroutineScope
import app.ui14.ViewController
import app.upload4.ContentViewModel
import app.upload4.UploadMediaTask
import app.upload4.UploadViewModel
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogCallback2
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory2
import com.prirerex.lite.vibe.app.lib_commons.helper.video.Mp4QuickStart
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import media.MediaTracks
import media.PlayerEventLogger
import media.VideoCompressor
import java.io.File

/**
 * Presenter that lets the user pick or record a video, compresses it when needed
 * and hands it to an [UploadViewModel] for upload.
 */
open class VideoUploadPresenter constructor(view: View?, val lifecycleOwner: LifecycleOwner) :
    ViewController(view, lifecycleOwner, true) {

    /**
     * Receives the end of an upload attempt: a success flag and, on success, the first attachment
     * of the uploaded content.
     */
    interface UploadCallback {
        fun onResult(isSuccess: Boolean, attachment: ContentAttach?)
    }

    /**
     * Set by begin and called by notifyResult, showErrorAndFinish and bindAttachment; while it is
     * null, results are silently dropped.
     */
    var listener: UploadCallback? = null
    @JvmField
    var stateHolder: ContentViewModel? = null
    /**
     * Must be assigned before startCompression, handleSelectedFile or observeViewModel run,
     * otherwise reading this lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var pathResolver: UploadViewModel
    @JvmField
    var media: LocalMedia? = null
    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var progressDialog: Dialog? = null
    @JvmField
    var uploader: VideoCompressor? = null
    /**
     * Counts compressor failures since the last successful compression; onEvent increments it and
     * onMessage resets it to 0.
     */
    var attemptCount = 0
    /**
     * Cleared by startCompression; while it is false, the compressor's onStart posts a
     * DispatchTask.
     */
    @JvmField
    var active = true
    /**
     * Stays false while a compression is running, which lets onProgress arm timeoutTask; a
     * failure, a success or a fired timeout sets it to true so the timeout is not armed again.
     */
    var busy = false
    var dialogTag: String = decode("fmocmnmoo_r")
    /**
     * Upper and lower clip lengths in seconds that launchPicker hands to the picker, after
     * multiplying each by 1000.
     */
    var maxSeconds = 30
    var minSeconds = 15

    // Fires when no completion arrives within 5 s after the progress passed 90 %.
    val timeoutTask = TimeoutTask()

    /**
     * Compressor lifecycle listener; registerUploadListeners adds it to the compressor's listener
     * queue and unregisterUploadListeners removes it.
     */
    val uploadCallback: PlayerEventLogger = object : PlayerEventLogger() {
        override fun onStart(data: Any?) {
            AppLogger.log(tag, decode("oenrapPre"))
            VideoCompressor.sessionCount = 1
            // Clearing busy here is what allows onProgress to arm the timeout for this run.
            busy = false
            ThreadPoster.instance.post(MultiTask(3, this@VideoUploadPresenter, data), 2)
        }

        // Handles a failed compression by logging, deciding whether a fallback applies, reporting
        // an analytics event, notifying the listener and releasing the compressor.
        override fun onEvent(error: TranscodeError, message: String, data: Any?) {
            super.onEvent(error, message, data)
            busy = true
            ThreadPoster.instance.post(CompressFailedTask(this@VideoUploadPresenter, 5), 2)
            // With attemptCount at 0, a first failure gives 1 and a second gives 2, which makes
            // useFallback true even when isHevc is false.
            attemptCount++
            val path = UploadViewModel.PathResolver.resolvePath(media)
            // Opens the source with MediaExtractor and tests whether the video track's MIME type
            // contains the marker string; the test is case-sensitive because ignoreCase is false.
            val isHevc: Boolean = if (!path.isNullOrEmpty()) {
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(path)
                    val trackIndex = MediaTracks.findVideoTrack(extractor)
                    // A negative index means the file has no video track, so the throw lands in
                    // the catch below and isHevc becomes false.
                    if (trackIndex < 0) {
                        throw RuntimeException(decode("N od ifodctv eanurok"))
                    }
                    extractor.selectTrack(trackIndex)
                    val mime = extractor.getTrackFormat(trackIndex).getString(decode("miem"))
                    (mime ?: decode("")).contains(decode("hecv"), false)
                } catch (e: Throwable) {
                    AppLogger.log(decode("dUdM-ealiiqt"), decode("Mrx xeeapi erdetntotcoEaic=") + e)
                    false
                } finally {
                    // The finally block releases the extractor whether the probe succeeded or
                    // threw.
                    extractor.release()
                }
            } else {
                false
            }
            val useFallback = attemptCount >= 2 || isHevc
            AppLogger.e(
                decode("dUnqlodoVCirprldateoelo-"),
                decode("ilwsyt=oauLiQ") + useFallback + decode(",or =e rCredo") + error.timestamp +
                    decode(",gs=m") + message + decode(",eiVd=62o5h") + isHevc
            )
            val ed = EventBuilder(decode("uidolavoe_pd"))
            ed.putParam(decode("tyep"), decode("terfseado_lnaicd"))
            ed.putParam(decode("hedo6v_2i5"), isHevc.toString())
            ed.putParam(decode("liauly_wtqo"), useFallback.toString())
            ed.putParam(decode("err_msg"), message)
            Analytics.EventDispatcher.report(ed, false, 3)
            notifyResult(true)
            // Dropping the compressor after a failure means the next registerUploadListeners call
            // builds a new one.
            releaseUploader()
        }

        override fun onError(data: Any?) {
            super.onError(data)
            AppLogger.log(
                decode("dUnqlodoVCirprldateoelo-"),
                decode("mdrto TatcnsSM ennaegraaro") + data
            )
        }

        // Called when the compressor stops; it logs the payload and posts an ActionRunner for this
        // presenter.
        override fun onStop(data: Any?) {
            VideoCompressor.sessionCount = 6
            AppLogger.log(tag, decode("oSonpt"))
            AppLogger.log(
                decode("dUnqlodoVCirprldateoelo-"),
                decode("mdr eoaapaonr ontSTcegsnM") + data
            )
            ThreadPoster.instance.post(ActionRunner(this@VideoUploadPresenter, 6), 2)
        }
    }

    /**
     * Progress listener, added under the compressor's progressLock in registerUploadListeners.
     */
    val progressCallback: ProgressHolder = object : ProgressHolder {
        override fun onStart() {
            AppLogger.log(decode("dUnqlodoVCirprldateoelo-"), decode("oorndsncETnead"))
            if (!active) {
                ThreadPoster.instance.post(DispatchTask(this@VideoUploadPresenter, 3), 2)
            }
        }

        // Success path: marks the run finished, cancels the pending timeout, resets the failure
        // count and hands the compressed output to handleSelectedFile with compressed set to true.
        override fun onMessage(outputPath: String) {
            AppLogger.log(decode("dUnqlodoVCirprldateoelo-"), decode("ooenpalcdodrTsCetenm"))
            busy = true
            handler.removeCallbacks(timeoutTask)
            attemptCount = 0
            SettingsStore.put(false, decode("soyvlta_tew_uqiodil_e"))
            val file = File(outputPath)
            handleSelectedFile(outputPath, true)
            AppLogger.log(
                decode("dUnqlodoVCirprldateoelo-"),
                decode("oltaFp=hutPeuti") + outputPath + decode(",l _iesifezroi_=") + media?.size +
                    decode(",ieifls=e_ z") + file.length()
            )
            releaseUploader()
        }

        // Each update above 0.9 removes and re-posts timeoutTask, so it fires only 5000 ms after
        // the last such update. With updates at 0.92 and then 0.95 one second apart, the timeout
        // lands 5 s after the 0.95 update.
        override fun onProgress(progress: Float) {
            if (progress > 0.9f) {
                if (!busy) {
                    handler.removeCallbacks(timeoutTask)
                    handler.postDelayed(timeoutTask, 5000L)
                }
            }
        }
    }

    /**
     * Posts the reset work to the handler instead of running it directly, so it always runs on the
     * handler's thread, including when it is called from a coroutine.
     */
    fun resetState() {
        AppLogger.d(
            decode("dUnqlodoVCirprldateoelo-"),
            decode("cdoagnsagoLiiolDel")
        )
        handler.post(TaskRunnable(this, 7))
    }

    override fun onViewBound(view: View) {}

    /**
     * Teardown order: detach and drop the compressor first so no callbacks arrive, then reset the
     * state and dismiss any progress dialog.
     */
    override fun onDetached() {
        releaseUploader()
        resetState()
        progressDialog?.dismiss()
    }

    /**
     * Listeners are removed before the reference is cleared; otherwise the compressor would keep
     * calling into this presenter.
     */
    fun releaseUploader() {
        unregisterUploadListeners()
        if (uploader != null) {
            VideoCompressor.logAndReset()
        }
        uploader = null
    }

    fun registerUploadListeners() {
        // Reuses the existing compressor unless there is none or VideoCompressor.sessionCount is
        // 0, in which case a new one is built on the application context.
        if (uploader == null || VideoCompressor.sessionCount == 0) {
            uploader = VideoCompressor(DatingApplication.instance)
        }
        // Unregistering first means repeated calls never add uploadCallback or progressCallback
        // twice.
        unregisterUploadListeners()
        uploader?.compressor?.let { it.listeners.offer(uploadCallback) }
        uploader?.compressor?.let {
            synchronized(it.progressLock) {
                it.progressListeners.add(progressCallback)
            }
        }
    }

    fun unregisterUploadListeners() {
        uploader?.compressor?.let { it.listeners.remove(uploadCallback) }
        uploader?.compressor?.removeProgressListener(progressCallback)
    }

    /**
     * Checks the size of the chosen file, optimises it in place and starts the upload; it does
     * nothing for a null or empty path or when media is null.
     */
    fun handleSelectedFile(resolvedPath: String?, compressed: Boolean) {
        if (resolvedPath.isNullOrEmpty()) {
            return
        }
        if (media != null) {
            val length = File(resolvedPath).length()
            // Files of 20 MiB (20971520 bytes) or more are rejected. For example, 25000000 bytes
            // gives 25000000 / 1024 / 1024 = 23 after integer division, so the toast ends in
            // ",23M".
            if (length >= 20 * 1024 * 1024) {
                // The toast and reset run in a lifecycle coroutine because this method can be
                // called from startCompression's IO coroutine.
                LifecycleScopes.of(lifecycleOwner).launch {
                    val builder = StringBuilder()
                    builder.append(UiHelper.getString(R.string.video_too_large))
                    builder.append(',')
                    val message = builder.append(length / 1024 / 1024).append('M').toString()
                    ToastHelper.show(message)
                    resetState()
                }
                return
            }
            val currentMedia = media
            val outputPath = resolvedPath + decode(".m4p")
            // The rewritten copy goes to a sibling path; only when that succeeds is the original
            // deleted and the copy renamed over it, so resolvedPath stays valid either way.
            if (Mp4QuickStart.quickStartFile(resolvedPath, outputPath)) {
                val file = File(resolvedPath)
                file.delete()
                File(outputPath).renameTo(file)
            }
            currentMedia?.compressPath = resolvedPath
            val viewModel = pathResolver
            // UploadMediaTask runs on Dispatchers.IO in the view model's scope, so the upload is
            // cancelled together with the view model and not with this presenter.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = UploadMediaTask(media, viewModel, null))
            val ed = EventBuilder(decode("uidolavoe_pd"))
            ed.putParam(decode("tyep"), decode("uiodl__ofnpdoeaiv"))
            ed.putParam(decode("or_ziies"), media?.size.toString())
            ed.putParam(decode("ui_dseolzap"), length.toString())
            ed.putParam(decode("wtdhi"), media?.width.toString())
            ed.putParam(decode("hihetg"), media?.height.toString())
            ed.putParam(decode("ieosesdcrp_sm"), compressed.toString())
            Analytics.EventDispatcher.report(ed, false, 3)
        }
    }

    open fun notifyResult(success: Boolean) {
        listener?.onResult(false, null)
    }

    /**
     * Starts an upload attempt: stores the callback, prepares the compressor, checks permissions
     * and then shows the guide dialog.
     */
    fun begin(listener: UploadCallback?) {
        AppLogger.d(
            decode("dUnqlodoVCirprldateoelo-"),
            decode("stoapAtepadCUrdeVtrudolian")
        )
        this.listener = listener
        registerUploadListeners()
        if (uploader != null) {
            VideoCompressor.logAndReset()
        }
        val ctx = activity
        // Without permissions it requests them with request code 2000 and ends the attempt at once
        // instead of showing the dialog.
        if (!ViewAndNetUtil.hasRequiredPermissions(ctx)) {
            PermissionRationale.request(ctx, ViewAndNetUtil.getPermissions(), 2000)
            notifyResult(true)
            return
        }
        val ed = EventBuilder(decode("uidolavoe_pd"))
        ed.putParam(decode("tyep"), decode("spttrueracat_"))
        Analytics.EventDispatcher.report(ed, false, 3)
        // Clears any earlier selection so a later startCompression cannot reuse it.
        media = null
        val guideDialog = DialogFactory2.createGuideDialog(dialogTag, ctx, true,
            object : DialogCallback2 {
                // Any exception from launchPicker is logged and ends the attempt through
                // notifyResult, so the caller still gets a result.
                override fun onResult(dialog: Dialog?, option: Int?) {
                    try {
                        launchPicker(
                            this@VideoUploadPresenter,
                            option,
                            activity !is CaptureRestrictedActivity
                        )
                    } catch (ex: Exception) {
                        notifyResult(true)
                        AppLogger.log(
                            decode("dUnqlodoVCirprldateoelo-"),
                            decode("serm=arr aCrrateto") + ex
                        )
                    }
                }

                override fun onCanceled() {
                    notifyResult(false)
                }
            })
        guideDialog.show()
    }

    /**
     * Resets the UI, shows an alert whose button does nothing, and reports failure with no
     * attachment.
     */
    fun showErrorAndFinish() {
        resetState()
        val message = UiHelper.getString(R.string.upload_error_message)
        val ctx = activity
        val color = ctx.getColor(R.color.alert_button_color)
        AlertDialogs.createAlertDialog(ctx, message, null, NoOpAction, color)
        listener?.onResult(isSuccess = false, attachment = null)
    }

    open fun bindAttachment(data: ContentData) {
        val list = data.attachment
        // Reports success with the first attachment, or null when the attachment list is null.
        listener?.onResult(true, list?.get(0))
    }

    /**
     * Sends the selected media either to the compressor or straight to upload, depending on its
     * size; it returns early when no media is selected.
     */
    fun startCompression() {
        active = false
        val current: LocalMedia = this.media ?: return
        var path = UploadViewModel.PathResolver.resolvePath(current) ?: decode("")
        // A directory path cannot be uploaded, so the method shows a toast and ends the attempt
        // before any work is posted.
        if (File(path).isDirectory) {
            ToastHelper.show(R.string.invalid_video_path)
            AppLogger.log(
                decode("dUnqlodoVCirprldateoelo-"),
                decode("uadplPdiovaoi=a,dehf tel") + path
            )
            notifyResult(true)
            return
        }
        val ed = EventBuilder(decode("uidolavoe_pd"))
        ed.putParam(decode("tyep"), decode("sl_ratpdauto"))
        Analytics.EventDispatcher.report(ed, false, 3)
        handler.post(UiActionRunnable(this, 4))
        // The size decision and any file work run on Dispatchers.IO inside the view model's scope.
        pathResolver.viewModelScope.launch(Dispatchers.IO) {
            // Larger files go through the compressor, smaller ones are uploaded as they are.
            if (current.size >= 3145728L) {
                // The threshold is 3 MiB: a 5000000-byte clip takes this branch, while a
                // 2000000-byte clip is uploaded directly.
                val compressPath = UploadViewModel.PathResolver.resolvePath(current) ?: decode("")
                AppLogger.log(
                    decode("dUnqlodoVCirprldateoelo-"),
                    decode("cVpoisesemodr ") + compressPath
                )
                // If the compressor has been released, uploader is null, this call does nothing,
                // and no callback will follow.
                uploader?.startCompression(current.duration, current.size, compressPath)
            } else {
                path = UploadViewModel.PathResolver.resolvePath(current) ?: decode("")
                AppLogger.log(
                    decode("dUnqlodoVCirprldateoelo-"),
                    decode("vht dPoiae") + path
                )
                handleSelectedFile(path, false)
            }
        }
    }

    /**
     * Connects the three view model streams to the listener; it has to be called once pathResolver
     * is set, because results only arrive through these observers.
     */
    open fun observeViewModel() {
        pathResolver.stateLiveData.observe(lifecycleOwner) { state ->
            if (state != null && state == 2) {
                LifecycleScopes.of(lifecycleOwner).launch(Dispatchers.IO, block = DeleteMediaFileJob(this, null) as suspend CoroutineScope.() -> Unit)
                notifyResult(true)
            }
        }
        pathResolver.videoLiveData.observe(lifecycleOwner) { data ->
            resetState()
            // Dismisses any earlier progress dialog before creating a new one, so only one is on
            // screen.
            progressDialog?.dismiss()
            val dialog = DialogHelper.createDialog(activity, true)
            progressDialog = dialog
            dialog.show()
            bindAttachment(data)
            AppLogger.log(decode("dUnqlodoVCirprldateoelo-"), decode("uicduacvs dol oseeps"))
            LifecycleScopes.of(lifecycleOwner).launch(Dispatchers.IO, block = DeleteMediaFileJob(this, null) as suspend CoroutineScope.() -> Unit)
        }
        pathResolver.errorMessage.observe(lifecycleOwner) { message ->
            resetState()
            if (!message.isNullOrEmpty()) {
                ToastHelper.show(message)
                AppLogger.e(decode("dUnqlodoVCirprldateoelo-"), decode("stDma=eraat") + message)
                notifyResult(true)
            }
        }
    }

    inner class TimeoutTask : Runnable {
        override fun run() {
            // Fires only when neither a success nor a failure has set busy; setting busy
            // afterwards stops onProgress from arming the timeout again in this run.
            if (!busy) {
                AppLogger.log(
                    decode("dUnqlodoVCirprldateoelo-"),
                    decode("clapyacedUlodna el")
                )
                resetState()
                busy = true
            }
        }
    }

    /**
     * Empty action, used as the alert dialog's button handler in showErrorAndFinish.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    companion object {
        @JvmStatic
        fun launchPicker(presenter: VideoUploadPresenter, option: Int?, isTurnstile: Boolean) {
            // Asks the media scanner to index the Movies, Pictures and DCIM folders so recent
            // files show in the picker; a failure here is only logged and does not stop the
            // picker.
            try {
                val dir = Environment.getExternalStorageDirectory().absolutePath + File.separator
                MediaScannerConnection.scanFile(
                    presenter.activity,
                    arrayOf(
                        dir + Environment.DIRECTORY_MOVIES,
                        dir + Environment.DIRECTORY_PICTURES,
                        dir + Environment.DIRECTORY_DCIM
                    ),
                    null,
                    MediaScanCallback()
                )
            } catch (e: Exception) {
                AppLogger.log(
                    decode("dUnqlodoVCirprldateoelo-"),
                    decode("ulreetra=yladGrroep ") + e
                )
            }

            // The gallery is used when option is null or not 1, or when the current user is an
            // interviewee and isTurnstile is false; in every other case the camera is used.
            val picker = if (option == null || option != 1 || AppUtils.isCurrentUserInterviewee() && !isTurnstile) {
                val gallery = MediaPicker.create(presenter.activity)
                    .openGallery(2)
                gallery.applyDefaults()
                val config: PictureSelectionConfig = gallery.config
                config.selectionMode = 1
                config.isCompress = true
                config.videoQuality = 0
                config.isGif = false
                config.enPreviewVideo = true
                // Allows files up to 200 MiB (209715200), stored as a float.
                config.filterFileSize = (200 * 1024 * 1024).toFloat()
                gallery.setEditEnabled(false)
                // Turns off the camera entry inside the gallery for interviewees, or whenever
                // isTurnstile is false.
                if (AppUtils.isCurrentUserInterviewee() || !isTurnstile) {
                    config.isCamera = false
                }
                gallery
            } else {
                val camera = MediaPicker.create(presenter.activity)
                    .openCamera(2)
                val config: PictureSelectionConfig = camera.config
                config.isCameraAroundState = true
                config.rotateEnabled = true
                config.isCamera = true
                config.isQuickCapture = true
                // With the default maxSeconds of 30, the recording limit is 29.
                config.recordVideoSecond = presenter.maxSeconds - 1
                // Caps recorded files at 80 MiB (83886080 bytes).
                config.filterMaxFileSize = (80 * 1024 * 1024).toLong()
                config.isCompress = false
                config.videoQuality = 1
                camera
            }
            val config: PictureSelectionConfig = picker.config
            // With the defaults, this gives a minimum of 15000 and a maximum of 30000, and it
            // applies to both picker types.
            config.videoMinSecond = presenter.minSeconds * 1000
            config.videoMaxSecond = presenter.maxSeconds * 1000
            // The picker's result goes to a PictureSelectListener that is built around this
            // presenter.
            picker.forResult(PictureSelectListener(presenter))
        }
    }
}
