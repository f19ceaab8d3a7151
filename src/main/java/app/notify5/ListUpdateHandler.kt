/*
 * Reacts to a new sign-in item list by filling the dialog's adapter and switching the button,
 * title and message texts between the loaded and not-loaded states of the view model. In the
 * not-loaded state it also shows the remaining countdown and starts the view model's countdown
 * coroutine if none is active. Both states end by showing the message view and reporting a show
 * event.
 */
package app.notify5

import StringDecoder.StringDecoder
import app.core4.AppResources
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.media.units.DebugLog
import app.svga.CommonUtils as FormatUtils
import app.upload4.CountdownCoroutine
import androidx.lifecycle.viewModelScope
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInItem
import kotlinx.coroutines.launch

class ListUpdateHandler(private val fragment: SignInDialog) : Function1<List<SignInItem>, Unit> {
    override fun invoke(list: List<SignInItem>) {
        fragment.adapter.setNewData(list)
        // The title is only changed in the loaded state, and only the not-loaded branch touches
        // the countdown.
        if (fragment.viewModel.isLoaded) {
            fragment.signInButton?.text = AppResources.getString(R.string.j_x)
            fragment.titleView?.text = AppResources.getString(R.string.jla)
        } else {
            fragment.signInButton?.text = AppResources.getString(R.string.jlg)
            val vm = fragment.viewModel
            val level = Logger.DEFAULT
            val tag = StringDecoder.decode("SegoVnleinMwIdi")
            DebugLog.logValue(StringBuilder().append(StringDecoder.decode("snoSC nou=owtoDccttDternwanu")), vm.countdownSeconds, level, tag)
            // Start a new countdown only when none is running
            val job = vm.countdownJob
            if (job == null || !job.isActive) {
                val seconds = vm.countdownSeconds
                // The text is set before the zero check, so with countdownSeconds 0 the formatted
                // zero value still appears but no job is launched.
                vm.countdownText.value = FormatUtils.formatCountdown(seconds)
                if (vm.countdownSeconds != 0) {
                    // Keeping the job on the view model lets the next list update see that it is
                    // active and skip starting a second countdown.
                    vm.countdownJob = vm.viewModelScope.launch {
                        CountdownCoroutine(vm)
                    }
                }
            }
        }
        val titleStatus = fragment.viewModel.isLoaded
        val messageTextView = fragment.messageView
        // The loaded state pulses the message view, while the other state clears any running
        // animation so an earlier pulse does not keep playing.
        if (titleStatus) {
            messageTextView.text = AppResources.getString(R.string.j_v)
            ViewUtils.pulse(fragment.messageView)
        } else {
            messageTextView.text = AppResources.getString(R.string.q8p)
            fragment.messageView.clearAnimation()
        }
        // The message view is made visible in both states.
        ViewUtils.show(fragment.messageView)
        fragment.reportSignInClick(StringDecoder.decode("shwo"))
    }
}
