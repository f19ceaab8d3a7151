package state

/**
 * Which of its two wordings the anchor's foreground notification uses (NotifyService). The tree
 * gives no state that picks the second one and nothing sets it, so the notification keeps its
 * first wording.
 */
object CallState {
    @JvmStatic
    fun isState(): Boolean = false
}
