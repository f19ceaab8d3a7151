package app.live.event

/**
 * A mic-seat change of one user, carried by live room event 4135 (LiveMicPresenter reloads the seats when it is the
 * current user's). Nothing in the tree posts it yet.
 */
data class MicUserEvent(val uid: String? = null)
