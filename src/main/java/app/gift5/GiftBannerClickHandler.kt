/*
 * Click listener for the gift floating banner. It opens the activity's deeplink through
 * SplashNavigator using the banner's context, and does nothing when the deeplink is null or blank.
 */
package app.gift5

import StringUtils.StringUtils
import android.view.View
import com.prirerex.lite.vibe.app.internal.widget.gift.GiftFloatingBannerGroupView
import com.prirerex.lite.vibe.app.lib_commons.model.GiftActivityInfo
import app.util7.SplashNavigator

internal class GiftBannerClickHandler(
    private val activityInfo: GiftActivityInfo,
    private val bannerView: GiftFloatingBannerGroupView
) : (View) -> Unit {
    override fun invoke(view: View) {
        val deeplink = activityInfo.deeplink?.takeIf { !StringUtils.isBlank(it) } ?: return
        SplashNavigator.instance.openDeeplink(bannerView.context, deeplink)
    }
}
