/*
 * Sends a manageLive request for the dialog's current live room and shown user, then ties the
 * outcome to the dialog. The start time is taken first, so both handlers can report elapsed
 * milliseconds, and each of them dismisses the dialog. The request loads in the room view model's
 * scope. Its success and error events are subscribed with the dialog as owner, and
 * DialogPresenter.handleResult receives it with the dialog's context.
 */
package app.live4

import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import StringDecoder.StringDecoder
import app.dialog.internal.DialogPresenter
import kotlinx.coroutines.CoroutineStart
import app.live.api.LiveApiService
import app.media5.FlowUtils

/** Sends the request and wires up its success and failure handlers. */
class RoomRequestLauncher(
    private val dialog: UserCardDialog
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        val roomViewModel = dialog.roomViewModel
        val action = StringDecoder.decode("kikc")
        val info: LiveRoomInfo? = dialog.roomViewModel.roomInfo.value
        val liveId = info?.liveId ?: StringDecoder.decode("")
        val userId = dialog.userInfo?.userId ?: StringDecoder.decode("")
        val request = FlowUtils.wrapFlowWithBuffer(
            ServiceFactory.getService(
                LiveApiService::class.java, true, true
            ).manageLive(action, liveId, userId)
        )
        request.loadOn(roomViewModel.viewModelScope, CoroutineStart.DEFAULT)
        val onSuccess = SuccessLogHandler(currentTimeMillis, dialog)
        request.successEvents.subscribe(
            dialog, onSuccess
        )
        val onFailure = FailureLogHandler(currentTimeMillis, dialog)
        request.errorEvents.subscribe(
            dialog, onFailure
        )
        DialogPresenter.handleResult(request, dialog.requireContext(), null)
    }
}
