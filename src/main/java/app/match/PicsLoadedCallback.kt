/*
 * Takes loaded match info for MatchFragment and appends its picsOnEarth to the card adapter's
 * photos. When an adapter exists, PhotoRefreshTask is launched on Dispatchers.Default even if info
 * was null. Without an adapter, nothing happens.
 */
package app.match

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.coroutineScope

import com.prirerex.lite.vibe.app.lib_commons.model.MatchBaseInfo

import kotlinx.coroutines.launch

class PicsLoadedCallback(val fragment: MatchFragment) : (MatchBaseInfo?) -> Unit {
    override fun invoke(info: MatchBaseInfo?) {
        val s = fragment
        val adapter = s.cardAdapter ?: return
        // 1. 更新数据 (如有空值直接跳过)
        if (info != null) {
            adapter.photos.addAll(info.picsOnEarth); adapter.notifyDataSetChanged()
        }
        // 2. 启动协程
        s.lifecycle.coroutineScope.launch(Dispatchers.Default, block = PhotoRefreshTask(adapter, null))
    }
}
