/*
 * Builds the call dialog and fills its call-info hints. createCallDialog inflates the layout and
 * fills the nickname, level, call ID and avatar, then wires the accept and reject buttons. For
 * interviewee users it also passes the rate and emoji hints to bindCallInfo. bindCallInfo checks a
 * stored preference and then either hides the hints or launches CallInfoBinder on the main
 * dispatcher in the activity's lifecycle scope. One ObjectAnimator holder is shared between the
 * loading image's detach listener and the observer handed to bindCallInfo as its callback.
 */
package app.live.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.core4.DensityUtils
import app.core4.DialogFactory
import app.core4.LevelIcons
import app.core4.Logger
import app.dispatch2.AppUtils as DispatchAppUtils
import app.image5.ImageLoader
import app.ui12.ViewAndNetUtil
import app.ui14.RtlDialog
import app.util8.AppUtils
import app.messaging2.ViewFlags
import com.prirerex.lib.images.ImageResources
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlin.jvm.internal.Ref

fun bindCallInfo(
    fragment: FragmentActivity?,
    callExtra: CallExtraInfo?,
    currency: String?,
    labelRateHint: TextView,
    emojiHint: TextView,
    dialog: Dialog?,
    onReady: Function1<ViewFlags?, Unit>?
) {
    // Preconditions are a non-empty currency and a non-null activity; failing either falls through
    // to the log and the onReady(null) at the end, so the callback still hears back once.
    if (currency != null && !StringUtils.StringUtils.isEmpty(currency) && fragment != null) {
        val prefs = StringDecoder.StringDecoder.preferences(StringDecoder.StringDecoder.decode("apupi_"), StringDecoder.StringDecoder.decode("fmlin_c_laungnico"))
        // The flag defaults to true, so a missing preference counts as enabled; only an explicit
        // false takes this branch.
        if (!prefs.getBoolean(StringDecoder.StringDecoder.decode("kmwygiopcrneo_niihecs__"), true)) {
            Logger.e(StringDecoder.StringDecoder.decode("gnllIoCtfae"), StringDecoder.StringDecoder.decode("slh Esfbaelwoane"))
            // INVISIBLE rather than GONE keeps the hints' space in the layout, so the dialog does
            // not reflow.
            labelRateHint.visibility = View.INVISIBLE
            emojiHint.visibility = View.INVISIBLE
            onReady?.invoke(null)
            return
        }
        val errLog = Logger
        val msg = StringBuilder().append(StringDecoder.StringDecoder.decode("cdI=aenhln")).append(currency).append(StringDecoder.StringDecoder.decode(",PsMip=n creeie")).append(callExtra?.speciePerMin).toString()
        errLog.e(StringDecoder.StringDecoder.decode("gnllIoCtfae"), msg)
        // When no lifecycle owner is found, the binder never runs and onReady is not invoked on
        // this path.
        val lcOwner = AppUtils.findLifecycleOwner(fragment)
        if (lcOwner != null) {
            // lifecycle.coroutineScope is cancelled when the lifecycle is destroyed, so the binder
            // stops with the activity; Dispatchers.Main lets it touch the TextViews and dialog
            // directly.
            StringDecoder.CoroutineLauncher.launch(lcOwner.lifecycle.coroutineScope, kotlinx.coroutines.Dispatchers.Main,
                block = CallInfoBinder(currency, onReady, dialog, labelRateHint, callExtra, emojiHint))
        }
        return
    }
    Logger.e(StringDecoder.StringDecoder.decode("gnllIoCtfae"), StringDecoder.StringDecoder.decode("cdl a lnluhesinnI"))
    onReady?.invoke(null)
}

/**
 * Returns the configured dialog; the two callbacks are handed, together with the dialog, to the
 * accept and reject listeners.
 */
