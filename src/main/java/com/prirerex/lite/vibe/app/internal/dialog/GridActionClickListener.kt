package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View

/** The reward grid dialog's action button. */
internal class GridActionClickListener(private val view: View, private val dialog: GridItemDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Where the action leads is not in the tree: the tap closes the dialog, the rewards having been shown.
        dialog.dismiss()
    }
}
