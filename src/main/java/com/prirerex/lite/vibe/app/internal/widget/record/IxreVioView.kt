/*
 * Builds a recording row and switches it between an idle layout and a recording layout. The init
 * block inflates the layout, binds every child view once and gives the title, container and button
 * click handlers that each receive this view. The companion's startRecording checks permissions,
 * refuses a second start while the recorder reports it is recording, switches the views, and
 * submits a RecorderTask with progress, finish and error callbacks bound to this view.
 * stopRecording and resetRecordingState restore the idle layout. Both restore paths and
 * startRecording share the `recording` flag, and `activity` must be set before startRecording or
 * nothing starts.
 */
package com.prirerex.lite.vibe.app.internal.widget.record

import StringDecoder.StringDecoder
import log.api.Analytics
import app.ixrevio.RecordMaxDurationProvider as IxreVioMinDuration
import app.ixrevio.RecordResetClick as AvatarClick
import app.ixrevio.RecordSendClick as CallClick
import app.ixrevio.RecordButtonClick as EditClick
import app.ixrevio.RecordDurationCallback
import app.ixrevio.RecordErrorHandler
import app.ixrevio.RecordFinishedCallback
import recorder.AnchorChangeAvatarNotifyType as UploadAnchorNameCallback
import app.upload3.UploadTask as DorleNorConfig
import app.core4.ExecutorHolder as AnchorRecorder
import app.core4.AppResources
import app.core4.CountdownFlows
import app.core4.Logger
import app.core4.RecorderTask
import app.analytics4.EventBuilder
import app.permission.PermissionUtils
import app.dispatch2.ImageCaptureUtils as TrackingHelper
import app.ui12.ViewAndNetUtil
import app.dialog.internal.ViewUtils
import android.app.Activity
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.IxreVioActivity

