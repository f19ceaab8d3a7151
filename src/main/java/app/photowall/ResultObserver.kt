/*
 * One observer type serves two fragments, picked by kind: 0 passes RefreshInfo to a
 * PhotoWallFragment, and any other value passes a UserInfo to a MeFragment.
 */
package app.photowall

import androidx.lifecycle.Observer
import app.chat.filter.BaseFragment
import app.me.MeFragment
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class ResultObserver(private val target: BaseFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PhotoWallFragment
                val refresh = o as RefreshInfo<UserInfo>
                fragment.swipeRefresh?.isRefreshing = false
                // The spinner stops for every result, but the data is applied only on the "new"
                // tab.
                if (fragment.tabType == "new") {
                    fragment.applyRefreshInfo(refresh)
                }
            }
            else -> {
                val f = target as MeFragment
                val user = o as UserInfo?
                if (user != null) {
                    f.userInfo = user
                    f.refreshAll()
                } else {
                    MeFragment.initValue
                }
            }
        }
    }
}
