package app.gift6

import android.view.View
import com.prirerex.lite.vibe.app.internal.widget.user.UserGiftGalleryView

/**
 * The gift wall card's icon tap (UserGiftGalleryView sets it as a debounced click): opens the user's gift wall through
 * the card's own UserGiftGalleryView.openPrinoLia, the card's only open action.
 */
class GiftGalleryCallback(private val card: UserGiftGalleryView) : (View) -> Unit {
    override fun invoke(view: View) {
        UserGiftGalleryView.openPrinoLia(card)
    }
}
