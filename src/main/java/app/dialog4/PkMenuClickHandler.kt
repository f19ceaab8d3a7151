/*
 * Handles a tap on a menu row. It looks up the tapped item in the dialog's adapter and compares
 * the item's name with localized string resources. The matching entry posts a sticky ParamBinding
 * event that carries a numeric code. Two entries stop with a toast when the dialog's settings view
 * model has video disabled. One entry also sends a request before it dismisses the dialog. The
 * last entry checks two permissions first, then either posts its event or builds and runs a titled
 * permission request.
 */
package app.dialog4

import android.view.View
import app.chat.session.MessageUtils
import app.core4.AppResources
import app.core4.ToastHelper
import app.event2.EventBus
import app.list.adapters.ProfileItemAdapter
import app.live.model2.ParamBinding
import app.message2.RequestSender
import app.permission.PermissionRequest
import app.permission.PermissionUtils
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.R

/**
 * Used as a (View, Int) -> Unit click callback, where position indexes the adapter's item list.
 */
class PkMenuClickHandler(private val dialog: LiveMenuFragment) : Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        // The cast throws if the adapter is not a ProfileItemAdapter, and a null item list leaves
        // _item null, so the tap does nothing.
        val _item =
            (dialog.adapter as ProfileItemAdapter).items?.get(position)
        _item?.let { item ->
            when {
                // Names are matched against resource strings at tap time, so matching follows the
                // current locale; the first matching branch wins and an unmatched name falls
                // through with no action.
                item.name == AppResources.getString5(R.string.jxo) -> {
                    EventBus.postSticky(ParamBinding(81940, null))
                }
                
                item.name == AppResources.getString5(R.string.jqi) -> {
                    // return@let leaves only the let block, which skips the event and the dismiss,
                    // so the dialog stays open with the toast shown.
                    if (!dialog.settingsViewModel.videoEnabled) {
                        ToastHelper.showToast(R.string.qzn)
                        return@let
                    }
                    // This is the only branch that passes the tapped view inside the event; the
                    // others pass null.
                    EventBus.postSticky(ParamBinding(81922, view))
                    dialog.dismiss()
                }
                
                item.name == AppResources.getString5(R.string.j7m) -> {
                    EventBus.postSticky(ParamBinding(81935, null))
                    // The request goes out after the event is posted and before the dialog is
                    // dismissed.
                    RequestSender.sendQuadTen(
                        StringDecoder2.decode("shwo"), StringDecoder2.decode("3"),
                        StringDecoder2.decode(""), StringDecoder2.decode("")
                    )
                    dialog.dismiss()
                }
                
                item.name == AppResources.getString5(R.string.j90) -> {
                    EventBus.postSticky(ParamBinding(81937, null))
                    dialog.dismiss()
                }
                
                item.name == AppResources.getString5(R.string.jkz) -> {
                    if (!dialog.settingsViewModel.videoEnabled) {
                        ToastHelper.showToast(R.string.qzn)
                        return@let
                    }
                    EventBus.postSticky(ParamBinding(81921, null))
                    dialog.dismiss()
                }
                
                item.name == AppResources.getString5(R.string.qjm) -> {
                    if(MessageUtils.hasPermissions(
                            dialog.requireActivity(),
                            StringDecoder2.decode("apoAe.rsRmEidn.oMAndisiCr"),
                            StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                        )) {
                        // With both permissions already granted, only the event is posted, and
                        // this branch never dismisses the dialog.
                        EventBus.postSticky(ParamBinding(81939, null))
                    } else {
                        // The title is read into a local first so that the apply block, where this
                        // is the builder, can assign it.
                        val title = dialog.getString(R.string.jea)
                        val request = PermissionRequest.Builder(
                            dialog, StringDecoder2.decode("apoAe.rsRmEidn.oMAndisiCr"),
                            StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
                        ).apply {
                            this.title = title
                        }.build()
                        PermissionUtils.executeRequest(request)
                    }
                }
            }
        }

    }
}
