/*
 * Toggles whether a record is followed when it is clicked. With no network it only shows a toast.
 * Otherwise it flips the item's isChecked flag and calls unfollow or follow on FollowManager,
 * passing the item's id as a string.
 */
package app.favorite.click

import StringDecoder.StringDecoder
import android.view.View
import follow.FollowManager
import app.core4.ToastHelper
import app.context3.AppContext
import app.state5.StateRecord
import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.util.NetworkUtil

class FavoriteToggleAction(
    private val item: StateRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!NetworkUtil.isNetAvailable(AppContext.getContext())) {
            ToastHelper.show(R.string.qxy)
        } else {
            val enabled = item.isChecked
            // Despite its name, timestamp holds item.id. The flag is flipped before the
            // FollowManager call is made.
            val timestamp = item.id
            if (enabled) {
                item.isChecked = false
                FollowManager.instance.unfollow(timestamp.toString())
            } else {
                item.isChecked = true
                FollowManager.instance.follow(
                    timestamp.toString(),
                    StringDecoder.decode("vieatbb_"),
                )
            }
        }
    }
}
