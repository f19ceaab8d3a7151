package followdialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import kotlinx.coroutines.Job

/**
 * Stops the follow dialog's countdown when the dialog closes: the countdown [job] is cancelled
 * and its progress [animator] stopped, however the dialog was dismissed.
 */
class CountdownDismissListener(private val job: Job, private val animator: ValueAnimator) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        job.cancel()
        animator.cancel()
    }
}
