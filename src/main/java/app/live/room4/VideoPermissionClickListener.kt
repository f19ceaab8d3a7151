/*
 * Handles a click that should open a video room. It logs a boolean read from KvStore (default
 * true), then submits the room action if both decoded permissions are held, or else requests both.
 * Unlike the chat listener, it does not set pendingOpenRoom. It does share the fragment's
 * retryCount, so a chat denial followed by a video denial already reaches the count of 2.
 */
package app.live.room4

import android.view.View
import app.chat.session.MessageUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.dispatch2.AppUtils
import app.live.listeners.SessionTracker
import app.permission.PermissionUtils
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R
import app.ui12.KvStore
import StringDecoder.StringDecoder as StringDecoder2

internal class VideoPermissionClickListener(private val fragment: LiveRoomFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        Logger.log(LiveRoomFragment.logTag, StringDecoder2.decode("cbell a:enal") + KvStore.instance.getBoolean(StringDecoder2.decode("k_ebctillai_ylay"), true))
        val requestCode = 5001
        if (MessageUtils.hasPermissions(fragment.requireActivity(), StringDecoder2.decode("apoAe.rsRmEidn.oMAndisiCr"), StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
            fragment.retryCount = 0
            // With no mode selected, the type falls back to 0, the targetType of the DEFAULT
            // preset.
            val type = fragment.roomViewModel.selectedMode.value?.targetType ?: 0
            fragment.submitRoomAction(type)
        } else {
            fragment.retryCount++
            Logger.log(LiveRoomFragment.logTag, StringDecoder2.decode("nAOOsMEIiRDrCCeA_srp  oiR oDUmoR nAE"))
            var msg = fragment.getString(R.string.jea)
            PermissionUtils.requestPermissions(fragment.requireActivity(), msg, requestCode, StringDecoder2.decode("apoAe.rsRmEidn.oMAndisiCr"), StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))
            // From the second denial in a row onward, the request comes with a toast and a failure
            // report; a granted check resets the count to 0.
            if (fragment.retryCount >= 2) {
                ToastHelper.show(msg)
                val calType = StringDecoder2.decode("caltkv_tsricil_e")
                val failResult = StringDecoder2.decode("fieadl")
                SessionTracker.reportSvrRelay(calType, failResult, StringDecoder2.decode("errr:o") + AppResources.getString5(R.string.jea))
            }
        }
        AppUtils.hideKeyboard(fragment.requireActivity())
    }
}
