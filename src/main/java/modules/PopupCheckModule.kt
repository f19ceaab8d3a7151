package modules

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core4.Logger
import dial.DialTargets

/**
 * Checks, when the user opens the wall tab, whether a pop-up offer is due (the trial-call anchor the
 * server offers); one check at a time ([checking]).
 */
class PopupCheckModule(val root: View, val activity: FragmentActivity) {
    @Volatile
    var checking: Boolean = false
        private set

    @Volatile
    var ready: Boolean = false
        private set

    fun init() {
        ready = true
    }

    suspend fun run() {
        if (!ready || checking) return
        checking = true
        try {
            DialTargets.refresh()
        } catch (e: Exception) {
            Logger.e("PopupCheckModule", e.toString())
        } finally {
            checking = false
        }
    }
}
