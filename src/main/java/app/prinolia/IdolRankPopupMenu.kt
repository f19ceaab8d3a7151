/*
 * Shows a one-item popup under a tapped view and, after the user confirms, switches a rank setting
 * on the server. The activity's loading flag picks the item's label and icon, the dialog message
 * and the value sent. The request runs in the activity's view model scope. Only a successful
 * response inverts that flag and closes the popup.
 */
package app.prinolia

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import app.api3.UserApi
import app.banner3.RankViewModel2
import app.core4.AppResources
import app.core4.ClickUtils
import app.layout.CacheIndex as ResourceMaintenance
import app.media5.wrapFlowWithBuffer
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.dialog.internal.DialogPresenter

/**
 * An instance serves as a (View) -> Unit callback, and each call inflates and shows a fresh popup.
 */
class IdolRankPopupMenu(private val activity: UserTopIdolRankActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Inflating with a null root discards the layout's root params, so the lint check for that
        // is suppressed.
        @SuppressLint("InflateParams")
        val contentView = LayoutInflaterProvider.inflaterFor(activity).inflate(R.layout.sg7, null)
        val tv = contentView.findViewById<TextView>(R.id.hk4)
        // Label and icon share the same test on loading, so true always pairs one string with one
        // icon.
        tv.text = AppResources.getString5(if (activity.loading) R.string.jjz else R.string.jib)
        tv.setCompoundDrawablesWithIntrinsicBounds(if (activity.loading) R.mipmap.l6a else R.mipmap.l6f, 0, 0, 0)
        // Outside-touchable and focusable together let an outside tap or the back key close the
        // popup.
        val popupWindow = PopupWindow(contentView).apply {
            width = WRAP_CONTENT
            height = WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
        }
        popupWindow.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
        ClickUtils.setDebouncedClick(tv) {
            // With loading true, this message is shown and the request below sends the decoded
            // "off" value, otherwise "on".
            ResourceMaintenance.showDialog(activity, if (activity.loading) AppResources.getString5(R.string.jey) else activity.getString(R.string.jeu),
                                           AppResources.getString5(R.string.q8e),
                                           onYes = { _: Boolean ->
                val viewModel = activity.viewModel
                val loadOnFlows = ServiceFactory.getService(UserApi::class.java, true, true).switchRank(StringDecoder.decode
                ("to_odpli"), StringDecoder.decode(if (activity.loading) "off" else "on")).wrapFlowWithBuffer()
                loadOnFlows.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
                loadOnFlows.successEvents.observe(null) {
                    // Inverting only on success keeps the flag matching the server, so the next
                    // popup opens with the other label.
                    activity.loading = !activity.loading
                    popupWindow.dismiss()
                }
                DialogPresenter.completeFlow(loadOnFlows)
            })
        }
    }
}
