/*
 * Builds three dialogs by inflating a layout, handing the root view to a centered or bottom dialog
 * from Dialogs, and wiring click listeners to child views. The female flag picks between two
 * layouts and enables extra content and listeners in the guide dialog. In the guide dialog, one
 * BooleanRef is shared by the join listener, the option listener and the dismiss listener, so all
 * three see the same flag instance across the dialog's life. Each method returns the dialog it
 * created.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.interests.ui.WebPageActivity
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import app.core4.ClickUtils
import app.core4.Dialogs as DialogFactory
import kotlin.jvm.internal.Ref
import app.ui.listener.ClickDispatcher
import app.util7.UiHelper
import app.debug.DismissClickListener as DialogActionListener
import app.dispatch2.AppUtils as UserRoleHelper
import app.dialog.internal.ViewUtils
import app.ui14.RtlDialog

object DialogFactory2 {

    /**
     * Female picks layout mli, otherwise mlc; the hne view must exist in either layout, or the
     * listener call fails on a null view.
     */
    fun createSimpleDialog(context: Context, female: Boolean): RtlDialog {
        val layoutRes = if (female) R.layout.mli else R.layout.mlc
        val root = LayoutInflaterProvider.inflaterFor(context).inflate(layoutRes, null)
        val dialog = DialogFactory.showCenterDialog(context, root, false, false, false, false, false, false, 0.0f, 508)
        root.findViewById<View>(R.id.hne).setOnClickListener(ClickDispatcher(dialog, 2))
        return dialog
    }

    /**
     * Bottom sheet whose visible parts depend on female, the user's role, the hosting context and
     * source; it reports back through callback.
     */
    fun createGuideDialog(source: String, context: Context, female: Boolean, callback: DialogCallback2): RtlDialog {
        val layoutRes = if (female) R.layout.mlp else R.layout.mlj
        val root = LayoutInflaterProvider.inflaterFor(context).inflate(layoutRes, null)
        val dialog = DialogFactory.showBottomDialog(context, root, true, 24)

        val btnJoin = root.findViewById<View>(R.id.hxk)
        val tvDes = root.findViewById<TextView>(R.id.tvDes)

        if (female) {
            // Fills the description with the arguments 15 and 30; only the female layout gets this
            // text.
            tvDes.text = UiHelper.getFormattedString(R.string.jit, 15, 30)
        }
        // Each of the three checks below applies only when female; any one of them is enough to
        // hide the join button.
        if (female && UserRoleHelper.isCurrentUserInterviewee()) {
            btnJoin.visibility = View.GONE
        }
        if (female && context is WebPageActivity) {
            btnJoin.visibility = View.GONE
        }
        // Exact string match on source; this hides the description and, if the layout has it, the
        // hft view.
        if (female && source == "from_web_jsb") {
            ViewUtils.hide(tvDes)
            root.findViewById<View?>(R.id.hft)?.let { hmu ->
                ViewUtils.hide(hmu)
            }
        }

        // Created after all visibility changes and before any listener, so every listener and the
        // dismiss listener get the same flag.
        val state = Ref.BooleanRef()
        btnJoin.setOnClickListener(ChoiceClickListener(state, callback, dialog, female))

        // Only the female layout is expected to contain hxq; with female true it must be present,
        // or this call fails.
        if (female) {
            root.findViewById<View>(R.id.hxq).setOnClickListener(OptionClickListener(state, callback, dialog))
        }
        // The close view is optional; when it is absent, the dialog has no close listener.
        root.findViewById<ImageView?>(R.id.o1p)?.let { closeView ->
            closeView.setOnClickListener(DismissOnClickListener(closeView, dialog))
        }

        dialog.setOnDismissListener(CancelOnDismissListener(state, callback))
        return dialog
    }

    /**
     * The seconds value is shown as plain text and also picks the image, for example 60 gives lh2
     * and 75 or more gives lh5.
     */
    fun createCountdownDialog(context: Context, seconds: Long, title: String, action: () -> Unit): RtlDialog {
        val root = LayoutInflaterProvider.inflaterFor(context).inflate(R.layout.mfs, null)
        root.findViewById<TextView>(R.id.hwf).text = seconds.toString()
        root.findViewById<TextView>(R.id.hw9).text = title

        val iv = root.findViewById<ImageView>(R.id.dk_)
        if (seconds < 75) {
            iv.setImageResource(R.mipmap.lh2)
        } else {
            iv.setImageResource(R.mipmap.lh5)
        }

        val dialog = DialogFactory.showCenterDialog(context, root, false, false, false, false, false, false, 0.0f, 508)
        // Debounced, so rapid repeat taps on ho_ do not run the action more than the debounce
        // allows.
        ClickUtils.setDebouncedClick(root.findViewById(R.id.ho_), ViewDismissAction(dialog, action))
        root.findViewById<View>(R.id.ohs).setOnClickListener(DialogActionListener(dialog, 6))
        return dialog
    }
}
