package callback

import android.view.View
import app.adapter.ContentAdapterBase
import app.core4.ToastHelper
import app.photowall.PhotoWallFragment2
import app.profile.ProfileLauncher
import app.user3.UserRepository2
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * The row tap of the second photo wall (PhotoWallFragment2 sets it as its list's item listener;
 * kind 2 is the only kind constructed). The tree keeps no body for it, so it does with the tapped
 * user what the first wall's row tap (app.banner.ActionRouter) does: a deleted profile only shows
 * the toast, any other opens the profile. The first wall's click report is not repeated here.
 */
class AdapterCallback(private val fragment: PhotoWallFragment2, val kind: Int) : ContentAdapterBase.Listener {

    override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
        // Taps are ignored while the fragment has no activity.
        val ac = fragment.activity ?: return
        val item = fragment.adapter.getItem(position) as UserInfo?
        val uid = item?.uid ?: ""
        val properties = UserRepository2.getCachedUser(uid)
        if (properties != null && properties.isDeleted) {
            ToastHelper.show(ac.getString(R.string.q7q))
        } else {
            ProfileLauncher.open(ac, uid, fragment.imageType, item?.recoCover?.url, item?.recoCover?.urlLow)
        }
    }
}
