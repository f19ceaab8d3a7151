/*
 * Hands the caller's mutable map to the presenter's fillMessageExtras and adds no behaviour of its
 * own.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel

/** `(Map) -> Unit` 回调：对应方法引用 `fillMessageExtras`。 */
internal class ExtensionMapHandler(private val presenter: ChatViewModel) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        presenter.fillMessageExtras(map)
    }
}
