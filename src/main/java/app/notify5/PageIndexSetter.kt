/*
 * Stores the given index as the sign-in adapter's selected index.
 */
package app.notify5

class PageIndexSetter(private val fragment: SignInDialog) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragment.adapter.selectedIndex = index
    }
}
