package app.ext

import android.content.Context
import app.dialog.internal.DialogPresenter
import app.http.HttpRequest

/** Ties a request to a screen: its loading dialog and the common handling of its failures. */
object RequestExt {
    @JvmStatic
    fun bind(request: HttpRequest<*>, context: Context?) {
        DialogPresenter.handleResult(request.request.model, context, null)
    }
}
