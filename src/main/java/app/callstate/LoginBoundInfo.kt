package app.callstate

import com.prirerex.lite.vibe.app.lib_commons.model.CallUser

/** The caller of the incoming call being set up (CallEventHandler sets it); nothing in the tree reads it yet. */
object LoginBoundInfo {
    @JvmField
    @Volatile
    var pendingCaller: CallUser? = null
}
