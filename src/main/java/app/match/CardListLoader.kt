/*
 * Appends each received user list to the fragment's card adapter and attaches that adapter to the
 * swipe layout only once, when it has none yet.
 */
package app.match

class CardListLoader(private val fragment: ValdaZoFragment) : Function1<List<*>, Unit> {
    override fun invoke(users: List<*>) {
        fragment.userAdapter.items.addAll(users as List<com.prirerex.lite.vibe.app.lib_commons.model.UserInfo>)
        if (fragment.swipeCardLayout.adapter == null) {
            fragment.swipeCardLayout.setAdapter(fragment.userAdapter)
        }
    }
}
