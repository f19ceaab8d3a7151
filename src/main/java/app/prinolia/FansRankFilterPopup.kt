/*
 * Shows a one-item popup under a tapped view and, after the user confirms, switches a rank setting
 * on the server. The activity's hasExtraFlag picks the item's label and icon, the dialog message
 * and the value sent. The request runs in the activity's view model scope. Only a successful
 * response inverts the flag and closes the popup.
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
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.dialog.internal.DialogPresenter

/**
 * An instance can be used directly as a (View) -> Unit callback, and every invocation builds a new
 * popup.
 */
class FansRankFilterPopup(private val activity: UserTopFansRankActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Inflating with a null root means the layout's root params are ignored, which is the lint
        // warning suppressed here.
        @SuppressLint("InflateParams")
        val contentView = LayoutInflaterProvider.inflaterFor(activity).inflate(R.layout.sg7, null)
        val tv = contentView.findViewById<TextView>(R.id.hk4)
        // The label and the icon below use the same flag test, so they always show as a matching
        // pair.
        tv.text = AppResources.getString5(if (activity.hasExtraFlag) R.string.jju else R.string.ji6)
        tv.setCompoundDrawablesWithIntrinsicBounds(if (activity.hasExtraFlag) R.mipmap.l6a else R.mipmap.l6f, 0,
                                                   0, 0)
        // Outside-touchable plus focusable lets a tap outside the popup or the back key dismiss
        // it.
        val popupWindow = PopupWindow(contentView).apply {
            width = WRAP_CONTENT
            height = WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
        }
        popupWindow.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
        // The debounce keeps a rapid double tap from opening two confirmation dialogs.
        ClickUtils.setDebouncedClick(tv) {
            // The same flag chooses the message here and the "off"/"on" value sent, so with
            // hasExtraFlag true the request carries "off".
            ResourceMaintenance.showDialog(activity, if (activity.hasExtraFlag) AppResources.getString5(R.string.jez) else AppResources.getString5(R.string.jj2),
                                           AppResources.getString5(R.string.q8e),
                                           onYes = { _: Boolean ->
                val viewModel = activity.viewModel
                val loadOnFlows = ServiceFactory.getService(UserApi::class.java, true, true).switchRank(StringDecoder.decode
                ("to_napsf"), StringDecoder.decode(if (activity.hasExtraFlag) "off" else "on")).wrapFlowWithBuffer()
                loadOnFlows.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
                loadOnFlows.successEvents.observe(null) {
                    // The flag is flipped only on success, so the next popup shows the opposite
                    // label, while a failed request leaves it untouched.
                    activity.hasExtraFlag = !activity.hasExtraFlag
                    popupWindow.dismiss()
                }
                DialogPresenter.completeFlow(loadOnFlows)
            })
        }
    }
}
