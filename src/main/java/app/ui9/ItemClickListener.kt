/*
 * Forwards a click on any view to the SubmitAdapter's onItemClick, passing the UserProfile
 * captured at construction.
 */
package app.ui9

import android.view.View
import app.live.model2.UserProfile

class ItemClickListener(
    private val host: SubmitAdapter,
    private val item: UserProfile
) : (View) -> Unit {
    
    override fun invoke(v: View) {
        host.onItemClick.invoke(item)
    }
}
