/*
 * Reacts to a dialog being dismissed, using caseIndex to decide how owner is treated.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import android.widget.TextView
import app.util7.LiveAnchorMonitor

class DismissCleanupListener(private val owner: Any, private val caseIndex: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        when (caseIndex) {
            // Case 0 requires owner to be a PermissionStatusPanel and clears every dialog and view
            // reference it holds, so the panel no longer retains the dismissed dialog's views.
            0 -> {
                val panel = owner as PermissionStatusPanel
                panel.dialog = null
                panel.rootView = null
                panel.titleText = null
                panel.lockTitleText = null
                panel.lockContentText = null
                panel.lockIcon = null
                panel.backgroundTitleText = null
                panel.backgroundContentText = null
                panel.backgroundIcon = null
                panel.windowTitleText = null
                panel.windowContentText = null
                panel.windowIcon = null
                panel.descriptionText = null
                panel.closeIcon = null
            }

            else -> {
                // Any other index requires owner to be a TextView. The status refresh runs unless
                // its tag is exactly true, so a null or any other tag still triggers it.
                if ((owner as TextView).tag != true) LiveAnchorMonitor.refreshAnchorStatus()
            }
        }

    }

}
