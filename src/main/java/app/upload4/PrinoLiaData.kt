package app.upload4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInData
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInItem
import kotlinx.coroutines.Job

/**
 * The sign-in dialog's view model (app.notify5.SignInDialog): the calendar's days, the selected
 * day, the title, whether today can still be signed in ([isLoaded]) and, while it can't, the
 * seconds to the next sign-in with their countdown text. [PrivateRoomPriceSetting2] fills it from
 * the check-in info request; until an answer arrives it stays empty and the dialog shows no days.
 */
class PrinoLiaData : ViewModel() {

    /** The calendar's days, in order. */
    val items = MutableLiveData<List<SignInItem>>()

    /** The position of the selected day (today's, when it can be signed in). */
    val pageIndex = MutableLiveData<Int>()

    val title = MutableLiveData<String>()

    /** Whether a day of the loaded calendar can be signed in now. */
    var isLoaded: Boolean = false

    /** The running calendar load, which the dialog cancels when it goes. */
    var job: Job? = null

    /** Seconds until the next sign-in opens (0: none to count down). */
    var countdownSeconds: Int = 0

    var countdownJob: Job? = null

    /** [countdownSeconds] as the countdown shows it. */
    val countdownText = MutableLiveData<String>()

    /**
     * Takes a loaded calendar. The flags are set before the days are posted, as the days' observer
     * reads them.
     */
    fun setCalendar(data: SignInData) {
        val days = data.items.orEmpty()
        val today = days.indexOfFirst { it.canSignIn() }
        isLoaded = today >= 0
        countdownSeconds = data.countdownSeconds
        data.title?.let { title.value = it }
        pageIndex.value = today.coerceAtLeast(0)
        items.value = days
    }
}
