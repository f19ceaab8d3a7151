package app.chat.list

import androidx.activity.OnBackPressedCallback

/**
 * Purpose: Handle the dialog close action by tracking the event, disabling the callback,
 * and returning to the previous backstack entry.
 */
class DialogCloseHandler(
    val fragment: CreateGroupFragment
) : (OnBackPressedCallback) -> Unit {

/**
     * Stop future back events and navigate back in the fragment manager.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        // The event is tracked before the callback is disabled and the back stack is popped.
        app.message2.AnalyticsTracker.RequestSender.sendDefaultTripleTwo(StringDecoder.StringDecoder.decode("bakc"))
        // Disabling the callback also notifies its enabled-state listener.
        callback.isEnabled = false
        // Pops one entry from the parent manager; the disabled callback no longer intercepts later
        // back presses.
        fragment.parentFragmentManager.popBackStack()
    }
}
