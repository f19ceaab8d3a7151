package role

import app.user3.UserManager

/**
 * The signed-in side's role on the room setup screen: privileged means the anchor build, whose
 * users open rooms as anchors; everyone else is a plain user.
 */
object RoleState {
    @JvmStatic
    fun isPrivileged(): Boolean = UserManager.isAnchor()
}
