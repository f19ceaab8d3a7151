/*
 * Zero-argument callback that shows a toast with the text of string resource q9e.
 */
package app.me

import app.core4.ToastHelper
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R

class ShowToastAction(private val receiver: MeFragment) : () -> Unit {
    override fun invoke() {
        ToastHelper.showText(UiHelper.getString(R.string.q9e))
    }
}
