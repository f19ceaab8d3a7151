/*
 * Holds a second floating sign-in entry popup, anchored right-bottom and not outside-touchable.
 * Its card info is loaded by loadDialogInfo, which is launched with the IO dispatcher on the
 * owner's lifecycle scope. The popup is built on the first getDialog call. The view must be a
 * ViewGroup and build must return a FloatPopup, or the casts throw. entryConfig turns enabled only
 * after cardInfo has been set.
 */
package app.vip.promotion

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.ui11.ActionClickListener
import com.prirerex.lite.vibe.app.internal.widget.SignInEnterView
import app.ui14.ViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import popup.FloatPopup
import popup.PopupBuilders
import popupstyle.PopupGravity
import popupstyle.PopupStyle
import popupview.PopupHandle
import api.activity.ActivityRedirectItem
import app.ui12.ViewAndNetUtil

class SignInDialogHolder(view: View, owner: LifecycleOwner) : ViewController(view, owner, true) {

    var cardInfo: ActivityRedirectItem? = null

    val enterViewLazy = lazy {
        SignInEnterView(activity)
    }

    val dialogLazy = lazy {
        (FloatPopup.Builder().apply {
            marginX = ViewAndNetUtil.dpToPxFloat(1)
            marginY = ViewAndNetUtil.dpToPxFloat(-87)
            layoutRes = 0
            contentView = enterViewLazy.value
            customContent = true
            gravity = PopupGravity.RIGHT_OR_BOTTOM
            applyGravity()
            snapToEdge = true
            style = PopupStyle.Normal
            applyStyle()
            PopupBuilders.setOnClick(this, ActionClickListener(this@SignInDialogHolder, 3))
            outsideTouchable = false
        }.build() as FloatPopup).attachTo(view as ViewGroup)
    }

    init {
        // Launched from init, so loading starts at construction and is cancelled when the owner's
        // lifecycle is destroyed.
        owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            loadDialogInfo(this@SignInDialogHolder)
        }
    }

    override fun onViewBound(view: View) = Unit

    override fun onDetached() = Unit

    /** Whether the sign-in entry has something to show: on once its card info has loaded. */
    class EntryConfig(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /**
     * Each call returns a fresh snapshot, so a value taken before cardInfo loads stays disabled.
     */
    fun entryConfig(): EntryConfig = EntryConfig(cardInfo != null)

    fun getDialog(): PopupHandle {
        return dialogLazy.value
    }
}
