/*
 * When the room loads, stores it and redraws the buttons unless in compact mode, where they are
 * hidden. It then builds the tabs, counting a null memberCount as 0.
 */
package app.dialog5

import app.live.model2.RoomDetail

/**
 * 房间信息加载成功回调：刷新状态与 Tab
 */
class RoomInfoCallback(private val owner: RoomBottomSheet) : (RoomDetail?) -> Unit {
    override fun invoke(data: RoomDetail?) {
        owner.roomInfo = data
        if (!owner.compactArg) {
            owner.refreshStatus()
        }
        owner.updateTabTitles(data?.memberCount ?: 0)
        owner.setupPager()
        owner.attachTabMediator()
    }
}
