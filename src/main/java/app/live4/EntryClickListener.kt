package app.live4

import android.view.View

/**
 * The pay-lock cover over the party wall: it takes the clicks meant for the list below it, so a
 * locked wall's rooms cannot be opened (the lock icon on it has its own click).
 */
class EntryClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
