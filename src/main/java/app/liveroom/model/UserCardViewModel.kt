package app.liveroom.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import app.dialog.internal.RequestHelpers
import app.live.api.LiveApiService
import kotlinx.coroutines.CoroutineStart
import request.RequestWrapper

/**
 * The room's user card state (shared by the cards of one room screen): the card's requests run in
 * its scope. [removeManager] takes a user's room manager role away, through the same room manager
 * request the card uses to set it (LiveApiService.roomManagerRoleOperation).
 */
class UserCardViewModel : ViewModel() {
    fun removeManager(uid: String, liveId: String, hostUid: String): RequestWrapper<Any> {
        // The operation's value for a removal is not given by the tree (the card sets with its own
        // hidden value).
        val request = RequestWrapper.wrap(
            ServiceFactory.create(LiveApiService::class.java, true, true)
                .roomManagerRoleOperation(uid, "remove", liveId, hostUid)
        )
        RequestHelpers.withErrorToast(request)
        request.launch(viewModelScope, CoroutineStart.DEFAULT)
        return request
    }
}
