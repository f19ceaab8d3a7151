package app.live.state

/**
 * Whether the floating live player is running on its own (the RTC callback drops a floating
 * room's success while it is). Off unless set; nothing in the tree sets it yet.
 */
object FloatPlayerState {
    @Volatile
    @JvmField
    var isActive: Boolean = false
}
