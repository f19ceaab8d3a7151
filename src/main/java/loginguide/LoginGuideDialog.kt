package loginguide

import android.app.Activity
import app.service.ServiceLocator
import router.AccountRouter

/** Asks a guest user to sign in properly (shown when the login guide is due): leads to the login screen. */
object LoginGuideDialog {
    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        android.app.AlertDialog.Builder(activity)
            .setMessage(com.prirerex.lite.vibe.app.R.string.jtb)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                ServiceLocator.get(AccountRouter::class.java).toLogin("login_guide")
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
