package app.ticket.observer

import app.core4.AppResources
import app.live.model2.RoomTaskInfo
import com.prirerex.lite.vibe.app.R

/**
 * The owner task page's success: the sheet's header lines — the room's title, and the members line the room sheets
 * show (R.string.qf7 with the member count, as RoomBottomSheet's member tab and DetailSuccessHandler). The
 * split between the two lines is a reading (the sheet shows `title` under the cover and `subtitle` on the line that
 * opens the member ranking).
 */
class OwnerTaskSuccessHandler(private val viewModel: TicketObserverViewModel) : (RoomTaskInfo) -> Unit {

    override fun invoke(info: RoomTaskInfo) {
        viewModel.title.value = info.profile?.title.orEmpty()
        viewModel.subtitle.value = AppResources.getFormattedString(R.string.qf7, info.roomMemberCnt)
    }
}
