/*
 * Zero-argument callback that calls the fragment's openRecharge.
 */
package app.me

class SendRefreshAction(private val receiver: MeFragment) : () -> Unit {
    override fun invoke() = receiver.openRecharge()
}
