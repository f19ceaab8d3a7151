package app.chat

import android.view.View

/**
 * The gift panel's specie / week-star banner: a tap opens the selected gift's activity page (its
 * deeplink), as the bottom activity banner does (GiftBannerClickHandler). A gift without activity
 * info opens nothing.
 */
class SpecieBannerClickHandler(private val fragment: GiftPanelFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val info = fragment.giftAdapter.getItem(fragment.selectedGiftIndex)?.giftActivityInfo ?: return
        GiftBannerClickHandler(info, fragment).invoke(view)
    }
}
