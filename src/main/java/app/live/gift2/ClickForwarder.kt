/*
 * On any view click, passes the fixed text to the adapter's onItemClick callback.
 */
package app.live.gift2

import android.view.View

class ClickForwarder(private val adapter: GiftPagerAdapter, private val text: String) : (View) -> Unit {
    override fun invoke(p1: View) {
        adapter.onItemClick(text)
    }
}
