package app.dispatch4

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.media.SoundPool
import android.os.HandlerThread
import android.os.Process
import android.text.TextUtils
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.call.dialog.CallAnimatorListener
import app.callroom.PrivateCallFragment
import app.call.dialog.ScaleAnimationListener
import app.core4.Logger as LogModule
import app.dispatch3.ErrorLog
import app.live.room5.LiveRoomFragment2
import app.monitor.ActivityHookRegistry
import app.monitor.LifecycleHookRegistry
import app.monitor.SceneState
import app.support.ResourceCallback
import app.support.SharedResources
import app.support.UseCaseTracker
import app.tasks.JobScheduler
import app.ui12.FeatureFlags
import checks.Checks as Preconditions
import display.DisplayInfo
import job.state.MideLix
import app.core4.Logger as LogPrinter
import logging.ProcessLabel
import StringDecoder.StringDecoder

import com.prirerex.lib.goldeneye.lifecycle.supervisor.CacheIndex
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessSupervisor
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessToken
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.common.util.concurrent.ListenableFuture
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nimlib.report.u_2
import com.netease.nimlib.report.extension.i

import java.util.ArrayList

/**
 * Runs one deferred call chosen by kind. Target and argument are cast to the types that branch
 * expects, so a mismatched pair fails with ClassCastException when run.
 */
class ActionRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as CameraController
                val useCases = argument as Collection<UseCase>
                val detached = mutableListOf<UseCase>()
                for (useCase in useCases) {
                    // Keys combine the name and hashCode, so two use cases with the same name are
                    // tracked separately.
                    val key = useCase.name + useCase.hashCode()
                    val states = camera.tracker.useCaseStates
                    // Only use cases that are tracked and attached get detached. Others are
                    // skipped and not logged.
                    if (!states.containsKey(key) || !(states[key] as UseCaseTracker.State).attached) {
                        continue
                    }
                    camera.tracker.useCaseStates.remove(useCase.name + useCase.hashCode())
                    detached.add(useCase)
                }
                if (detached.isNotEmpty()) {
                    camera.log("Use cases [${TextUtils.join(", ", detached)}] now DETACHED for camera", null)
                    for (useCase in detached) {
                        if (useCase is ErrorLog.PreviewUseCaseBuilder) {
                            camera.captureSession.preview = null
                            break
                        }
                    }
                    camera.rebindUseCases()
                    // With nothing attached, the camera closes. Otherwise the session is rebuilt
                    // for the remaining use cases, and capture restarts only if the camera is
                    // open.
                    if (camera.tracker.attachedUseCases().isEmpty()) {
                        camera.captureSession.close()
                        camera.releaseResources()
                        camera.captureSession.setEnabled(false)
                        camera.sessionState = SessionState()
                        camera.log("Closing camera.", null)
                        when (camera.state) {
                            CameraController.State.OPENED -> {
                                camera.setState(CameraController.State.CLOSING)
                                camera.stopPreview()
                            }
                            CameraController.State.REOPENING, CameraController.State.OPENING -> {
                                // This is read before the state moves to CLOSING. The camera is
                                // released only if the handle was active at that point.
                                val isHandleActive = camera.handle.isActive()
                                camera.setState(CameraController.State.CLOSING)
                                if (isHandleActive) {
                                    Preconditions.checkState(camera.canClose(), null)
                                    camera.releaseCamera()
                                }
                            }
                            CameraController.State.PENDING_OPEN -> {
                                // PENDING_OPEN must have no pending open request, or checkState
                                // throws.
                                Preconditions.checkState(camera.pendingOpen == null, null)
                                camera.setState(CameraController.State.INITIALIZED)
                            }
                            else -> {
                                camera.log("close() ignored due to being in state: ${camera.state}", null)
                                return
                            }
                        }
                    } else {
                        camera.updateRequest()
                        camera.releaseResources()
                        if (camera.state == CameraController.State.OPENED) {
                            camera.startCapture()
                        }
                    }
                }
                return
            }
            1 -> {
                val callback = target as SharedResources
                val resourceCallback = argument as ResourceCallback
                // The shared session is closed and cleared only when the last callback is removed.
                synchronized(callback.lock) {
                    callback.callbacks.remove(resourceCallback)
                    if (callback.callbacks.isEmpty()) {
                        callback.session!!.close(null)
                        callback.session = null
                        callback.current = null
                    }
                }
                return
            }
            3 -> {
                val token = target as ConstraintTrackingWorker
                val innerFuture2 = argument as ListenableFuture<androidx.work.e2.L>
                // If Dz is set, I7 completes with eu() instead of following innerFuture2.
                synchronized(token.zY) {
                    if (token.Dz) {
                        token.I7.set(androidx.work.e2.L.eu())
                    } else {
                        token.I7.setFuture(innerFuture2)
                    }
                    return
                }
            }
            4 -> {
                val supervisorTarget = target as ProcessSupervisor.Target
                val processToken = argument as ProcessToken
                // If the app is in the foreground or still has activities or lifecycles,
                // terminateAll is called and this process keeps running. Otherwise only this token
                // is terminated, matching tasks are removed and this process kills itself.
                // Supervisor errors are swallowed in both paths.
                if (SceneState.isForeground || ActivityHookRegistry.hasActivities() || LifecycleHookRegistry.hasLifecycle()) {
                    ProcessSupervisor.prepare()
                    StringDecoder.decode("")
                    try { CacheIndex.supervisor?.terminateAll(processToken) } catch (e: Throwable) {}
                    LogPrinter.d(CacheIndex.tag(), "ee43d0b0")
                    return
                }
                ProcessSupervisor.prepare()
                StringDecoder.decode("")
                try { CacheIndex.supervisor?.terminate(processToken) } catch (e: Throwable) {}
                LogPrinter.e(
                    CacheIndex.tag(),
                    "actual kill !!! supervisor = ${CacheIndex.supervisor}",
                )
                val processLabel = ProcessLabel.from(supervisorTarget.processName)
                // Without an ActivityManager this throws before any task is removed or the process
                // is killed.
                val activityManager = ActivityHookRegistry.activityManager
                    ?: throw IllegalStateException(StringDecoder.decode("Niyi ttiiOdee laTzn"))
                var tasks = arrayOf<ActivityManager.AppTask>()
                StringDecoder.decode("")
                try {
                    val matching = ArrayList<ActivityManager.AppTask>()
                    for (task in activityManager.appTasks) {
                        if (SceneState.matchesProcess(task.taskInfo, processLabel.processName)) {
                            matching.add(task)
                        }
                    }
                    tasks = matching.toTypedArray()
                } catch (e: Throwable) {}
                for (task in tasks) {
                    LogPrinter.e(CacheIndex.tag(), "removed task ${task.taskInfo}")
                    task.finishAndRemoveTask()
                }
                // Kills the current process, so nothing after this line runs.
                Process.killProcess(Process.myPid())
                return
            }
            5 -> {
                val soundManager = target as SoundManager
                val soundPool = argument as SoundPool
                var noPlaying = true
                // The pool is released only if it is tracked and none of its streams is playing.
                // An untracked pool is left alone.
                if (soundManager.activePools.containsKey(soundPool)) {
                    for (stream in soundManager.streams.values) {
                        if (stream.pool == soundPool && SoundManager.isPlaying(stream)) {
                            noPlaying = false
                            break
                        }
                    }
                    LogModule.Logger.info(
                        StringDecoder.decode("SloadenooMgnuaPr"),
                        StringDecoder.decode("ils olpdIeooPol=") +
                            soundPool.hashCode() +
                            StringDecoder.decode(", idle=") +
                            noPlaying,
                    )
                    if (noPlaying) {
                        LogModule.Logger.d(
                            StringDecoder.decode("SloadenooMgnuaPr"),
                            StringDecoder.decode("cwupt laSoePenrdN lP=leoooooo") +
                                soundPool.hashCode() +
                                StringDecoder.decode(" Pcceyelolro"),
                        )
                        soundManager.releasePool(soundPool)
                    }
                }
                return
            }
            6 -> {
                val layoutWeather = target as ConstraintLayout
                val liveRoom = argument as LiveRoomFragment2
                val location = intArrayOf(0, 0)
                layoutWeather.getLocationOnScreen(location)
                val marginTop: Float
                val pictureInHover: Int
                // A location of (0, 0) counts as not yet on screen, so no update is made. The
                // margin is screenHeight minus top minus height minus 110dp (135dp with the mic
                // on). For example, 2400 - 1600 - 300 - 330 gives 170 px.
                if (location[0] > 0 || location[1] > 0) {
                    if (!liveRoom.micEnabled) {
                        val i = (DisplayInfo.screenHeight - location[1] - layoutWeather.measuredHeight) -
                            FeatureFlags.ViewAndNetUtil.dpToPxFloat(110)
                        marginTop = i.toFloat()
                    } else {
                        marginTop = (DisplayInfo.screenHeight - location[1] - layoutWeather.measuredHeight) -
                            FeatureFlags.ViewAndNetUtil.dpToPxFloat(135)
                    }
                    pictureInHover = marginTop.toInt()
                    liveRoom.pictureInHover!!.setListTopMargin(pictureInHover)
                }
                return
            }
            7 -> {
                val privateCallFragment = target as PrivateCallFragment
                val userInfo = argument as UserInfo
                // The previous animator is cancelled first, so only one runs at a time.
                privateCallFragment.fadeAnimator?.cancel()
                // The value runs linearly from 0 to 12000 over 12000 ms after a 3000 ms delay, so
                // it tracks elapsed milliseconds.
                privateCallFragment.fadeAnimator = ValueAnimator.ofFloat(0f, 12000f)
                privateCallFragment.fadeAnimator?.addListener(CallAnimatorListener(userInfo, privateCallFragment))
                privateCallFragment.fadeAnimator?.addUpdateListener(ScaleAnimationListener(privateCallFragment))
                privateCallFragment.fadeAnimator?.interpolator = LinearInterpolator()
                privateCallFragment.fadeAnimator?.duration = 12000.toLong()
                privateCallFragment.fadeAnimator?.startDelay = 3000.toLong()
                privateCallFragment.fadeAnimator?.start()
                return
            }
            8 -> {
                val scheduler = target as JobScheduler
                val job = argument as MideLix
                synchronized(scheduler.lock) {
                    // Removing by id first means a resubmitted job replaces its old entry instead
                    // of being added twice.
                    scheduler.removeTask(job.id)
                    scheduler.tasks.add(job)
                    // Before the scheduler starts, the job is only queued, with no context and no
                    // processing.
                    if (!scheduler.started) {
                        return
                    }
                    job.attachContext(scheduler.context)
                }
                // The queue is processed outside the lock.
                scheduler.processQueue()
                scheduler.startReadyJobs()
                return
            }
            9 -> {
                BaseAudioControl.h1(target as BaseAudioControl, argument as HandlerThread)
                return
            }
            else -> {
                u_2.h1(target as u_2, argument as i)
                return
            }
        }
    }
}
