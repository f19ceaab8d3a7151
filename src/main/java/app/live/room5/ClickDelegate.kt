/*
 * Turns a View click into a call of onClick with the bound UserCard, ignoring the view.
 */
package app.live.room5

import android.view.View
import app.live.model2.UserCard

class ClickDelegate(
    private val onClick: (UserCard) -> Unit,
    private val item: UserCard
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onClick(item)
    }
}
