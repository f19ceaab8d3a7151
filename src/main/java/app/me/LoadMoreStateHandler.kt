/*
 * Turns a load-more result into adapter state. 0 ends loading with no message, -1 shows a toast
 * and then ends loading, and any other value, including null, marks the page as complete.
 */
package app.me

import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R

class LoadMoreStateHandler(val owner: ProfileFragment) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        if (it != null && it == 0) {
            owner.contentAdapter.loadMoreEnd(false)
            return
        }

        if (it != null && it == -1) {
            ToastHelper.show(R.string.qxy)
            owner.contentAdapter.loadMoreEnd(false)
            return
        }

        owner.contentAdapter.loadMoreComplete()
    }
}
