/*
 * Handles a message from the gift pager. In a room that is not locked it ignores the message and
 * opens the item grid for the current room. In a locked room it shows the message as a toast.
 */
package app.live.gift2

import app.live.model2.LiveEntranceTypes as EntrySource
import app.dialog5.ItemGridFragment
import app.core4.ToastHelper as ToastUtils

/**
 * 非锁定房时打开ItemGridFragment，锁定房时显示消息
 */
class ErrorMessageHandler(private val owner: LiveTabsFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        val fragment = owner
        val roomViewModel = fragment.roomViewModel
        if (!roomViewModel.isLockedRoom()) {
            // The grid gets the room name, an entrance code, the switching flag and the room mode.
            // rankCount passes -1 while it has no value.
            ItemGridFragment.Launcher.show(fragment.host, roomViewModel.getRoomName(), EntrySource.Other.code(), roomViewModel.isLiveSwitching(),
                roomViewModel.rankCount.value ?: -1, roomViewModel.getRoomMode()
            )
        } else ToastUtils.show(message)
    }
}
