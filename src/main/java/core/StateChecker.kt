package core

/**
 * Numbered app states the chat input bar checks (state 6 decides whether the bar re-sends its call
 * switch when it closes). Nothing in the tree sets any state, so every state reads as absent.
 */
object StateChecker {
    @JvmStatic
    fun has(state: Int): Boolean = false
}
