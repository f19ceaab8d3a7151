/*
 * Fills the VIP card screen for the monthly card at one index of the activity's cardModel, as a
 * suspending block. It logs, sends a show event unless it follows a payment result, then sets the
 * icon, reward texts, notification tip and a colour scheme chosen by cardType. It pauses 100 ms
 * twice between stages. It then gives the card to the list adapter and the non-coin rewards to the
 * banner total adapter. Last, it looks up the local coin product with the same cardType and, if
 * one is found, sets the price, original price, purchase-button alpha and discount text.
 */
package app.chat2

import StringDecoder.StringDecoder
import androidx.core.app.NotificationManagerCompat
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.dialog.internal.show
import app.message2.AnalyticsTracker
import app.util7.UiHelper
import app.dialog.internal.hide
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import kotlinx.coroutines.delay

/**
 * The index picks the card in the activity's monthly card list. isFromPayResult only suppresses
 * the analytics show event.
 */
class VipCardSetup(
    private val activity: VipCardActivity,
    private val index: Int,
    private val isFromPayResult: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block form the Java page listener (VipCardPageListener) launches: the same [run]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        Logger.log(StringDecoder.decode("xaipvCyAVhitt-drsci"), StringDecoder.decode("maiy fsc:urid  ezdoi") + activity.cardModel?.monthlyCardList?.size + ",no:otipis" + index)
        // If the activity has no card model yet, the step returns after the log and leaves every
        // view untouched.
        val vipCardModel = activity.cardModel ?: return

        vipCardModel.monthlyCardList?.let {
            // An index outside the list, or a null monthly list, also ends the step silently.
            val monthlyCardList = it.getOrNull(index) ?: return
            if(!isFromPayResult) AnalyticsTracker.sendTripleFifteen(StringDecoder.decode("shwo"), activity.source.name, monthlyCardList.cardType)
            Logger.log(StringDecoder.decode("xaipvCyAVhitt-drsci"), StringDecoder.decode("mio iu:ofotinip dsy") + index)
            // Only the icon is chosen here. The colour scheme below uses its own when, whose third
            // branch compares against a different encoded value than the third icon branch.
            when (monthlyCardList.cardType) {
                StringDecoder.decode("n_csyu_rdkw_weeraeel") -> activity.cardIcon?.setImageResource(R.mipmap.sox)
                StringDecoder.decode("loa_cmdhru_yrutnxly") -> activity.cardIcon?.setImageResource(R.mipmap.ss2)
                StringDecoder.decode("sedkp_werau_ylrce") -> activity.cardIcon?.setImageResource(R.mipmap.soq)
                else -> activity.cardIcon?.setImageResource(R.mipmap.ss1)
            }

            // delay is cancellable, so cancelling the coroutine at either pause leaves the screen
            // partly updated.
            delay(100)
            // This is the amount of the first "coin" item in totalGet, or 0 when none exists. It
            // is shown below with the unit suffix chosen per card.
            val payCoin = monthlyCardList.totalGet.firstOrNull { it.itemType == "coin" }?.itemAmount ?: 0

            activity.extraRewardText?.text = monthlyCardList.extraRewardAmount.toString()
            activity.instantRewardText?.text = monthlyCardList.instantRewardAmount.toString()
            activity.instantRewardSubText?.text = monthlyCardList.instantRewardAmount.toString()

            val areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            // The tip shows only for a purchased card while the app's notifications are turned
            // off.
            activity.notificationTip?.setVisibleOrGone(!areNotificationsEnabled && monthlyCardList.isPurchased)

            // Every branch of the when, including else, assigns all four values, so the vals are
            // definitely assigned before use.
            var coinUnit = ""
            val unitLabel: String
            val descColorInt: Int
            val descDrawable: Int
            when (monthlyCardList.cardType) {
                StringDecoder.decode("n_csyu_rdkw_weeraeel") -> {
                    coinUnit = StringDecoder.decode("+ottiusf")
                    unitLabel = UiHelper.getString(R.string.jay)
                    activity.priceText?.setTextColor(activity.getColor(R.color.cw_))
                    activity.priceBlock?.setBackgroundResource(R.drawable.bzn)
                    ViewUtils.applyGradient(activity.gradientTitle, R.color.cyp, R.color.cze)
                    activity.coinAmountText?.setTextColor(UiHelper.getColor(R.color.c0l))
                    activity.contentBackground?.setBackgroundResource(R.drawable.bgl)
                    descColorInt = UiHelper.getColor(R.color.cxt)
                    descDrawable = R.mipmap.som

                }

                StringDecoder.decode("loa_cmdhru_yrutnxly") -> {
                    coinUnit = StringDecoder.decode("++rtassefoc dtrfuei")
                    unitLabel = UiHelper.getString(R.string.j7t)
                    activity.priceText?.setTextColor(activity.getColor(R.color.crg))
                    activity.priceBlock?.setBackgroundResource(R.drawable.bzt)
                    ViewUtils.applyGradient(activity.gradientTitle, R.color.cyu, R.color.cv5)
                    activity.coinAmountText?.setTextColor(UiHelper.getColor(R.color.cw3))
                    activity.contentBackground?.setBackgroundResource(R.drawable.bga)
                    descColorInt = UiHelper.getColor(R.color.cki)
                    descDrawable = R.mipmap.sor
                }

                StringDecoder.decode("snrodheclm_t_puyra") -> {
                    coinUnit = StringDecoder.decode("+ottiusf")
                    unitLabel = UiHelper.getString(R.string.j7t)
                    activity.priceText?.setTextColor(activity.getColor(R.color.cx8))
                    activity.priceBlock?.setBackgroundResource(R.drawable.bzm)
                    ViewUtils.applyGradient(activity.gradientTitle, R.color.cu7, R.color.czc)
                    activity.coinAmountText?.setTextColor(UiHelper.getColor(R.color.czn))
                    activity.contentBackground?.setBackgroundResource(R.drawable.bgf)
                    descColorInt = UiHelper.getColor(R.color.cx3)
                    descDrawable = R.mipmap.sot
                }

                else -> {
                    coinUnit = StringDecoder.decode("+ottiusf")
                    unitLabel = UiHelper.getString(R.string.jay)
                    activity.priceText?.setTextColor(activity.getColor(R.color.crz))
                    activity.priceBlock?.setBackgroundResource(R.drawable.bzg)
                    ViewUtils.applyGradient(activity.gradientTitle, R.color.c0n, R.color.cxj)
                    activity.coinAmountText?.setTextColor(UiHelper.getColor(R.color.c0a))
                    activity.contentBackground?.setBackgroundResource(R.drawable.bgh)
                    descColorInt = UiHelper.getColor(R.color.ck7)
                    descDrawable = R.mipmap.sok
                }
            }
            // For example, a payCoin of 300 becomes "300" followed by the branch's decoded suffix.
            activity.coinAmountText?.text = payCoin.toString() + coinUnit
            activity.rewardBackgroundFirst?.setBackgroundResource(descDrawable)
            activity.rewardBackgroundSecond?.setBackgroundResource(descDrawable)
            activity.descTextFirst?.setTextColor(descColorInt)
            activity.descTextSecond?.setTextColor(descColorInt)
            activity.descTextThird?.setTextColor(descColorInt)

            activity.unitText?.text = unitLabel

            delay(100)

            // The adapter's items list is mutated in place, cleared then refilled, so
            // notifyDataSetChanged is needed for the banner to redraw. Coin items are left out
            // because the coin total already has its own text.
            activity.listAdapter.setCard(monthlyCardList)
            activity.bannerTotalAdapter.items.clear()
            activity.bannerTotalAdapter.items.addAll(monthlyCardList.totalGet.filter { it.itemType != "coin" })
            activity.bannerTotalAdapter.cardType = monthlyCardList.cardType.orEmpty()
            activity.bannerTotalAdapter.notifyDataSetChanged()

            val currentLocalProduct = activity.coinProductsData?.coinProducts?.firstOrNull {
                monthlyCardList.cardType == it.cardType
            }
            // Without a product whose cardType matches, the step stops here, and the price,
            // original price, button alpha and discount views keep whatever the previous card set.
            if (currentLocalProduct == null) {
                Logger.log(StringDecoder.decode("xaipvCyAVhitt-drsci"), StringDecoder.decode("vuitpl docu pnrl"))
                return
            }

            // skuPrice wins when it is non-null. Otherwise the symbol and amount are joined, so
            // "$" and 9.99 give "$9.99".
            activity.priceText?.text = currentLocalProduct.skuPrice ?: "${currentLocalProduct.unitSymbol}${currentLocalProduct.originPayAmount}"
            activity.originalPrice?.text = currentLocalProduct.formatDiscountAmountText()

            // A new-user weekly card that is purchased, or opened as a repurchase, gets a dimmed
            // button, a hidden original price and fixed text in place of the price. Every other
            // card restores the full alpha and the original price.
            if ((activity.isRepurchase || monthlyCardList.isPurchased) && monthlyCardList.cardType == "new_user_weekly_card") {
                activity.purchaseButton?.alpha = 0.5f
                activity.originalPrice?.hide()
                activity.priceText?.text = UiHelper.getString(if (monthlyCardList.isPurchased) R.string.j4z else R.string.jbd)
            } else {
                activity.originalPrice?.show()
                activity.purchaseButton?.alpha = 1f
            }

            // A purchased card always shows the fixed purchased text, whatever discount the
            // product carries.
            if (monthlyCardList.isPurchased) {
                activity.discountText?.text = UiHelper.getString(R.string.j6j)
            } else if (!currentLocalProduct.discountPercent.isNullOrEmpty()) {
                // The value shown is the remaining share as a percent. For example,
                // discountPercent "0.25" gives (1 − 0.25) × 100 = 75, then the decoded suffix.
                activity.discountText?.text = "${((1 - (currentLocalProduct.discountPercent?.toFloat() ?: .5f)) * 100).toInt()}${StringDecoder.decode("%FOF ")}"
            }
            // When the card is unpurchased and has no discount, the label is hidden, so any older
            // text it still holds is not visible.
            activity.discountText?.setVisibleOrGone(monthlyCardList.isPurchased || !currentLocalProduct.discountPercent.isNullOrEmpty())
        }
    }


}
