package app.ticket.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.GameListLiveData
import app.live.model2.RoomDetail

/** The room detail sheet's state (ItemGridFragment): the loaded room detail and the line under its name. */
class TicketViewModel : ViewModel() {

    /** The room's detail as the detail request delivers it. */
    val detailData = GameListLiveData<RoomDetail>()

    /** The subtitle line, set from the loaded detail ([DetailSuccessHandler]). */
    val titleData = MutableLiveData<String>()
}
