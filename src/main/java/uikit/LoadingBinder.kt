package uikit

import android.content.Context
import app.dialog.internal.DialogPresenter
import request.RequestWrapper

/** Shows the loading dialog while a request loads (its state events open and close it). */
object LoadingBinder {
    @JvmStatic
    fun bind(request: RequestWrapper<*>, context: Context?) {
        DialogPresenter.showDialog(request.model, context, null)
    }
}
