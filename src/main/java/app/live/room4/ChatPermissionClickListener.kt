/*
 * Handles a click that should open a chat room. It first sets the fragment's pendingOpenRoom flag.
 * If the decoded permission is held, it submits the room action; otherwise it asks for the
 * permission. Each denial raises the fragment's retryCount, which the video listener shares, and
 * the keyboard is hidden on both paths.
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
import StringDecoder.StringDecoder as StringDecoder2

internal class ChatPermissionClickListener(private val fragment: LiveRoomFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.pendingOpenRoom = true
        val requestCode = 5003
        if (MessageUtils.hasPermissions(fragment.requireActivity(), StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
            // A granted check resets the denial count, so later denials count up from zero again.
            fragment.retryCount = 0
            // With no mode selected, the type falls back to 2, the targetType of the CHAT preset.
            val type = fragment.roomViewModel.selectedMode.value?.targetType ?: 2
            fragment.submitRoomAction(type)
        } else {
            fragment.retryCount++
            Logger.log(LiveRoomFragment.logTag, StringDecoder2.decode("nDpoReoUsOmCiAn DER_OisI r"))
            var msg = fragment.getString(R.string.jl0)
            PermissionUtils.requestPermissions(fragment.requireActivity(), msg, requestCode, StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))
            // The count starts at 0. A first denial makes it 1 and only re-requests; a second
            // makes it 2 and also shows a toast and reports the failure.
            if (fragment.retryCount >= 2) {
                ToastHelper.show(msg)
                val calType = StringDecoder2.decode("caltkv_tsricil_e")
                val failResult = StringDecoder2.decode("fieadl")
                SessionTracker.reportSvrRelay(calType, failResult, StringDecoder2.decode("errr:o") + AppResources.getString5(R.string.jl0))
            }
        }
        AppUtils.hideKeyboard(fragment.requireActivity())
    }
}
