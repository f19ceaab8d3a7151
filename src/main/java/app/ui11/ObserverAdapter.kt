/*
 * One Observer class serves two screens, chosen by kind: 0 treats the target as an AboutFragment
 * and shows a string, and any other kind treats it as a PhotoWallFragment and applies refresh
 * results.
 */
package app.ui11

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.account.settings.AboutFragment
import app.photowall.PhotoWallFragment
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo

class ObserverAdapter(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AboutFragment
                // The ad container is hidden for a null or empty string and shown otherwise.
                fragment.adContainer.setVisibleOrGone(!TextUtils.isEmpty(it as String?))
                fragment.contactText.text = it as String?
            }

            else -> {
                val fragment = target as PhotoWallFragment
                val info = it as RefreshInfo<com.prirerex.lite.vibe.app.lib_commons.model.UserInfo>
                // The refresh spinner stops for every result, but the data is applied only while
                // the tab type is "all".
                fragment.swipeRefresh?.isRefreshing = false
                if (fragment.tabType == "all") {
                    fragment.applyRefreshInfo(info)
                }
            }
        }
    }

}