class IxreVioView(
    activity: IxreVioActivity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWrapper(activity, attrs, defStyleAttr) {

    val containerView: LinearLayout
    val recordTitleView: TextView
    val recordButton: ImageView
    val recordStatusView: TextView
    private val recordAnimationView: LottieAnimationView
    val progressBar: View
    private val timerTextView: TextView
    private val durationTextView: TextView
    private val recordTipsTextView: TextView
    private val recordAnimTipsView: LottieAnimationView
    private val recordStopView: ImageView
    /**
     * startRecording submits a task only when this is non-null, and its own `recording` flag
     * blocks a second start.
     */
    var recorder: AnchorRecorder? = null
    /**
     * Set true when startRecording switches the views, and false again by stopRecording or
     * resetRecordingState.
     */
    var recording = false
    /**
     * Zeroed by startRecording at the top of every attempt, even one that fails the permission
     * check.
     */
    var recordDuration = 0
    /**
     * The provider runs once, on first read through getUploadRecordMinDuration, and the result is
     * cached.
     */
    private val uploadRecordMinDuration: Int by lazy(IxreVioMinDuration)
    /**
     * resetRecordingState shows its info width as the duration, and startRecording passes its name
     * to the recorder task, using a default name when this is null.
     */
    var dorleNorConfig: DorleNorConfig? = null
    var uploadCallback: UploadAnchorNameCallback? = null
    var onSuccess: ((String) -> Unit)? = null
    /**
     * When this is null, startRecording skips the permission check and recording entirely, and
     * only the failure log and event run.
     */
    var activity: Activity? = null

    /** The row's views under the names the recording screen (IxreVioActivity) reads: the playback pulse, its stop icon, the hint, the status badge and the title. */
    val pulseAnimation: LottieAnimationView get() = recordAnimTipsView
    val stopIcon: ImageView get() = recordStopView
    val hintView: TextView get() = recordTipsTextView
    val timerView: TextView get() = timerTextView
    val titleText: TextView get() = recordTitleView

    // 初始化视图
    init {
        // Attaching to this view makes the inflated children its own, which the findViewById calls
        // below depend on.
        LayoutInflaterProvider.from(activity).inflate(R.layout.snh, this, true)
        recordTitleView = findViewById<TextView>(R.id.hb0)
        containerView = findViewById<LinearLayout>(R.id.ovj)
        recordButton = findViewById<ImageView>(R.id.odr)
        recordStatusView = findViewById<TextView>(R.id.htb)
        recordAnimationView = findViewById<LottieAnimationView>(R.id.osk)
        progressBar = findViewById<View>(R.id.osr)
        timerTextView = findViewById<TextView>(R.id.htv)
        durationTextView = findViewById<TextView>(R.id.hfu)
        recordTipsTextView = findViewById(R.id.ht7)
        recordAnimTipsView = findViewById(R.id.od6)
        recordStopView = findViewById<ImageView>(R.id.ov9)

        // 直接传递 OnClickHandler 实例
        ViewUtils.setClickHandler(recordTitleView, AvatarClick(this))
        ViewUtils.setClickHandler(containerView, CallClick(this))
        ViewUtils.setClickHandler(recordButton, EditClick(this))
    }

    /**
     * 重置录音状态到初始状态。
     */
    fun resetRecordingState() {
        ViewUtils.hide(progressBar)
        ViewUtils.hide(recordButton)
        ViewUtils.hide(recordStatusView)
        recordAnimationView?.cancelAnimation()
        ViewUtils.hide(recordAnimationView)
        ViewUtils.show(containerView)
        // Falls back to 0 when the config or any link in the chain is null, so with no config the
        // text shows formatDuration(0). Unlike stopRecording, this leaves the title view hidden.
        val duration = dorleNorConfig?.info?.width?.toLong() ?: 0L
        durationTextView?.text = CountdownFlows.formatDuration(duration)
        recording = false
    }

    companion object {
        /**
         * Gives the companion functions' callers access to the private lazy value, and the first
         * call triggers the provider.
         */
        fun getUploadRecordMinDuration(view: IxreVioView): Int = view.uploadRecordMinDuration

        /**
         * 开始录音。
         */
        fun startRecording(view: IxreVioView) {
            view.recordDuration = 0

            view.activity?.let {
                val activity: Activity = it
                // Every permission in the combined array, the decoded one plus ViewAndNetUtil's
                // list, must already be granted.
                if (PermissionUtils.hasPermissions(
                        activity,
                        *arrayOf(StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"), *ViewAndNetUtil.getPermissions())
                    )
                ) {
                    val runningRecorder = view.recorder
                    // This return leaves startRecording itself, because let is inline, so a
                    // running recorder changes no views and sends no failure event.
                    if (runningRecorder != null && runningRecorder.recording.get()) {
                        Logger.d(
                            StringDecoder.decode("AcnroedeRoihcVrw"),
                            StringDecoder.decode("sosnnrert griecractoe gdruRniditR")
                        )
                        return
                    }

                    // The views switch to the recording layout before the recorder null check, so
                    // a null recorder still shows this layout with no task behind it.
                    view.recording = true
                    view.recordButton.setImageResource(R.mipmap.lj5)
                    ViewUtils.show(view.recordButton)
                    ViewUtils.show(view.recordStatusView)
                    ViewUtils.show(view.recordAnimationView)
                    view.recordAnimationView.playAnimation()
                    ViewUtils.hide(view.progressBar)
                    ViewUtils.hide(view.containerView)
                    ViewUtils.hide(view.recordTitleView)
                    ViewUtils.hide(view.timerTextView)

                    val currentRecorder = view.recorder
                    if (currentRecorder != null) {
                        val name = view.dorleNorConfig?.name ?: StringDecoder.decode("daueidoa_tful")
                        val onProgress = RecordDurationCallback(view)
                        val onSuccess = RecordFinishedCallback(view)
                        val onError = RecordErrorHandler(view)
                        // The callbacks are assigned before the task is submitted, so the task
                        // running on the executor sees them.
                        currentRecorder.onProgress = onProgress
                        currentRecorder.onSuccess = onSuccess
                        currentRecorder.callback = onError
                        currentRecorder.executor.execute(RecorderTask(currentRecorder, 0, name, onError))
                    }
                    // A successful start returns here and skips the failure log below.
                    return
                }
                // Without permission, the code asks for it with request code 5007 and then falls
                // through to the failure log, so a pending request is reported as a failed start.
                val permissions: Array<String> =
                    arrayOf(StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"), *ViewAndNetUtil.getPermissions())
                val scene = AppResources.getString(R.string.qwo)
                PermissionUtils.requestPermissions(activity, scene, 5007, *permissions)
            }

            // 未能开始录音时记录日志并上报事件
            Logger.log(StringDecoder.decode("AcnroedeRoihcVrw"), StringDecoder.decode("cmfkoeic reassnsePlih"))
            val event = EventBuilder(StringDecoder.decode("aearsotrsdchc_ruton_"))
            event.put(
                TrackingHelper.putAndGetLocalized("0", event, StringDecoder.decode("sautst"), "raoens"),
                StringDecoder.decode("cmfkoeic reassnsePlih")
            )
            Analytics.report(event, false, 3)
        }

        /**
         * 停止录音。
         */
        fun stopRecording(view: IxreVioView) {
            // Only views and the flag change here, and the recorder is not told to stop. Unlike
            // resetRecordingState, this also shows the title.
            ViewUtils.hide(view.progressBar)
            ViewUtils.hide(view.recordButton)
            ViewUtils.hide(view.recordStatusView)
            view.recordAnimationView?.cancelAnimation()
            ViewUtils.hide(view.recordAnimationView)
            ViewUtils.show(view.containerView)
            ViewUtils.show(view.recordTitleView)
            // The last elapsed text shown in the status view stays visible as the duration.
            view.durationTextView.text = view.recordStatusView.text
            view.recording = false
        }
    }

}
