package app.dispatch4

import android.animation.ValueAnimator
import android.os.HandlerThread
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.call.dialog.CallAnimatorListener
import app.callroom.PrivateCallFragment
import app.call.dialog.ScaleAnimationListener
import app.dispatch3.ErrorLog
import app.live.room5.LiveRoomFragment2
import app.support.UseCaseTracker
import app.support.ResourceCallback
import app.support.SharedResources
import app.tasks.JobScheduler
import app.ui12.FeatureFlags
import checks.Checks as Preconditions
import display.DisplayInfo
import job.state.MideLix
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.common.util.concurrent.ListenableFuture
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nimlib.report.u_2
import com.netease.nimlib.report.extension.i

/**
 * Branches of [ActionRunnable.run] moved unchanged here, for kinds nothing in
 * the tree constructs (ActionRunnable is built only with kinds 1 and 5): kind 0 drives a CameraX camera through
 * `CameraController`/`UseCase`/`UseCaseTracker` copies declared nowhere; kind 3 calls WorkManager's shrunk internals
 * (`e2`, `zY`, `Dz`, `I7`); kind 6 calls `LiveRoomFragment2.pictureInHover`/`setListTopMargin` and kind 7 reads
 * `PrivateCallFragment.fadeAnimator`, which those screens do not have; kind 8 runs a job queue through
 * `tasks.JobScheduler`/`job.state.MideLix` members they do not have (lock, tasks, removeTask, processQueue, ...);
 * kind 9 and the last branch call the IM kit's shrunk statics `BaseAudioControl.h1` and `report.u_2.h1`.
 * Kind 1 is CameraX's camera-repository release listener over `SharedResources`/
 * `ResourceCallback` copies declared nowhere; its only poster is ui11.MultiCallbackAdapter's camera-shutdown branch,
 * which nothing reaches (its ShutdownTask is declared and constructed nowhere).
 * This file stays out of the build.
 */
internal object ActionRunnableInternals {

    @Suppress("UNCHECKED_CAST")
    fun run(kind: Int, target: Any, argument: Any) {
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
