/*
 * On click, builds a new FavoriteToggleAction for the bound item and runs it with the clicked
 * view.
 */
package app.favorite.click

import android.view.View
import app.state5.StateRecord

class FavoriteClickListener(
    val host: AvatarTag,
    val item: StateRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        FavoriteToggleAction(item).invoke(view)
    }
}
