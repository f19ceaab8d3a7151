package listeners

import app.chat.ChatFragment3

/**
 * The chat page's message-list change callback, told apart by [index] (8: the private chat page).
 * As the other chat page's list callback (DelayedActionRunnable(1)), a list change needs no step
 * of the page's own: run does nothing.
 */
class IndexedListener(private val fragment: ChatFragment3, private val index: Int) : Runnable {
    override fun run() {
    }
}
