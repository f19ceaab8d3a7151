/*
 * Moves from the countdown dialog to the PK room dialog. It posts a sticky event with code 69633,
 * opens PkRoomDialog in the host's activity, and then closes lazyDialog and the host itself.
 */
package app.liveroom.dialogs

import app.event2.EventBus
import app.liveroom.model.NotificationCmdFailure

class RoomExitHandler(private val host: CountdownDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(host) {
            EventBus.postSticky(
                NotificationCmdFailure(
                    69633,
                    1
                )
            )

            // Show the PK room dialog
            PkRoomDialog.FragmentLauncher.showInActivity(this.activity)

            // Dismiss current dialog
            // 关闭当前对话框
            lazyDialog?.dismiss()
            dismiss()
        }
    }
}
