package app.dialog5

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart as StartMode
import StringDecoder.StringDecoder
import data.FollowApi
import dispatch.RequestRunner
import net.Requests

class RetryLoadAction(private val host: RoomBottomSheet) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        // Nothing happens once the sheet is detached or being removed, so no progress dialog or
        // request starts for a departing sheet.
        if (!host.isDetached && !host.isRemoving) {
            host.lazyDialog?.show()
            val viewModel = host.viewModel.value
            val request = Requests.wrap(
                FollowApi.get().updateRelation(host.roomId, StringDecoder.decode("mmeerb"))
            )
            request.launch(viewModel.viewModelScope, StartMode.DEFAULT)
            // A success runs RetrySuccessAction and a failure runs RetryFailureAction.
            request.successEvents.innerSubscribe(null, RetrySuccessAction(host))
            request.errorEvents.onUser(null, RetryFailureAction(host))
            RequestRunner.run(request)
        }
    }
}
