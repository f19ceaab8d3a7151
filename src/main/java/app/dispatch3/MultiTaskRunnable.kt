/*
 * Carries an action code, a target and an extra argument, and run() casts the target and the extra
 * to the types that code expects. Code 0 finishes a camera capture by copying and showing the
 * saved photo. Code 1 reports this process's service turning foreground, 2 starts a game card
 * animation and 3 resets a gift image. Every other code checks the main message queue to confirm a
 * suspected ANR, reports it on a new thread and then releases a latch that a caller waits on.
 */
package app.dispatch3

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.anr.AnrConfig
import app.executor.BackgroundExecutor
import app.game.model.GameCard
import com.luck.picture.lib.camera.listener.ImageCallbackListener as ImageLoader
import app.input.InputUtil
import app.core4.Logger as DebugLog
import app.monitor.ActivityHookRegistry
import app.monitor.SceneState
import app.permission.PermissionChecker
import app.report.AnrReportTask
import StringDecoder.StringDecoder
import app.core4.Logger
import com.prirerex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.camera.view.CaptureLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import java.io.File
import java.util.concurrent.CountDownLatch

import org.acra.reporter.SignalAnrTracer

class MultiTaskRunnable(@JvmField val action: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Each reference below is read with get() and may be null, so every use of one is
                // guarded.
                val cameraView = (target as BetaRequest).state as CaptureState
                val captured = cameraView.captured as ImageSavedCallback
                if (captured.cv.get() != null &&
                    PermissionChecker.isGranted()
                    && InputUtil.startsWithKnownScheme((captured.cv.get() as PictureSelectionConfig).cameraPath)
                ) {
                    // The copy is queued on the background executor only when the config is
                    // present, the permission check passes and cameraPath starts with a scheme
                    // that InputUtil recognises.
                    BackgroundExecutor.execute(PhotoCopyTask(captured))
                }

                val loader: ImageLoader? = captured.jh.get() as ImageLoader?
                val iv: ImageView? = captured.jf.get() as ImageView?
                val imageFile: File? = captured.fE.get() as File?

                if (loader != null && imageFile != null && iv != null) {
                    loader.onLoadImage(imageFile.absolutePath, iv)
                }
                // The view is made visible whenever it exists, even if the loader or the file was
                // missing and nothing was loaded.
                if (iv != null) {
                    iv.visibility = View.VISIBLE
                }

                if (captured.oN.get() != null) {
                    (captured.oN.get() as CaptureLayout).startTypeBtnAnimator()
                }
            }
            1 -> {
                val service = extra as ComponentName
                StringDecoder.decode("")
                // Any Throwable thrown inside the try, including one from the listener, is
                // swallowed.
                try {
                    val am = ActivityHookRegistry.activityManager
                    if (am != null) {
                        // Int.MAX_VALUE asks for every running service instead of a capped list.
                        val procs = am.getRunningServices(Int.MAX_VALUE)
                        if (procs != null) {
                            val componentNames = ArrayList<ActivityManager.RunningServiceInfo>()
                            for (proc in procs) {
                                // A match must run in this pid and uid, be the given component and
                                // already be in the foreground.
                                if (proc.pid == Process.myPid() && proc.uid ==
                                    Process.myUid() && proc.service == service && proc.foreground
                                ) {
                                    componentNames.add(proc)
                                }
                            }
                            for (proc in componentNames) {
                                DebugLog.instance.d(
                                    ActivityHookRegistry.tag,
                                    "service turned fg when create: " + proc.service
                                )
                                val listener = ActivityHookRegistry.listener
                                listener?.onServiceForeground(proc.service)
                            }
                        }
                    }
                } catch (ignored: Throwable) {
                }
            }
            2 -> {
                val effectView: AnimEffectView = target as AnimEffectView
                val card: GameCard = extra as GameCard
                val aniImg: String? = card.icon?.lobby_reco_ani_img
                // The animation key is the URL's hashCode as text, so a null URL gives the key "0"
                // and passes the URL itself as null.
                val str1: String = (aniImg?.hashCode() ?: 0).toString()
                val str2: String? =
                    card.icon?.lobby_reco_ani_img
                effectView.loadAnimation(2, str1, str2, false)
            }
            3 -> {
                val data: MicMagicAnimData =
                    extra as MicMagicAnimData
                Logger.ErrorLogger.d(
                    StringDecoder.decode("SkgiuaeyAeMutpccVnfiimLriGw"),
                    StringDecoder.decode("rgoanPetomIeisesti")
                )
                val iv: View? = data.giftImageView
                if (iv != null) {
                    // Scale and alpha go back to 1 before hiding, so the view next appears at
                    // normal size and full opacity.
                    iv.scaleY = 1f
                    iv.scaleX = 1f
                    iv.alpha = 1.0f
                    iv.visibility = View.GONE
                }
            }
            else -> {
                val ANR_TAG = (target as String)
                val countDownLatch = (extra as CountDownLatch)
                val TAG = AnrConfig.tag
                Log.i(
                    TAG,
                    StringDecoder.decode("SropA:eTNnriegAnmRcanulaDrd")
                )
                Log.i(
                    TAG,
                    "SignalAnrTracer:confirmRealAnr, isSigQuit = true"
                )
                // The ANR counts as real only if the reflection succeeds and the head message is
                // overdue enough; any exception leaves the flag false.
                var isAnrValid = false
                var anrMessage: Message? = null
                try {
                    // The head of the main message queue tells how long the main thread has been blocked
                    val mMessageQueue = Looper.getMainLooper().queue
                    // mMessages is a private field of MessageQueue, so it is read by reflection
                    // with accessibility forced on.
                    val mMessagesField = mMessageQueue.javaClass.getDeclaredField("mMessages")
                    mMessagesField.isAccessible = true
                    val message = mMessagesField.get(mMessageQueue)
                    if (message is Message) {
                        anrMessage = message
                    }
                    if (anrMessage != null) {
                        Log.i(
                            TAG, "SignalAnrTracer:anrMessageString = " + anrMessage.toString()
                        )
                        val anrMessageWhen = anrMessage.getWhen()
                        if (anrMessageWhen != 0L) {
                            // Despite its name, this value is the head message's due time minus
                            // now, which is negative when the message is overdue. In the
                            // foreground, a message due 3000 ms ago gives -3000, which is below
                            // -2000, so the ANR is valid. In the background, the message must be
                            // more than 10000 ms late. A when of 0 is skipped.
                            val uptimeMillis = anrMessageWhen - SystemClock.uptimeMillis()
                            val forgoundSpan: Long = if (SceneState.isForeground) {
                                -2000L
                            } else {
                                -10000L
                            }
                            if (uptimeMillis < forgoundSpan) isAnrValid = true
                        }
                    } else Log.i(
                        TAG,
                        StringDecoder.decode("Srm irsnAM nslesaiclelgegua:rnaT")
                    )
                } catch (e: Exception) {
                    isAnrValid = false
                }
                val sb = StringBuilder()
                // The main thread's stack is captured whatever the verdict and written one frame
                // per line.
                val stackTrace = Looper.getMainLooper().thread.stackTrace
                for (i in stackTrace.indices) {
                    sb.append("\tat " + stackTrace[i].toString() + "\n")
                }
                val sbStr = sb.toString()
                if (isAnrValid) {
                    // Listeners hear only confirmed ANRs, but the report task below runs for every
                    // check and carries the verdict.
                    SignalAnrTracer.Companion.notifyAnrListener(ANR_TAG, sbStr, true)
                }
                val signalAnrReportTask = AnrReportTask(ANR_TAG, sbStr, isAnrValid)
                val thread = Thread(signalAnrReportTask, StringDecoder.decode("CRTcadSate-NkerhAet-h-"))
                thread.start()
                // The waiting thread is released only after the report thread has been started.
                countDownLatch.countDown()
            }
        }
    }
}
