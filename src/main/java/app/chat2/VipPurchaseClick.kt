/*
 * Buy button handler for VipCardActivity. It looks up the card at the current index, blocks
 * repurchase of the literal new-user weekly card, matches the card to a coin product by cardType,
 * and starts payment through the activity's purchaseViewModel. Each path sends purchase or click
 * events tagged with the entry type and sourceId.
 */
package app.chat2

import android.view.View
import app.core4.Logger
import app.core4.ToastHelper
import app.message2.AnalyticsTracker
import app.svga.CommonUtils
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import StringDecoder.StringDecoder

class VipPurchaseClick(private val activity: VipCardActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val entryType: String = activity.entryType.name
        val sourceId = activity.sourceId
        AnalyticsTracker.sendPurchaseEvent(
            StringDecoder.decode("podwyiwan_"),
            StringDecoder.decode("poa_wccdnwi_ylik"),
            entryType,
            buy_result = StringDecoder.decode("tyeivpp_"),
            source_id = sourceId,
            scene = StringDecoder.decode("vi_gapep"),
        )
        val monthlyCardList = activity.cardModel?.monthlyCardList
        // The lookup gives null when there is no card model or list. An index outside the list
        // range is not checked here.
        val currentVipProduct: MonthlyCardList? = monthlyCardList?.get(activity.currentIndex)
        // For this card type, a card that is already purchased or marked for repurchase never
        // reaches payment. Only the isPurchased case shows the toast.
        if (currentVipProduct != null
            && (currentVipProduct.isPurchased || activity.isRepurchase)
            && currentVipProduct.cardType == "new_user_weekly_card"
        ) {
            AnalyticsTracker.sendPurchaseEvent(
                StringDecoder.decode("podwyiwan_"),
                StringDecoder.decode("po__lr_ocykdwrranciiew"),
                entryType,
                page = StringDecoder.decode("nwaouby_olt_l"),
                buy_result = StringDecoder.decode("tyeivpp_"),
                source_id = activity.sourceId,
                scene = StringDecoder.decode("vi_gapep"),
            )
            if (currentVipProduct.isPurchased) {
                ToastHelper.showToast(UiHelper.getString(R.string.j70))
            }
        } else {
            val coinProductsModel = activity.coinProductsData
            val product = if (currentVipProduct != null) {
                // Takes the first coin product whose cardType equals the selected card's cardType.
                // With no selected card, there is no product.
                coinProductsModel?.coinProducts?.firstOrNull { it.cardType == currentVipProduct.cardType }
            } else {
                null
            }
            val clickType = StringDecoder.decode("cotunnei")
            val vipCardType = product?.cardType
            val vipProduct = vipCardType ?: StringDecoder.decode("")
            AnalyticsTracker.sendClickEvent(clickType, entryType, vipProduct)
            // With no matching product, a failure event is sent and payment is not started.
            if (product == null) {
                AnalyticsTracker.sendPurchaseEvent(
                    StringDecoder.decode("podwyiwan_"),
                    StringDecoder.decode("po__lr_ocykdwrranciiew"),
                    entryType,
                    page = StringDecoder.decode("eolrluoncp_d_rrtru"),
                    buy_result = StringDecoder.decode("tyeivpp_"),
                    source_id = activity.sourceId,
                    scene = StringDecoder.decode("vi_gapep"),
                )
            } else {
                CommonUtils.refreshUserInfo()
                Logger.i(
                    StringDecoder.decode("xaipvCyAVhitt-drsci"),
                    StringDecoder.decode("pitc  dodur") + product.productId + StringDecoder.decode(" ydacrt e  p") + product.cardType
                )
                // A missing productId or products model falls back to a decoded default or an
                // empty CoinProductsData, so the payment params are always non-null.
                activity.purchaseViewModel.startPayment(
                    activity,
                    PaymentParamModel(
                        activity.sourceId,
                        product.productId ?: StringDecoder.decode(""),
                        productsData = coinProductsModel ?: CoinProductsData(),
                        payScene = activity.entryType,
                        productType = StringDecoder.decode("tyeivpp_"),
                        wType = StringDecoder.decode("vi_gapep")
                    )
                )
            }
        }
    }
}
