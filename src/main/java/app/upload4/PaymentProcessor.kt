/*
 * Creates a VIP order on the server for one purchase attempt and reports the outcome to a
 * PurchaseViewModel and to analytics. process() gathers the session value, a listener token, the
 * SDK platform config and device checks, then calls VipApi.createVipOrder. On success it stamps
 * country and payValue onto the returned ServiceOrderInfo and publishes it to viewModel.orderInfo.
 * On failure it publishes a status and message pair to viewModel.orderStatus. Each path, including
 * a thrown exception, ends with one analytics event carrying the elapsed seconds, and because
 * LiveData is written through value, the calling coroutine must run on the main thread.
 */
package app.upload4

import androidx.lifecycle.MutableLiveData
import api.gson.ServiceFactory
import app.api3.VipApi
import app.calltask.SessionConfig
import app.config15.Listener
import app.core4.Logger as LogModule
import app.event2.EventBus
import app.live.room2.ChatPreferences
import app.service.ServiceLocator
import app.message2.AnalyticsTracker
import app.model.data.UnknownError
import app.sdk.SdkController
import app.settings4.DefaultStrings
import app.user3.UserManager
import app.util7.NetworkChecker
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Holds every input for a single order attempt; a null orderId is sent and tracked as an empty
 * string.
 */
internal class PaymentProcessor(
    private val orderId: String?,
    private val payChannel: String,
    private val userId: String,
    private val viewModel: PurchaseViewModel,
    private val deviceId: String,
    private val channelCode: String,
    private val payValue: String,
    private val extraInfo: String,
    private val scene: EventScene,
    private val product: Product,
    private val sourceTag: String,
    private val traceId: String
) {
    suspend fun process() {
        // Taken before any work, so cost_time covers token lookup, config and the network call;
        // for example, 1530 ms elapsed gives "1.53".
        val startTime = System.currentTimeMillis()
        // Resolved before the try block so both the failure branch and the catch block share the
        // same fallback text.
        val unknowErrorMsg = UiHelper.getString4(R.string.qxy)
        
        try {
            // 关键日志
            val sessionId = SessionConfig.effectiveValue()
            LogModule.log("PoeVyiMlewad", "da=r-t pdiqyegaUt$orderId,=pyoramF${sessionId}")
            val token = ServiceLocator.get(Listener::class.java).getResult()
            // The SDK is enabled for any channel except "gp", and apply sets this before
            // getPlatformConfig reads the controller on the next lines.
            val SdkIsEnabled = payChannel != "gp"
            val sdkController = SdkController().apply {
                enabled = SdkIsEnabled
            }

            // The pair's first and second values fill the second and fourth createVipOrder
            // arguments.
            val sdkConfig = sdkController.getPlatformConfig()
            val api = ServiceFactory.getService(VipApi::class.java, true, true)
            val result = api.createVipOrder(
                userId,
                sdkConfig.first,
                viewModel.phoneNumberLazy.value,
                sdkConfig.second,
                deviceId,
                UserManager.instance.getToken(),
                sessionId,
                orderId.orEmpty(),
                true,
                NetworkChecker.hasSimCard(),
                NetworkChecker.isRooted(),
                NetworkChecker.hasVpnInterface(),
                token,
                channelCode,
                payValue,
                DefaultStrings.defaultValue,
                extraInfo, 
                scene.name
            )
            if (result.isSuccess) {
                LogModule.log("PoeVyiMlewad", "g eserepctsauisd revrecon ")

                // Country is written only when the key is non-empty and is lowercased with the
                // default locale; if data were null here, the !! throw lands in the catch block
                // and is reported as status -1.
                val country = UserManager.getCurrentUserKey()
                if (country.isNotEmpty()) {
                    result.data!!.apply {
                        this.country = country.lowercase(Locale.getDefault())
                    }
                }
                // The server's payValue is replaced by the value this attempt was created with,
                // before observers see the order.
                result.data!!.apply {
                    this.payValue = this@PaymentProcessor.payValue
                }
                (viewModel.orderInfo as MutableLiveData<ServiceOrderInfo?>).value = result.data
                // Posted after orderInfo is set, so subscribers reacting to the event can read the
                // new order.
                EventBus.post(UnknownError())
                
                val consumed = ((System.currentTimeMillis() - startTime) / 1000f).toString()
                AnalyticsTracker.track(
                    "pa_gayep",
                    "p_occd_tuesayrep_rag_eaer",
                    scene.name,
                    product.getFromCache().toString(),
                    orderId.orEmpty(),
                    result.data!!.mOderId.orEmpty(),
                    payChannel = payValue,
                    from = "tyeivpp_",
                    recommendSource = sourceTag,
                    traceId = traceId,
                    playPip = ChatPreferences.PipLiveController.active.toString(),
                    cost_time = consumed
                )
            } else {
                val consumed = ((System.currentTimeMillis() - startTime) / 1000f).toString()
                AnalyticsTracker.track(
                    "pa_gayep",
                    "p_oierae_gearrl_ap_ceaftyd",
                    scene.name,
                    product.getFromCache().toString(),
                    orderId.orEmpty(),
                    result.data?.mOderId.orEmpty(),
                    error_msg = result.msg,
                    payChannel = payValue,
                    from = "tyeivpp_",
                    recommendSource = sourceTag,
                    traceId = traceId,
                    playPip = ChatPreferences.PipLiveController.active.toString(),
                    cost_time = consumed
                )
                // Uses the server status and falls back to the unknown-error text when msg is
                // null.
                viewModel.orderStatus.value = Pair(result.status, result.msg ?: unknowErrorMsg)
                LogModule.log("PoeVyiMlewad", "g enpae tfied arvrlioer")
            }

        } catch (e: Exception) {
            LogModule.log("PoeVyiMlewad", "g etroeerieenre tp v napcxiod" + e)

            // Cancellation skips the UI update but is still logged and tracked, and because
            // nothing is rethrown, process() returns normally afterwards.
            if (e !is CancellationException) {
                viewModel.orderStatus.value = Pair(-1, unknowErrorMsg)
            }

            val consumed = ((System.currentTimeMillis() - startTime) / 1000f).toString()
            // Unlike the failure branch, no server order id is sent, and the error text is the
            // exception's string behind a fixed prefix.
            AnalyticsTracker.track(
                "pa_gayep",
                "p_oierae_gearrl_ap_ceaftyd",
                scene.name,
                product.getFromCache().toString(),
                orderId.orEmpty(),
                error_msg = "vre_proid_" + e,
                payChannel = payValue,
                from = "tyeivpp_",
                recommendSource = sourceTag,
                traceId = traceId,
                playPip = ChatPreferences.PipLiveController.active.toString(),
                cost_time = consumed
            )
        }
    }
}
