/*
 * Reacts to a room status result by opening the fragment's pay dialog, asking for a runtime
 * permission first when needed. A null status does nothing. A disabled status opens the dialog
 * with false. An enabled status opens it with true only once the permission is held. The attempt
 * count lives on the fragment, so it carries across calls.
 */
package app.live4

import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.chat.session.MessageUtils
import StringDecoder.StringDecoder
import app.live.model2.RoomTypeStatus
import app.permission.PermissionUtils
import app.live.listeners.SessionTracker as appropos
import com.prirerex.lite.vibe.app.R

class CallPermissionHandler(private val handler: PartyWallFragment) :
    (RoomTypeStatus?) -> Unit {
    override fun invoke(bean: RoomTypeStatus?) {
        bean?.apply {
            if (this.isStatusEnabled()) {
                handler.activity?.apply {
                    if (MessageUtils.hasPermissions(this,
                            StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
                        handler.showFunctionPayDialog(true)
                    } else {
                        handler.loadedCount += 1
                        Logger.log(StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.decode("nDpoReoUsOmCiAn DER_OisI r"))
                        val msg = handler.getString(R.string.jl0)
                        PermissionUtils.requestPermissions(
                           this, msg,
                            5003, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                        )
                        // From the second pass without the permission (loadedCount going from 1 to
                        // 2), the request is followed by a toast and a failure report.
                        if (handler.loadedCount >= 2) {
                            ToastHelper.show(msg)
                            appropos.reportSvrRelay(StringDecoder.decode("caltkv_tsricil_e"),
                                StringDecoder.decode("fieadl"), StringDecoder.decode("errr:o") + AppResources.getString(
                                    R.string.jl0))
                        }
                    }

                }

            } else {
                handler.showFunctionPayDialog(false)
            }
        }
    }

}
