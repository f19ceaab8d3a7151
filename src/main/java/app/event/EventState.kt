package app.event

/** Whether the event pipeline is ready; LogoutTask clears it. Nothing in the tree sets it yet. */
object EventState {
    @JvmField
    @Volatile
    var ready: Boolean = false
}
