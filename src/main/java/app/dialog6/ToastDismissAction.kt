/*
 * Success callback that shows a fixed string-resource toast and then dismisses the tip dialog.
 */
package app.dialog6

import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R

class ToastDismissAction(private val owner: TipDialogFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastHelper.showRes(R.string.qd5)
        owner.dismiss()
    }
}
