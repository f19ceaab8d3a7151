package app.chat

import android.view.View

/** A tap on a gift of the panel's grid selects that gift (GiftPanelFragment.selectGift). */
internal class GiftItemClickHandler(private val fragment: GiftPanelFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        fragment.selectGift(position)
    }
}
