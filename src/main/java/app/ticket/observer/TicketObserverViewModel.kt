package app.ticket.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.GameListLiveData
import app.live.model2.RoomTaskInfo

/**
 * The fans-club task sheet's state (FansClueFragment): the owner's task page as the request delivers it, and the two
 * header lines [OwnerTaskSuccessHandler] sets from it.
 */
class TicketObserverViewModel : ViewModel() {

    /** The room's task page (live/owner_task_page). */
    val roomTaskInfo = GameListLiveData<RoomTaskInfo>()

    /** The room's title. */
    val title = MutableLiveData<String>()

    /** The members line (opens the member ranking when tapped). */
    val subtitle = MutableLiveData<String>()
}
