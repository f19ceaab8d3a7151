/*
 * Flips a boolean preference starting from the current AppPrefs.isSoundEnabled() value, shows the
 * new state as the view's selection, stores it, then launches ExitAppCoroutine on GlobalScope.
 */
package app.debug

import android.view.View
import android.widget.ImageView
import app.core.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder as StringDecoder2
import app.prefs3.AppPrefs

class FlagToggleAction(view: ImageView) : () -> Unit {
    private val view: View = view

    override fun invoke() {
        val newState = !AppPrefs.isSoundEnabled()
        view.isSelected = newState
        AppPrefs.prefs.putBoolean(StringDecoder2.decode("nvwfekr_iteroy"), newState)
        CoroutineLauncher.launch(GlobalScope, null, null, ExitAppCoroutine(2, null), 3)
    }
}
