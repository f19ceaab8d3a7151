package app.chat.input

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The party-room lock the chat input passes on: [lockInfo] holds the current lock (the locking
 * user's [LockInfo.uid]), null when there is none. InputPanel re-posts it as sticky event 10019.
 * Nothing in the tree sets a lock yet (no party-lock source is in it), so it stays null.
 */
object PartyLockManager {
    class LockInfo(val uid: String?)

    val lockInfo = MutableStateFlow<LockInfo?>(null)
}
