package ticket

import androidx.lifecycle.ViewModel

/**
 * The view model of the fans-room task panel (RoomTasksFragment): the panel keeps no state in it; its
 * viewModelScope runs the panel's room request, so the request stops when the panel's view model is cleared.
 */
class TicketViewModel : ViewModel()
