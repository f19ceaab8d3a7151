/*
 * Pushes a received gift item list into the activity's adapter, which is cast to GiftItemBinder.
 * The cast throws if the adapter is of any other type.
 */
package app.prinolia

import app.contacts.list.GiftItemBinder
import com.prirerex.lite.vibe.app.internal.activity.user.UserPrinoLiaActivity
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserGiftItem as GiftInfo

class PrinoLiaListBinder(private val activity: UserPrinoLiaActivity) : Function1<List<GiftInfo>, Unit> {
    override fun invoke(giftWalls: List<GiftInfo>) {
        (activity.adapter as GiftItemBinder).setItems(giftWalls)
    }
}
