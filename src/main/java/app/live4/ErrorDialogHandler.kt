/*
 * Shows a centered dialog for an error, but only when the error's tag equals one fixed code; other
 * errors are ignored. ErrorDialogHandler is called as a function with an ErrorInfo. It needs the
 * fragment's live activity, inflates the dialog layout, writes the message with one stretch of it
 * colored, then wires the OK and close buttons and shows the dialog.
 */
package app.live4

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.ui12.ActivityHelper
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Dialogs as DialogFactory
import StringDecoder.StringDecoder
import finder.DialogViewFinder
import app.error.ErrorInfo
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DismissAfterCallbackLambda
import com.prirerex.lite.vibe.app.internal.dialog.DismissDialogLambda

internal class ErrorDialogHandler(
    private val fragment: PartyWallFragment
) : Function1<ErrorInfo, Unit> {
    override operator fun invoke(error: ErrorInfo) {
        val f = fragment
        if (error.tag == "4074") {
            val tip = error.message ?: StringDecoder.decode("")
            val isDy = PartyWallFragment.emptyIndex
            val activity = f.activity ?: return
            // Returns early when the fragment is detached or its activity is destroyed, so no
            // dialog is built for a screen that is going away.
            if (!f.isAdded || ActivityHelper.isDestroyed(activity)) return
            // Created before the dialog and given to the OK button's click handler together with
            // the window, so it runs only from that button.
            val commit = LimitStartPartyAction(activity)
            val centerDialog = LayoutInflaterProvider.from(activity).inflate(R.layout.mfh, null)
            val window = DialogFactory.showCenterDialog(activity, centerDialog)

            val textTip = DialogViewFinder.findView(window, false, false, centerDialog, R.id.hxp) as TextView
            val okBtn = centerDialog.findViewById<TextView>(R.id.ht5)
            val closeBtn = centerDialog.findViewById<ImageView>(R.id.o1c)

            textTip.text = tip
            val spannableBuilder = SpannableStringBuilder(textTip.text)
            val color = ForegroundColorSpan(AppResources.getResourceValue(R.color.cug))
            // The colored stretch runs from the first match of one marker up to, but not
            // including, the first match of another. For example, a start of 4 and an end of 10
            // colors characters 4 to 9.
            val spanStart = tip.indexOf(StringDecoder.decode("L.v"))
            val spanEnd = tip.indexOf(StringDecoder.decode("tkouol cn"))
            // The span is set only when both markers are found and the end is not before the
            // start; otherwise the plain message is shown.
            if (spanStart >= 0 && spanEnd >= spanStart) {
                spannableBuilder.setSpan(
                    color,
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textTip.text = spannableBuilder
            textTip.paint.isFakeBoldText = true

            // Both buttons use debounced clicks, so a quick double tap triggers one action.
            ClickUtils.setDebouncedClick(okBtn, DismissAfterCallbackLambda(window, commit))
            ClickUtils.setDebouncedClick(closeBtn, DismissDialogLambda(window))
            window.show()
        }
    }
}
