package app.profile

import ComposeTypes.LazyValue
import StringDecoder.StringDecoder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.core4.ErrorLogger
import app.ui.listener.ClickDispatcher
import app.ui12.ViewAndNetUtil
import app.ui14.ViewController
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import popup.FloatPopup
import popup.PopupBuilders
import popupstyle.PopupStyle
import popupstyle.PopupGravity

class ProfileBannerView(
    view: View,
    binding: LifecycleOwner
) : ViewController(view, binding, true) {

    @JvmField
    var userInfo: UserInfo? = null

    /**
     * Evaluating this value builds the action and shows it at once; view must be a ViewGroup
     * or the cast throws.
     */
    @JvmField
    val contentHolder =
        LazyValue {
            val builder = FloatPopup.Builder()

            // Offsets of -2dp and -40dp, converted to pixels
            val startMargin = ViewAndNetUtil.dpToPxFloat(-2)
            val endMargin = ViewAndNetUtil.dpToPxFloat(-40)

            builder.marginX = startMargin
            builder.marginY = endMargin
            builder.contentView = null
            builder.layoutRes = R.layout.s9b
            builder.customContent = true
            builder.gravity = PopupGravity.RIGHT_OR_TOP
            // Runs after gravity is assigned, just as applyStyle runs after style.
            builder.applyGravity()
            builder.snapToEdge = true
            builder.style = PopupStyle.Normal
            builder.applyStyle()

            // The click dispatcher is attached to the builder before build(), passing this view
            // and 4.
            PopupBuilders.setOnClick(
                builder,
                ClickDispatcher(this@ProfileBannerView, 4)
            )
            builder.outsideTouchable = false
            (builder.build() as FloatPopup).attachTo(view as ViewGroup)
        }


    override fun onAttached() {

    }

    /**
     * Only detachment is logged; attach and bind do nothing.
     */
    override fun onDetached() {
        ErrorLogger.logEvent(
            StringDecoder.decode("ISelanotrrcrptaetmnnoliEetCe"),
            StringDecoder.decode("oynertDos")
        )
    }

    override fun onViewBound(view: View) {

    }

}
