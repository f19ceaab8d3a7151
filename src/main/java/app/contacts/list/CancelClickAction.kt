/*
 * Click listener that ignores the clicked view and sends action a Cancel wrapping payload.
 */
package app.contacts.list

import android.view.View
import im.message.ChatMessage

/**
 * 点击后以 Cancel 动作回调。
 */
class CancelClickAction(val action: Function1<UiAction, Unit>, val payload: ChatMessage) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action(UiAction.Cancel(payload))
    }
}
