package com.prirerex.lite.vibe.app.internal.dialog

import android.widget.TextView
import app.core4.ActivityTracker
import app.core4.DialogFactory
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import dialogs.DialogViews

/**
 * Shows the server's custom dialog notice: its text in the confirm-tip dialog (the layout the
 * role-change notice uses) over the top activity; the confirm button closes it. Nothing is shown
 * without a top activity.
 */
object CustomDialogHelper {
    @JvmStatic
    fun show(content: String?) {
        val activity = ActivityTracker.findTopActivityDefault() ?: return
        val contentView = LayoutInflaterProvider.from(activity).inflate(R.layout.dialog_confirm_tip, null)
        contentView.findViewById<TextView>(R.id.content).text = content
        val dialog = DialogFactory.createDialog(activity, contentView)
        DialogViews.prepare(dialog, false, false, contentView, R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
