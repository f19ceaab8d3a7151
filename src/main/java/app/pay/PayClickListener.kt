/*
 * Drives the coin pay button. PayClickListener disables the clicked view, runs placeOrder, and
 * posts PayClickRestore to make the view clickable again 600 ms later. placeOrder either opens the
 * trader sheet or validates the selected method and starts an order through the activity's view
 * model. The trader sheet opens when extra methods are shown and the selected method has type
 * "trader". Validation checks a required preset account and the view model's create-order
 * throttle. If either check fails, a toast is shown and an error event with a JSON payload is
 * logged instead of ordering.
 */
package app.pay

import app.core.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import app.account.phonebind.CoinPayActivity
import app.analytics4.EventBuilder
import app.billing7.PayManager
import app.analytics4.EventChain as PremiumBuilder
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.dispatch2.ImageCaptureUtils
import app.message2.AnalyticsTracker
import app.payment.ui.TraderSheetFragment
import app.live.room2.PipLiveController
import app.flow.AppScope
import app.ui12.ViewAndNetUtil
import app.pay.TimestampPayload as IntervalErrorJson
import kotlin.jvm.internal.Ref
import com.prirerex.lite.vibe.app.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import log.api.Analytics

/**
 * clickedView is the button that gets disabled, and self is the activity whose state supplies the
 * order.
 */
internal class PayClickListener(
    private val clickedView: TextView,
    private val self: CoinPayActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Clearing clickable first means taps during the 600 ms window are not delivered as
        // clicks, so one tap places at most one order.
        clickedView.isClickable = false
        placeOrder(self)

        // re-enable the button after a short delay
        clickedView.postDelayed(PayClickRestore(clickedView), 600L)
    }
}

/**
 * The pay button's work without its click guard: opens the trader sheet for a trader method, else
 * validates and creates the order. PayClickListener runs it between disabling and restoring the
 * button; CoinPayActivity.createOrder2 (the retain dialog's retry) runs it directly.
 */
