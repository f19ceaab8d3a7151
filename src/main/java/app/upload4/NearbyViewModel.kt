package app.upload4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * The nearby wall's state. [UserListSyncer] posts the loaded pages and load errors, [SayHiSender] the
 * outcome of a greeting; the wall screen observes them under its own names.
 */
class NearbyViewModel : ViewModel() {
    /** A loaded page: a refreshing one replaces the wall's list, any other is appended. */
    @JvmField
    val usersLiveData = MutableLiveData<RefreshInfo<UserInfo>>()

    /** A message for a toast: a failed request's server message or the generic network error. */
    @JvmField
    val errorMessage = MutableLiveData<String?>()

    /** Whether the last greeting was accepted. */
    @JvmField
    val sayHiResult = MutableLiveData<Boolean>()

    /** The wall position of the user just greeted (posted after [sayHiResult]). */
    @JvmField
    val sayHiPosition = MutableLiveData<Int?>()

    /** Raised when a greeting is refused with the risk status (4061). */
    @JvmField
    val riskDialog = MutableLiveData<Boolean>()

    /** Set to true when the wall should reload from its first page. */
    @JvmField
    val reloadRequest = MutableLiveData<Boolean>()

    val refreshLiveData: LiveData<RefreshInfo<UserInfo>> get() = usersLiveData

    val toastLiveData: LiveData<String?> get() = errorMessage

    val greetedLiveData: LiveData<Boolean> get() = sayHiResult

    val greetPositionLiveData: LiveData<Int?> get() = sayHiPosition

    val refreshingFlag: LiveData<Boolean> get() = reloadRequest
}
