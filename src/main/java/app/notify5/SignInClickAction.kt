/*
 * Handles the sign-in dialog's main button. When the view model reports isLoaded, it closes any
 * visible guide overlay, shows the loading dialog and launches SignInCoroutine in the view model's
 * scope with the host activity and source, then reports the tap. Otherwise, unless review mode is
 * enabled, it checks whether notifications are allowed. When they are off, it shows a single
 * NotificationGuideDialog, found or added by tag, and it finally dismisses the dialog.
 */
package app.notify5

import StringDecoder.StringDecoder
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.util8.ComposeUtils as CommonUtils
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.push.LogWriter
import app.upload4.SignInCoroutine
import kotlinx.coroutines.launch

class SignInClickAction(private val fragment: SignInDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val isLoaded = fragment.viewModel.isLoaded
        if (isLoaded) {
            val guide = fragment.guide
            // A guide that is already GONE is left alone, while a visible one has its state
            // cleared, is hidden and runs its finish callback if it has one.
            if (guide != null && guide.visibility != View.GONE) {
                guide.clearState()
                ViewUtils.hide(guide)
                guide.onFinished?.invoke()
            }
            val activity = fragment.activity
            if (activity != null) {
                fragment.lazyDialog?.show()
                val vm = fragment.viewModel
                // Falls back to a decoded constant when the dialog has no source.
                val uid = fragment.source ?: StringDecoder.decode("")
                val dialog = fragment.lazyDialog
                CommonUtils.scopeOf(vm).launch {
                    SignInCoroutine(dialog, vm, activity, uid)
                }
            }
            fragment.reportSignInClick(StringDecoder.decode("tpa"))
        } else {
            if (!CommonUtils.isReviewEnabled()) {
                val activity = fragment.activity
                // Skips all fragment work on an activity that is finishing or destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    val level = Logger.DEFAULT
                    val tag = StringDecoder.decode("NtetnlaicaoodGifiigouiD")
                    LogWriter.logFlag("soin=giaDoEwtbltochaanN deisoiilf", StringBuilder(), enabled, level, tag)
                    // Only offer the notification guide while notifications are turned off
                    if (!enabled) {
                        val fragmentManager = activity.supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        // Looking up by the same tag that add uses reuses an existing guide
                        // instead of stacking a second one.
                        var guideFragment = fragmentManager.findFragmentByTag(StringDecoder.decode("NtetnlaicaoodGifiigouiD"))
                        if (guideFragment != null) {
                            transaction.show(guideFragment)
                        } else {
                            guideFragment = NotificationGuideDialog()
                            transaction.add(guideFragment, StringDecoder.decode("NtetnlaicaoodGifiigouiD"))
                        }
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity has saved its state, where commit would throw.
                        transaction.commitAllowingStateLoss()
                        if (guideFragment is NotificationGuideDialog) {
                            val guideDialog = guideFragment
                        }
                    }
                }
            }
            // Dismissal happens in every not-loaded case, whether or not the guide was shown.
            fragment.dismiss()
        }
    }
}
