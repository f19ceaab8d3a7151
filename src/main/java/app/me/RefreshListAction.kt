/*
 * Zero-argument callback that calls the fragment's refreshList.
 */
package app.me

class RefreshListAction(private val receiver: MeFragment) : () -> Unit {
    override fun invoke() = receiver.refreshList()
}
