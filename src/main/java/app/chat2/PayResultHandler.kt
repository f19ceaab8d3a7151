/*
 * Applies a payment result, which pairs a status string with a fresh VipCardModel, to the VIP card
 * screen. On "pay_success" it merges the new monthly cards into the banner adapter's model by
 * matching cardType and refreshes each changed banner item. When the card now showing has just
 * become purchased, it also updates the price and discount views. Any other status rebuilds the
 * cards through setupVipCards with isFromPayResult set to false.
 */
package app.chat2

import app.dialog.internal.show
import app.util7.UiHelper
import app.dialog.internal.hide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel

class PayResultHandler(
    private val activity: VipCardActivity,
) : (Pair<String, VipCardModel>) -> Unit {
    override fun invoke(r: Pair<String, VipCardModel>) {
        val vipCardModel = r.second
        val success = (r.first == "pay_success")
        if (success) {
            // If the banner adapter or its vipCard is null, a success result changes nothing on
            // screen.
            activity.bannerAdapter?.vipCard?.let { localVipModel ->
                vipCardModel.monthlyCardList!!.forEach { newCard ->
                    localVipModel.monthlyCardList!!.forEachIndexed { position, local ->
                        if (local.cardType == newCard.cardType) {
                            localVipModel.monthlyCardList!![position] = newCard
                            activity.bannerAdapter?.notifyItemChanged(position)

                            val currentItem = activity.banner.currentItem
                            // The size check keeps currentItem inside the list. The extra UI
                            // update runs only when the card in view moves from unpurchased to
                            // purchased.
                            if (localVipModel.monthlyCardList!!.size > currentItem && localVipModel.monthlyCardList!![currentItem].cardType == newCard.cardType && !local.isPurchased && newCard.isPurchased) {
                                activity.listAdapter.setCard(newCard)
                                activity.discountText?.show()
                                activity.discountText?.text = UiHelper.getString(R.string.j6j)
                                if (newCard.cardType == "new_user_weekly_card") {
                                    activity.originalPrice?.hide()
                                    activity.priceText?.text = UiHelper.getString(R.string.j4z)
                                    activity.purchaseButton?.alpha = 0.5f
                                }
                                activity.bannerAdapter?.notifyItemChanged(currentItem)
                            }
                            // This returns from the outer forEach lambda for this newCard, so only
                            // the first local card with the same cardType is replaced.
                            return@forEach
                        }
                    }
                }
            }
        } else {
            activity.setupVipCards(vipCardModel, false)
        }

    }
}
