package app.upload4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.aeF_2
import androidx.lifecycle.viewModelScope
import app.recent.RecentUnreadManager
import kotlinx.coroutines.launch

/**
 * The home screen's tab badges: [liveData] carries the chat tab's unread total over every recent
 * contact (RecentUnreadManager), [callHistoryCount] the call history tab's count (the screen resets
 * it to 0 when that tab is opened; nothing else in the tree sets it).
 */
class HomeViewModel : ViewModel() {

    /** The unread total the chat tab's badge shows. */
    class UnreadTotal(val total: Int)

    val liveData = aeF_2<UnreadTotal>(UnreadTotal(RecentUnreadManager.totalUnreadState.value))

    val callHistoryCount = aeF_2<Int>(0)

    init {
        viewModelScope.launch {
            RecentUnreadManager.totalUnreadState.collect { total ->
                liveData.p3(UnreadTotal(total))
            }
        }
    }
}
