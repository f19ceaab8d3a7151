/*
 * Shows the host's loading dialog and starts an unfollow request for the host's room in the view
 * model's scope, sending success events to RefreshSuccessAction and error events to
 * DismissDialogAction, both built on the same host.
 */
package app.dialog5

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.repository.LiveRepository
import app.request.RequestTracker as RequestRunner
import app.request.RequestFactory as Requests

class RefreshLoadAction(private val host: RoomBottomSheet) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        // If the host is detached or being removed, no dialog is shown and no request is made.
        if (!host.isDetached && !host.isRemoving) {
            host.lazyDialog?.show()
            val viewModel = host.viewModel
            val request = Requests.create(
                LiveRepository.getInstance().unfollowRoom(host.getRoomId(), StringDecoder.decode("folewlro"))
            )
            request.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents.observe(null, RefreshSuccessAction(host))
            request.errorEvents.observe(null, DismissDialogAction(host))
            RequestRunner.track(request)
        }
    }
}
