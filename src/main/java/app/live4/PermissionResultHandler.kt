/*
 * Reacts to a room type status. A null status does nothing and a disabled one calls
 * showToast(false). An enabled status checks one permission: if it is granted, showToast(true)
 * runs; if not, the requester is marked visible, its position counter is raised, and the
 * permission is requested with the jl0 tip and request code 5003.
 */
package app.live4

import com.prirerex.lite.vibe.app.R
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import app.permission.PermissionUtils
import app.permission.PermissionUtils as PermissionChecker
import app.live4.WallToastHelper as PermissionRequester
import app.live.model2.RoomTypeStatus
import app.live.listeners.SessionTracker

/** Requests the permission when the status is enabled; after repeated requests shows a hint and reports it. */
internal class PermissionResultHandler(
    private val requester: PermissionRequester
) : (RoomTypeStatus?) -> Unit {
    override fun invoke(status: RoomTypeStatus?) {
        status ?: return
        if (status.isStatusEnabled()) {
            val fragment = requester.fragment
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this handler must only run while it is attached.
            if (PermissionChecker.hasPermissions(fragment.requireActivity(), StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
                requester.showToast(true)
            } else {
                requester.visible = true
                // position counts requests across calls on the same requester. Starting from 0,
                // the first request makes it 1; the second makes it 2 and triggers the block
                // below.
                requester.position++
                Logger.log(StringDecoder.decode("LPratWalryaevltetriS"), StringDecoder.decode("nDpoReoUsOmCiAn DER_OisI r"))
                val tip = fragment.getString(R.string.jl0)
                PermissionUtils.requestPermissions(
                    fragment.requireActivity(),
                    tip,
                    5003,
                    StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                )
                // From the second request on, the tip is also shown as a toast and the failure is
                // reported with the same string resource.
                if (requester.position >= 2) {
                    ToastHelper.showText(tip)
                    SessionTracker.reportSvrRelay(
                        StringDecoder.decode("caltkv_tsricil_e"),
                        StringDecoder.decode("fieadl"),
                        StringDecoder.decode("errr:o") + AppResources.getString(R.string.jl0)
                    )
                }
            }
        } else {
            requester.showToast(false)
        }
    }
}
