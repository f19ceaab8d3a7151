/*
 * Shows a centered, wrap-content dialog that lists beans-to-gems transfer rows from the Params
 * argument, and records analytics when it is shown, confirmed or closed without confirming.
 * initViews reads the view, context and params, stores a boolean flag, builds the rows, then wires
 * the confirm button and the dismiss callback. The confirm click handler and the dismiss wrapper
 * share the confirmed field, so a confirm is not also reported as a close.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.dialog.internal.CombinedAction
import app.message2.AnalyticsTracker
import args.ArgumentDelegate
import app.ui14.BaseDialogFragment
import app.core4.setDebouncedClick
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.images.wrapper.ViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.TransferBeansToGemsItemView
import kotlinx.parcelize.Parcelize
import service.PageService
import StringDecoder.StringDecoder
import app.display.DisplayUtils
import app.ui12.KvStore as KeyValueStore

class TransferBeansToGemsDialog : BaseDialogFragment() {

    @Parcelize
    data class TransferItem(
        val beans: Long,
        val gems: Long
    ) : Parcelable

    @Parcelize
    data class Params(
        val items: List<TransferItem>
    ) : Parcelable

    companion object

    /**
     * Null until the argument is set; initViews then returns early, leaving the list empty and the
     * button unwired.
     */
    var params by ArgumentDelegate(Params::class.java, null)

    private var itemsContainer: LinearLayout? = null
    private var confirmButton: View? = null
    /**
     * Stays false unless the confirm button is clicked; the dismiss wrapper reads it.
     */
    private var confirmed = false

    override fun getWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getLayoutResId(): Int = R.layout.mla
    override fun getGravity(): Int = Gravity.CENTER

    override fun initViews() {
        // Sent before the null checks, so it is recorded even when nothing else gets set up.
        AnalyticsTracker.sendPair(StringDecoder.decode("shwo"), StringDecoder.decode(""))

        val v = view ?: return
        val tc = context ?: return
        val p = params ?: return

        // Written only when view, context and params are all present.
        KeyValueStore.putBoolean(StringDecoder.decode("k_rgdwamynrea__tgesb__eenohsfiusse"), true)

        itemsContainer = v.findViewById(R.id.oj2)
        confirmButton = v.findViewById(R.id.tvConfirm)

        val container = itemsContainer
        if (container != null) {
            // Clears rows left by an earlier initViews call so they are not duplicated.
            container.removeAllViews()
            // Only the first three transfers are listed, separated by thin dividers.
            val listToShow = p.items.take(3)
            listToShow.forEachIndexed { index, it ->
                val item = TransferBeansToGemsItemView(tc, null, 0)
                item.beansText.text = it.beans.toString()
                item.gemsText.text = it.gems.toString()

                container.addView(item, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ))

                // A divider follows every row but the last, so three items give row, divider, row,
                // divider, row, and a single item gets none.
                if (index != listToShow.lastIndex) {
                    val divider = ViewWrapper(tc).apply {
                        setBackgroundColor(tc.getColor(R.color.cok))
                    }
                    container.addView(divider, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(0.6f).toInt()
                    ))
                }
            }
        }

        confirmButton?.setDebouncedClick {
            // Set before dismiss() so the dismiss wrapper skips the close event.
            confirmed = true
            AnalyticsTracker.sendPair(StringDecoder.decode("ccikl"), StringDecoder.decode("yse"))
            val service = AppJoint.get(PageService::class.java)
            service?.open(1, tc)
            dismiss()
        }
        // A close without confirming is reported once the existing dismiss callback has run.
        val originalDismiss = onDismissCallback
        // The previous callback is passed along rather than overwritten.
        onDismissCallback = CombinedAction(originalDismiss) {
            if (!confirmed) {
                AnalyticsTracker.sendPair(StringDecoder.decode("ccikl"), StringDecoder.decode("csoel"))
            }
        }
    }
}
