/*
 * Handles a string result for a VideoCallFragment. A blank value finishes the screen with a toast,
 * while a non-blank one becomes the call's callerId and schedules a dispatch task on the view
 * after a delay.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.core.Logger
import app.dispatch.DispatchRunnable

class SessionStartAction(val thiy: VideoCallFragment) : (String) -> Unit {
    override fun invoke(fte: String) {
        Logger.d(thiy.logTag, StringDecoder.decode("fosleeat dviea=bhVePoru kr") + fte)
        when {
            // A finishing or destroyed screen only logs.
            thiy.isFinishingOrDestroyed() -> {
                Logger.d(thiy.logTag, StringDecoder.decode("fonecehaek toee d stpirV alriadPogagef"))
            }
            !fte.isBlank() -> {
                thiy.result?.callerId = fte
                val v = thiy.viewModel
                // Delay is 3000 ms unless more than 3000 ms have passed since the view model's
                // profileType value. For example, 1200 ms elapsed gives 3000 and 4000 ms gives 0,
                // and no view model gives 0.
                var d = 0L
                if (v != null) {
                    d = v.run {
                        val ts = System.currentTimeMillis() - profileType
                        Logger.d(StringDecoder.decode("FVlikMleedaaweCol"), StringDecoder.decode("ge PT=aeyteDomietmistl") + ts)
                        if (ts > 3000L) 0L else 3000L
                    }
                }
                // Cancels any pending task first and keeps the new one in timeoutTask. If view is
                // null, the task is stored but never posted.
                thiy.cancelPendingTimeout(false)
                val task = DispatchRunnable(thiy, 6)
                thiy.timeoutTask = task
                thiy.view?.postDelayed(task, d)
            }
            else -> {
                VideoCallFragment.finishWithToast(thiy)
            }
        }
    }
}
