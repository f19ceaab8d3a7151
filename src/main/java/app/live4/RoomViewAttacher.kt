package app.live4

import android.view.View
import api.FormBodyHolder
import app.chat.message.ContextHolder
import app.chat.rc.RequestFactory
import app.dialog.internal.DialogPresenter
import app.request.RequestLoader
import kotlinx.coroutines.CoroutineStart

internal class RoomViewAttacher(private val host: LiveWallFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val toast    = host.toastHelperLazy.value
        val rawParams = RequestFactory.instance().build(FormBodyHolder.getEmptyFormBody())
        val request = RequestLoader.create(rawParams)

        // Collect request state
        val resultHandler = PermissionResultHandler(toast)
        request.dispatcher.observe(toast.fragment, resultHandler)

        request.loadOn(ContextHolder.scopeFor(toast.fragment), CoroutineStart.DEFAULT)
        // The dialog is skipped while the fragment is removing or detached, but completeFlow still
        // runs in both cases.
        if (!toast.fragment.isRemoving && !toast.fragment.isDetached) {
            DialogPresenter.showDialog(request, toast.fragment, toast.fragment.context, true, null)
        }
        DialogPresenter.completeFlow(request)
    }
}
