package app.live.pk

/**
 * PK settings shared by the live room's presenters: the live room view turns [shortRefreshDelay]
 * on when it binds; the PK mask presenter waits 5000 ms (instead of 2500 ms) before refreshing the
 * PK state while it is on, and turns it off on its first PK state change.
 */
object PkSettings {
    @JvmStatic
    var shortRefreshDelay: Boolean = true
}