internal fun placeOrder(self: CoinPayActivity) {
        val activity = self

        // The trader branch needs showExtraMethod. An out-of-range selectedIndex yields null; for
        // example, index 3 with 3 methods falls through to the order path.
        val method = if (activity.showExtraMethod) {
            val index = activity.payMethodAdapter.selectedIndex
            if (activity.payMethodAdapter.payMethods.size > index) activity.payMethodAdapter.payMethods[index] else null
        } else {
            null
        }
        if (method?.type == "trader") {
            // paymentParams must be non-null. Its display coins go into the sheet's arguments
            // under the decoded key.
            val coins = activity.paymentParams!!.findDisplayCoins()
            val dialog = TraderSheetFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder2.decode("aoaimd_gndr"), coins)
            dialog.arguments = bundle
            // traders keeps its default when the activity has none.
            if (activity.traderInfos.isNotEmpty()) {
                dialog.traders = activity.traderInfos
            }
            dialog.show(activity.supportFragmentManager, StringDecoder2.decode("RBeehrttleSmeetosol"))
            AnalyticsTracker.trackPopupClicked(StringDecoder2.decode("ccikl"), StringDecoder2.decode("reeelsrl"))
        } else {
            // Each putAndGet call returns the key that the next step writes under. The last key
            // receives whether the repository has a SKU for the products.
            val eventParams = EventBuilder(StringDecoder2.decode("aaiky_npstc_ou"))
            val skuKey = ImageCaptureUtils.putAndGetLocalized("creaetore_rd", eventParams, StringDecoder2.decode("soinbcaut_"), "has_sku")
            val nextKey = PremiumBuilder.putAndGetNext(PayManager.sdkReady, eventParams, skuKey, "hsgap_")
            eventParams.putParam(nextKey, activity.viewModel.getRepository().hasSku(activity.paymentParams!!.productsData).toString())
            Analytics.trackInAppEventMeUndPipGpPopup(eventParams, false, 3)
            Logger.d(StringDecoder2.decode("dnteyAPvcmyti-qtai"), StringDecoder2.decode("cdOerraeetr"))

            // Unlike the trader check, this lookup ignores showExtraMethod. With no valid
            // selection nothing further happens, not even an error event.
            val payMethods = activity.payMethodAdapter.payMethods
            val selectedIndex = activity.payMethodAdapter.selectedIndex
            val payMethod = if (payMethods.size > selectedIndex) payMethods[selectedIndex] else null
            if (payMethod != null) {
                var contact: String = StringDecoder2.decode("")
                var invalidPhoneNumber = false
                val presetAccountModel = payMethod.presetAccountModel
                // Only a required preset account is checked. It passes when it starts with the
                // decoded prefix and has exactly 11 characters; for example, a 10-character
                // account is flagged.
                if (presetAccountModel != null && presetAccountModel.isRequired) {
                    contact = presetAccountModel.account
                    if (contact.startsWith(StringDecoder2.decode("03")) && contact.length == 11) {
                        // preset account has the expected form
                    } else {
                        invalidPhoneNumber = true
                    }
                }

                // canCreateOrder is asked even when the account already failed. When both checks
                // fail, the phone error decides both the payload and the toast.
                val canCreate = activity.viewModel.canCreateOrder(payMethod.value, payMethod.type)
                // This is the error event's payload. The account payload takes precedence over the
                // interval payload, and the decoded default is used when both checks pass.
                var temError = if (invalidPhoneNumber) {
                    ViewAndNetUtil.buildJson(AccountPayload(Ref.ObjectRef<String>().apply { element = contact }))
                } else if (!canCreate) {
                    ViewAndNetUtil.buildJson(IntervalErrorJson(activity))
                } else {
                    StringDecoder2.decode("")
                }

                if (invalidPhoneNumber) {
                    ToastHelper.show(activity.getString(R.string.jbm))
                } else if (!canCreate) {
                    val payConfig = UserConfigProvider.getConfig()?.clientPayConfig
                    // A missing config or interval shows 0 seconds in the message.
                    val intervalSec = payConfig?.createOrderInterval ?: 0
                    ToastHelper.show(AppResources.getFormattedString(R.string.j8u, intervalSec))
                }

                // The order path logs, sets startTime, shows the loading dialog, launches
                // AsyncCheckTask in the app scope, then dispatches to the VIP or the general order
                // call.
                if (!invalidPhoneNumber && canCreate) {
                    AnalyticsTracker.trackEvent(
                        StringDecoder2.decode("pa_gayep"), StringDecoder2.decode("p_ecytg_unaanopie"),
                        activity.paymentParams!!.payScene.name, activity.selectedProduct!!.fromCache.toString(),
                        null, null, null, payMethod.value, activity.trackingParams.currency,
                        activity.paymentParams!!.productType, null, null, activity.trackingParams.name, null, null,
                        activity.trackingParams.description, payMethod.type, null, null, null, null, null,
                        PipLiveController.active.toString(), null, 12479600
                    )
                    Analytics.trackInAppEventMeUndPipGpPopup(EventBuilder(StringDecoder2.decode("beiucc_hogeknt")), false, 3)
                    val product = activity.selectedProduct!!
                    val paymentMethod = payMethod.value
                    val htmlPath = payMethod.type
                    val rawContact = contact
                    // The dialog shown here is dismissed later by the order callbacks, such as
                    // OrderCreatedHandler and PayResultHandler.
                    activity.startTime = System.currentTimeMillis()
                    activity.loadingDialog!!.show()
                    CoroutineLauncher.launch(AppScope.scope, null, null, AsyncCheckTask(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
                    // type_vip goes through launchSimpleOrder without gift bag, act type, call
                    // channel or custom coins. Every other product type uses launchOrder.
                    if (activity.paymentParams!!.productType == "type_vip") {
                        Logger.d(StringDecoder2.decode("dnteyAPvcmyti-qtai"), StringDecoder2.decode("g etde preroreivn a") + product.id)
                        // productsData must be non-null in both branches because its reason is
                        // read.
                        activity.viewModel.launchSimpleOrder(product, activity.paymentParams!!.targetUid, paymentMethod, activity.paymentParams!!.productsData!!.reason, htmlPath, activity.trackingParams.description, activity.trackingParams.name, activity.paymentParams!!.payScene, rawContact)
                    } else {
                        Logger.d(StringDecoder2.decode("dnteyAPvcmyti-qtai"), StringDecoder2.decode("g daorre ncentireoe ") + product.id)
                        activity.viewModel.launchOrder(product, activity.paymentParams!!.targetUid, paymentMethod, activity.paymentParams!!.liveGiftBagType, activity.paymentParams!!.productsData!!.reason, htmlPath, activity.trackingParams.description, activity.trackingParams.name, activity.paymentParams!!.payActType, activity.paymentParams!!.payScene, activity.paymentParams!!.callChannelId, rawContact, activity.paymentParams!!.customCoins)
                    }
                    // Logged right after the order call, adding the target uid and both pay
                    // amounts.
                    AnalyticsTracker.trackEvent(
                        StringDecoder2.decode("pa_gayep"), StringDecoder2.decode("p_optya__errereegadca"),
                        activity.paymentParams!!.payScene.name, product.fromCache.toString(),
                        activity.paymentParams!!.targetUid, null, null, paymentMethod,
                        activity.trackingParams.currency, activity.paymentParams!!.productType,
                        activity.selectedProduct!!.originPayAmount, activity.selectedProduct!!.shortPayAmount,
                        activity.trackingParams.name, null, null, activity.trackingParams.description, htmlPath,
                        null, null, null, null, null, PipLiveController.active.toString(), null, 12476512
                    )
                } else {
                    // The failure event carries temError, so its payload shows which check failed.
                    AnalyticsTracker.trackEvent(
                        StringDecoder2.decode("pa_gayep"), StringDecoder2.decode("p_eynreegroautapcnroi__"),
                        activity.paymentParams!!.payScene.name, activity.selectedProduct!!.fromCache.toString(),
                        null, null, temError, payMethod.value, activity.trackingParams.currency,
                        activity.paymentParams!!.productType, null, null, activity.trackingParams.name, null, null,
                        activity.trackingParams.description, payMethod.type, null, null, null, null, null,
                        PipLiveController.active.toString(), null, 12479536
                    )
                }
            }
        }
}