fun createCallDialog(
    fragment: FragmentActivity,
    userInfo: UserInfo?,
    speciePerMin: String?,
    extra: CallExtraInfo?,
    callId: String?,
    level: Int,
    gender: String?,
    onCallConfirm: Function0<Unit>?,
    onCancel: Function0<Unit>?,
    isPortrait: Boolean
): RtlDialog {
    val inflater = LayoutInflaterProvider.from(fragment)
    val view = inflater.inflate(R.layout.mfj, null as ViewGroup?)
    val marginPx = DensityUtils.dpToPx(fragment, 16.0f)
    // Orientation decides placement: portrait passes a fixed 336 dp value and puts the 16 dp
    // margin in the last slot, while landscape moves the margin to the first slot and passes -1
    // and 0 instead.
    val dialog = DialogFactory.createTopDialog(
        fragment,
        view,
        if (isPortrait) 0 else marginPx,
        false,
        if (isPortrait) ViewAndNetUtil.dpToPxFloat(336).toInt() else -1,
        if (isPortrait) marginPx else 0
    )
    // Outside taps do not cancel, so the dialog is closed through its buttons.
    dialog.setCanceledOnTouchOutside(false)
    val calleeAvatar = view.findViewById<ImageView>(R.id.dbl)
    val loadingFrame = view.findViewById<ImageView>(R.id.o_e)
    // Starts empty; the detach listener and the observer handed to bindCallInfo hold the same
    // reference, so an animator stored there by one is seen by the other.
    val loadingAnim = Ref.ObjectRef<ObjectAnimator?>()
    loadingFrame.addOnAttachStateChangeListener(AnimatorDetachCanceller(loadingAnim))
    ImageLoader.loadResourceScaled(fragment, loadingFrame, R.mipmap.lie, 0)
    ImageLoader.loadWithPlaceholder(fragment, calleeAvatar, userInfo?.avatarUrl, 0.0f, R.mipmap.st_, 0, false, false)
    val rateHint = view.findViewById<TextView>(R.id.hcs)
    val emojiHint = view.findViewById<TextView>(R.id.hcw)
    // Only interviewee users get the hints bound; for others the hints keep their layout defaults
    // and the loading image gets no observer.
    if (DispatchAppUtils.isCurrentUserInterviewee()) {
        bindCallInfo(fragment, extra, speciePerMin, rateHint, emojiHint, dialog, ImageAnimationObserver(fragment, loadingFrame, loadingAnim))
    }
    view.findViewById<TextView>(R.id.omx).setText(userInfo?.nickName)
    val levelView = view.findViewById<TextView>(R.id.dd6)
    levelView.setText(level.toString())
    // Two decoded markers are tested in order and the first match wins; if neither is found the
    // level view keeps its default background and gets no start icon.
    if (StringUtils.StringContains.contains(gender, StringDecoder.StringDecoder.decode("M"), false)) {
        levelView.setBackgroundResource(R.drawable.bv_)
        val drawable: Drawable? = ImageResources.getDrawable(fragment, R.mipmap.l4a)
        if (drawable != null) {
            // The relative start slot puts the icon on the left in LTR layouts and on the right in
            // RTL ones.
            levelView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
    } else if (StringUtils.StringContains.contains(gender, StringDecoder.StringDecoder.decode("F"), false)) {
        levelView.setBackgroundResource(R.drawable.bv4)
        val drawable: Drawable? = ImageResources.getDrawable(fragment, R.mipmap.l4f)
        if (drawable != null) {
            levelView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
    }
    view.findViewById<TextView>(R.id.oca).setText(callId)
    val levelIcon = view.findViewById<ImageView>(R.id.olh)
    // With no user info the level icon view is left as inflated.
    if (userInfo != null) {
        LevelIcons.loadLevelIcon(userInfo.level, levelIcon, userInfo.isAnchor)
    }
    val btnAccept = view.findViewById<ImageView>(R.id.d9d)
    btnAccept.setOnClickListener(DismissAndInvokeClickListener(btnAccept, dialog, onCallConfirm))
    val btnReject = view.findViewById<ImageView>(R.id.du5)
    btnReject.setOnClickListener(DismissAndInvokeOnceListener(btnReject, dialog, onCancel))
    return dialog
}
