/*
 * Sealed set of four actions on a list item. Each carries the ChatMessage it applies to through
 * the shared value property.
 */
package app.contacts.list

import im.message.ChatMessage

/**
 * 列表项的 UI 动作模型。
 */
sealed class UiAction {
    abstract val value: ChatMessage
    data class Confirm(override val value: ChatMessage) : UiAction()
    data class Edit(override val value: ChatMessage) : UiAction()
    data class Cancel(override val value: ChatMessage) : UiAction()
    data class Delete(override val value: ChatMessage) : UiAction()
}
