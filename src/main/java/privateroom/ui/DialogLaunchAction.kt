/*
 * Click callback for a chat divider item that shows the host's loading dialog, if one exists. When
 * the host has a chat view model, it also launches a ChatItemTask in that view model's scope,
 * carrying the room id, the item and the int value.
 */
package privateroom.ui

import chat.ChatItemTask
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import app.chat.item.DividerItem
import scope.ScopeProvider

class DialogLaunchAction(val host: PrivateRoomFragment) :
    (DividerItem?, Int) -> Unit {

    override fun invoke(item: DividerItem?, value: Int) {
        val p = host
        (p.loadingDialog.value)?.show()
        val vm = p.chatViewModel
        if (vm != null) {
            // The room id falls back to a decoded constant when callInfo or its roomId is null.
            val roomId = p.callInfo?.roomId ?: StringDecoder2.decode("")
            CoroutineLauncher.launch(
                ScopeProvider.viewModelScope(vm),
                null,
                null,
                ChatItemTask(roomId, vm, value, item, null),
                3
            )
        }
    }
}
