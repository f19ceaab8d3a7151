package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.widget.Toast

/** A short tip over the given screen (nothing when the screen is closing). */
object TipToast {
    @JvmStatic
    fun show(activity: Activity, text: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
