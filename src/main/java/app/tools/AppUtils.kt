package app.tools

/** The switches the video call screen checks. */
object AppUtils {
    /**
     * Whether the call screen shows its views once the call has started (CallStartedListener).
     * Nothing in the tree says when it would not, so it is always on.
     */
    @JvmStatic
    fun canShowViews(): Boolean = true
}
