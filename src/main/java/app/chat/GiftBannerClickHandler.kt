package app.chat

import StringUtils.StringUtils
import android.view.View
import app.util7.SplashNavigator
import com.prirerex.lite.vibe.app.lib_commons.model.GiftActivityInfo

/**
 * The gift panel's bottom activity banner: a click opens the activity's deeplink from the panel's
 * context, as the floating banners do (app.gift5.GiftBannerClickHandler). A null or blank deeplink,
 * or a panel no longer attached, opens nothing.
 */
class GiftBannerClickHandler(
    private val activityInfo: GiftActivityInfo,
    private val fragment: GiftPanelFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val deeplink = activityInfo.deeplink?.takeIf { !StringUtils.isBlank(it) } ?: return
        val context = fragment.context ?: return
        SplashNavigator.instance.openDeeplink(context, deeplink)
    }
}
