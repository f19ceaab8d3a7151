/*
 * Click handler that asks to enter a classic room. It builds a LiveApiService call with an empty
 * form body and wraps it in a request, and a PermissionResultHandler, bound to the toast helper's
 * fragment, observes the request's success events. Loading then starts in that fragment's scope. A
 * dialog for the request is shown only while the fragment is neither being removed nor detached,
 * and completeFlow is called in either case.
 */
package app.live4

import android.view.View
import api.FormBodyHolder
import app.chat.message.ContextHolder
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.dialog.internal.DialogPresenter
import app.request.RequestFactory as RequestLoader
import kotlinx.coroutines.CoroutineStart

internal class RoomViewAttacher(private val host: LiveWallFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Reading value forces the host's lazy toast helper to initialise if it has not already.
        val toast    = host.toastHelperLazy.value
        val rawParams = ServiceFactory.create(LiveApiService::class.java, true, true).enterClassicRoom(FormBodyHolder.getEmptyFormBody())
        val request = RequestLoader.create(rawParams)

        // Collect request state
        val resultHandler = PermissionResultHandler(toast)
        request.successEvents.observe(toast.fragment, resultHandler)

        request.loadOn(ContextHolder.scopeFor(toast.fragment), CoroutineStart.DEFAULT)
        if (!toast.fragment.isRemoving && !toast.fragment.isDetached) {
            DialogPresenter.showDialog(request, toast.fragment, toast.fragment.context, true, null)
        }
        DialogPresenter.completeFlow(request)
    }
}
