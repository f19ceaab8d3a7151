package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.Union
import com.prirerex.lite.vibe.app.lib_commons.model.account.DeleteUserResponse

/**
 * The account settings screen's view model (under the name the screen imports it by): the agency
 * (union) the user belongs to, and the server's answer to an account delete.
 */
class PrivateRoomPermission : ViewModel() {

    /** The user's union; set only when the server names one. */
    val liveData = MutableLiveData<Union>()

    /** The answer to the account delete (whether it can still be restored, and for how long). */
    val deleteUserResult = MutableLiveData<DeleteUserResponse?>()

    /** Asks the server for the user's union; no union (or a failed request) leaves [liveData] unset. */
    suspend fun loadUnion() {
        val union = UserManager.fetchUnion() ?: return
        liveData.postValue(union)
    }
}
