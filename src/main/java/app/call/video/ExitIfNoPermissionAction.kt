/*
 * BaseCallFragment sets this as the call view model's onFinished callback. It forwards the view
 * model's endAction to the presenter and then closes the host activity unless the current user is
 * an interviewee.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.call.state.HandleWrapper
import app.core4.Logger
import app.dispatch2.AppUtils as UserRole

class ExitIfNoPermissionAction(val thiy: BaseCallFragment) : () -> Unit {
    override fun invoke() {
        Logger.log(thiy.logTag, StringDecoder.decode("pim cgbe nlo hseifdsa"))
        // Without a host activity it does nothing, not even forward the event.
        val hostActivity = thiy.hostActivity ?: return
        thiy.forwardEvent(
            StringDecoder.decode("as_rurhceon"),
            StringDecoder.decode("psihgiFane"),
            HandleWrapper(thiy.callManager?.endAction)
        )
        when {
            UserRole.isCurrentUserInterviewee() -> {
                Logger.log(thiy.logTag, StringDecoder.decode("ah goarhlmsdcenn acotnr f wel"))
            }
            else -> {
                Logger.log(thiy.logTag, StringDecoder.decode("fnsihi"))
                hostActivity.finish()
            }
        }
    }
}
