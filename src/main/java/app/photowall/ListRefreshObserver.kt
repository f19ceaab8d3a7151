/*
 * Receives user-list refresh results, stops the spinner, then replaces or appends adapter data,
 * but only while the filter is "all".
 */
package app.photowall

import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo

class ListRefreshObserver(private val owner: PhotoWallFragment2) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val info = o as RefreshInfo<com.prirerex.lite.vibe.app.lib_commons.model.UserInfo>
        owner.refreshLayout.isRefreshing = false
        if (owner.userFilter != "all") return
        val list = info.list
        // A refreshing result replaces the list; any other result is a further page appended to
        // it.
        if (info.isRefreshing) {
            list?.let {
                // While hidden, the list is kept in users rather than shown.
                if (owner.visible) {
                    owner.users = null
                    owner.adapter.setNewData(it)
                } else {
                    owner.users = it
                }
            }
            // Runs in the lifecycle scope, so the job is cancelled when the lifecycle is
            // destroyed.
            coroutines.CoroutineLauncher.launch(owner.lifecycle.coroutineScope, null, null, DelayedCloseJob(owner, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
        } else {
            list?.let { owner.adapter.addData(it) }
        }
    }
}
