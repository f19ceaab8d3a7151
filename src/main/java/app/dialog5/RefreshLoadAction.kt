package app.dialog5

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart as StartMode
import StringDecoder.StringDecoder
import data.FollowApi
import dispatch.RequestRunner
import net.Requests

class RefreshLoadAction(private val host: RoomBottomSheet) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        // Nothing happens once the sheet is detached or being removed.
        if (!host.isDetached && !host.isRemoving) {
            host.lazyDialog?.show()
            val viewModel = host.viewModel.value
            val request = Requests.wrap(
                FollowApi.get().updateRelation(host.roomId, StringDecoder.decode("folewlro"))
            )
            request.launch(viewModel.viewModelScope, StartMode.DEFAULT)
            request.successEvents.innerSubscribe(null, RefreshSuccessAction(host))
            // A failure only dismisses the progress dialog; a success goes to
            // RefreshSuccessAction.
            request.errorEvents.onUser(null, DismissDialogAction(host))
            RequestRunner.run(request)
        }
    }
}
