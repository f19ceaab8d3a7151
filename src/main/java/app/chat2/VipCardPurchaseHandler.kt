/*
 * Handler that receives a pair whose second value must be CoinProductsData. It logs and reports a
 * click event and stores the product data on the activity. If a purchase was waiting, it then runs
 * onVipCardLoaded on the main thread.
 */
package app.chat2

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import app.core4.Logger
import app.message2.AnalyticsTracker as BiLoggerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class VipCardPurchaseHandler(private val activity: VipCardActivity) : (Pair<*, *>) -> Unit {

    /**
     * The casts throw if the second value is anything other than CoinProductsData; the value is
     * cast once for the report and once to be stored.
     */
    override fun invoke(p1: Pair<*, *>) {
        Logger.i(StringDecoder2.decode("xaipvCyAVhitt-drsci"), StringDecoder2.decode("v iupscllse pcus"))

        // The report records pendingPurchase before the flag is cleared below.
        BiLoggerUtils.sendClickElementEvent(
            pageName = StringDecoder2.decode("podwyiwan_"),
            action = StringDecoder2.decode("poc_rc_upyudws_andoitw"),
            objSource = activity.source.name,
            objType = StringDecoder2.decode("tyeivpp_"),
            objID = activity.objId,
            scene = StringDecoder2.decode("vi_gapep"),
            putExtra = activity.pendingPurchase.toString(),
            alpha = (p1.second as CoinProductsData).payMethod(),

            )
        activity.coinProductsData = p1.second as CoinProductsData
        if (activity.pendingPurchase) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.onVipCardLoaded()
            }
        }
        // The flag is cleared in every case after the launch is queued, so only the first load
        // after a request triggers onVipCardLoaded.
        activity.pendingPurchase = false
    }
}
