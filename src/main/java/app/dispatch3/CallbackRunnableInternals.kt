package app.dispatch3

import android.content.Context
import androidx.camera.core.ImageCaptureException
import app.notify.ErrorNotifier
import app.tasks.ContextTask
import com.luck.picture.lib.camera.CustomCameraView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.core4.Logger as DebugLog
import com.prirerex.lib.goldeneye.largeimagemonitor.WeakViewMonitor

/**
 * Branches of [CallbackRunnable.run] moved unchanged here, for actions nothing
 * in the tree constructs (CallbackRunnable is built only with 6): action 0 casts to a `CaptureCallback` declared
 * nowhere and calls PictureSelector's shrunk `CustomCameraView.eu.h1`; action 1 runs an `app.tasks.ContextTask`
 * declared nowhere; action 2 calls WorkManager's shrunk internal `systemalarm.e2.cv`; action 3 reads WeakViewMonitor's
 * private `viewEntries`/`referenceQueue`/`TAG` and looks a queued `Reference` up in a map keyed by `WeakReference`
 * (the monitor's own loop already drops collected entries); the last branch calls an
 * `app.notify.ErrorNotifier.ErrorListener` declared nowhere. This file stays out of the build.
 */
internal object CallbackRunnableInternals {

    fun run(action: Int, target: Any?) {
        when (action) {
            0 -> {
                val capture = target as CaptureCallback
                (capture as CustomCameraView.eu).h1(
                    ImageCaptureException(1, "Cannot save capture result to specified location", null)
                )
            }
            1 -> {
                val context = target as Context
                // Core size 0 with an unbounded queue means one worker at most. With zero
                // keep-alive that worker ends once the queue is empty, and every run builds a new
                // executor.
                val executorService = ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                ContextTask(
                    context,
                    2
                ).apply {
                    executorService.execute(
                        this
                    )
                }
            }
            2 -> {
                val e2 = target as androidx.work.impl.background.systemalarm.e2
                androidx.work.impl.background.systemalarm.e2.cv(e2)
            }
            3 -> {
                val viewHashMap = (target as WeakViewMonitor)
                    .viewEntries
                try {
                    // Drop entries whose references were enqueued after collection
                    while (true) {
                        val ref = (target as WeakViewMonitor)
                            .referenceQueue
                            .remove()
                        if (ref != null) {
                            val reference = viewHashMap.get(ref)
                            viewHashMap.remove(ref)
                            DebugLog.instance.d(
                                WeakViewMonitor.TAG,
                                "remove imageview ref = $ref"
                            )
                        }
                    }
                } catch (ignored: InterruptedException) {
                }
            }
            else -> {
                val listener = target as ErrorNotifier.ErrorListener
                listener.onError()
            }
        }
    }
}
