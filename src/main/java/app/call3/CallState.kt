package app.call3

import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer

/**
 * The peers of the current call as the call screens show them: the transfer agent the call is handed to and the
 * called user. The screens take a peer's name and avatar from here when the id they show matches one of them.
 * (Callers named it `callstate.CallState` / `calls.CallState`, packages that do not exist; it sits beside
 * CallStartCheck, which records the transfer.)
 */
object CallState {

    /** The transfer of the current call (its agent's id, name and avatar). */
    @JvmField
    @Volatile
    var transfer: Transfer? = null

    /** The called user of the current call. Nothing in the tree sets it yet, so the screens fall back to the profile. */
    @JvmField
    @Volatile
    var callUser: CallUser? = null

    /** CallStartCheck records the transfer of a call that is about to start; the screens read it as [transfer]. */
    var pendingTransfer: Transfer?
        get() = transfer
        set(value) {
            transfer = value
        }

    /** Whether [id] is the current transfer's agent. */
    @JvmStatic
    fun isTransferTarget(id: String?): Boolean {
        val agentId = transfer?.agentId
        return id != null && agentId != null && agentId == id
    }

    /** Whether [id] is the current call's user. */
    @JvmStatic
    fun isCallUserTarget(id: String?): Boolean {
        val uid = callUser?.uid
        return id != null && uid != null && uid == id
    }

    /** The same check as [isTransferTarget], under the name the confirm dialog uses. */
    @JvmStatic
    fun isAgentId(id: String?): Boolean = isTransferTarget(id)

    /** The same check as [isCallUserTarget], under the name the confirm dialog uses. */
    @JvmStatic
    fun isUserId(id: String?): Boolean = isCallUserTarget(id)

    /** The same check as [isCallUserTarget], under the name the call card uses. */
    @JvmStatic
    fun isCallPeer(id: String?): Boolean = isCallUserTarget(id)
}
