package app.ticket.observer

import app.core4.AppResources
import app.live.model2.RoomDetail
import com.prirerex.lite.vibe.app.R

/**
 * The room detail request's success: the sheet's subtitle becomes the room's member-tab title (the text the room
 * sheet's member tab shows, RoomBottomSheet.updateTabTitles; a tap on the subtitle opens that sheet on tab 1).
 */
class DetailSuccessHandler(private val viewModel: TicketViewModel) : (RoomDetail) -> Unit {

    override fun invoke(detail: RoomDetail) {
        viewModel.titleData.value = AppResources.getFormattedString(R.string.qf7, detail.memberCount)
    }
}
