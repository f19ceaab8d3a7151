package app.chat

import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.GiftActivityInfo

/**
 * The super lucky gift row's left button: opens the activity's deeplink from the panel, as the
 * bottom activity banner does (GiftBannerClickHandler). The activity info carries one deeplink,
 * so both buttons open it.
 */
class SuperLuckyLeftClickAction(
    private val activityInfo: GiftActivityInfo,
    private val fragment: GiftPanelFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        GiftBannerClickHandler(activityInfo, fragment).invoke(view)
    }
}
