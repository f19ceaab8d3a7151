package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

/** The start-up notice dialog's action button: closes the notice (its dismissal hands the chain on). */
class NoticeActionClickListener(
    private val view: View,
    private val activity: FragmentActivity,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Where the notice's action leads is not in the tree: the tap only closes it.
        dialog.dismiss()
    }
}
