package app.listing

import app.message2.RequestSender
import StringDecoder.StringDecoder
import event.AppEvents
import live.PageRouter
import message.CallStatusMessage
import app.service.ServiceLocator
import app.user3.UserManager

/**
 * If exiting is not allowed, calls navigateToRoom(); otherwise posts an event,
 * finishes the activity, opens the follow-up page and reports the confirmation.
 */
class BackOrExitLambda(
    private val owner: SettleFragment
) : () -> Unit {

    override fun invoke() {
        val fragment = owner
        // When exiting is not allowed, nothing is posted or reported.
        if (!fragment.canExit) {
            fragment.navigateToRoom()
        } else {
            AppEvents.post(CallStatusMessage(8197, StringDecoder.decode("enbnohr_a_dcy")))
            val activity = fragment.activity
            // With no attached activity, finishing and routing are skipped, but the event and
            // report still go out.
            if (activity != null) {
                activity.finish()
                ServiceLocator.get(PageRouter::class.java).open(activity, StringDecoder.decode("flnldlm_iac_eorv_e"))
            }
            RequestSender.sendPairSixteen(StringDecoder.decode("confirm"), UserManager.uid)
        }
    }
}
