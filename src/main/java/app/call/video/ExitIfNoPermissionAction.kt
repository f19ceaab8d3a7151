package app.call.video

import KoV.aoG
import app.call.state.HandleWrapper
import app.core.Logger
import app.user.UserRole

/**
 * Runs as the call view model's onFinished action. It forwards the region as an event, then closes
 * the activity unless the current user is an interviewee.
 */
class ExitIfNoPermissionAction(val thiy: BaseCallFragment) : () -> Unit {
    override fun invoke() {
        Logger.log(thiy.logTag, aoG.WF("pim cgbe nlo hseifdsa"))
        // With no host activity there is nothing to forward or finish, so the action does nothing
        // at all.
        val hostActivity = thiy.hostActivity ?: return
        thiy.forwardEvent(
            aoG.WF("as_rurhceon"),
            aoG.WF("psihgiFane"),
            HandleWrapper(thiy.callManager?.region)
        )
        when {
            UserRole.isCurrentUserInterviewee() -> {
                Logger.log(thiy.logTag, aoG.WF("ah goarhlmsdcenn acotnr f wel"))
            }
            else -> {
                Logger.log(thiy.logTag, aoG.WF("fnsihi"))
                hostActivity.finish()
            }
        }
    }
}
