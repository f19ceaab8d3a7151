package pushstate

/** Whether the home screen is alive: a push opened while it is not must start it first. */
object PushState {
    @Volatile
    @JvmStatic
    var homeAlive: Boolean = false
}
