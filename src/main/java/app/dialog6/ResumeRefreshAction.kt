/*
 * Dismiss callback set by GameListFragment.bindData, which reports an analytics event through
 * trackEvent unless the fragment's isLoading flag is set.
 */
package app.dialog6

import StringDecoder.StringDecoder as StringDecoder2

class ResumeRefreshAction(private val fragment: GameListFragment) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.isLoading) {
            fragment.trackEvent(action = StringDecoder2.decode("csoel"), type = StringDecoder2.decode(""))
        }
    }
}
