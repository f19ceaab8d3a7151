/*
 * Click callback that switches the pay tab with true only while tabTwoText, which must be
 * non-null, is not GONE.
 */
package app.pay

import app.account.phonebind.CoinPayActivity
import android.view.View

internal class VisibilityHandler(private val self: CoinPayActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        if (self.tabTwoText!!.visibility != View.GONE) {
            self.switchPayTab(true)
        }
    }
}
