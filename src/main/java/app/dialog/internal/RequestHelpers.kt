package app.dialog.internal

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import request.RequestWrapper

/**
 * [DialogPresenter]'s request helpers for a [RequestWrapper] (the user card's calls): the loading dialog bound to the
 * request's state, and the common error handling (the message or dialog its code calls for).
 */
object RequestHelpers {

    /** The request's loading dialog over [context] while [owner] lives ([DialogPresenter.showDialog]). */
    @JvmStatic
    fun withLoading(request: RequestWrapper<*>, owner: LifecycleOwner?, context: Context?, cancelable: Boolean, dialog: Dialog?) {
        DialogPresenter.showDialog(request.model, owner, context, cancelable, dialog)
    }

    /** Failures get the common handling ([DialogPresenter.completeFlow]). */
    @JvmStatic
    fun withErrorToast(request: RequestWrapper<*>) {
        DialogPresenter.completeFlow(request.model)
    }
}
