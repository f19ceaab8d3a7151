/*
 * Handles a newly created service order for CoinPayActivity by storing its order id, closing the
 * loading dialog, and starting payment either through PayOrderCoroutine or through an
 * SdkController presenter, then optionally sending an Adjust event chosen by the app's package
 * name.
 */
package app.pay

import app.core.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder as StringDecoder2
import app.account.phonebind.CoinPayActivity
import app.analytics3.PackageMaps
import app.core4.Logger
import app.sdk.SdkController
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import android.text.TextUtils
import androidx.lifecycle.coroutineScope

/**
 * Acts as a function value, so it can be passed wherever a (ServiceOrderInfo) -> Unit callback is
 * expected.
 */
internal class OrderCreatedHandler(private val self: CoinPayActivity) : (ServiceOrderInfo) -> Unit {

    override fun invoke(info: ServiceOrderInfo) {
        val activity = self

        activity.trackingParams.imageUrl = info.mOderId ?: StringDecoder2.decode("")
        // loadingDialog must already be set when this runs, because the non-null assertion throws
        // otherwise.
        activity.loadingDialog!!.dismiss()
        Logger.d(StringDecoder2.decode("dnteyAPvcmyti-qtai"), StringDecoder2.decode("sytrp aat"))
        // Only the "gp" selection takes the coroutine path; any other selected type goes through
        // the SDK presenter.
        if (activity.payMethodAdapter.getSelectedType() == "gp") {
            // Runs PayOrderCoroutine on Dispatchers.IO within the activity lifecycle's coroutine
            // scope.
            CoroutineLauncher.launch(activity.lifecycle.coroutineScope, Dispatchers.IO, null, PayOrderCoroutine(activity, info, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)
        } else {
            val controller = SdkController()
            controller.enabled = true
            activity.paymentPresenter = controller.getSdkState()
            // The callback is attached before handleServiceOrder so the presenter can report back
            // to the activity.
            activity.paymentPresenter?.setCallback(activity)
            activity.handleServiceOrder(info)
        }
        // The source comes from SOCIAL_PACKAGES keyed by this app's package name, with a decoded
        // fallback when the package has no entry.
        val source = PackageMaps.SOCIAL_PACKAGES[DatingApplication.instance!!.packageName] ?: StringDecoder2.decode("")
        Logger.d(StringDecoder2.decode("de-r-preqyopatr"), StringDecoder2.decode("aeesuktrscnpueorcSdOretdjSsrcoer=oc sd Tseur") + source)
        // No Adjust event is tracked when the source is empty.
        if (!TextUtils.isEmpty(source)) {
            val event = AdjustEvent(source)
            Adjust.trackEvent(event)
        }
    }
}
