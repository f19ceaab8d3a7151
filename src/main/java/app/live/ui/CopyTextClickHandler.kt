/*
 * Click callback that passes the nextKey of the event held by the host's view model to
 * AppUtils.showToast.
 */
package app.live.ui

import android.view.View
import app.banner3.EventHolderViewModel
import app.dispatch2.AppUtils

/**
 * 点击时将事件的 nextKey 交给 AppUtils 显示
 */
class CopyTextClickHandler(private val host: LiveMicSheet) : (Any?) -> Unit {

    override operator fun invoke(v: Any?) {
        val count = v as View
        val event = (host.viewModel as EventHolderViewModel).event
        // Nothing is shown when the event or its nextKey is null.
        event?.nextKey?.let { AppUtils.showToast(it) }
    }
}
