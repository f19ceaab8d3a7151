/*
 * Wraps the host's call button in a new ShakeAnimator on each call, or returns null when there is
 * no button.
 */
package app.chat.input

import app.prinolia.ShakeAnimator

internal class ViewHolderProvider(private val host: AudioCallPanel) : () -> ShakeAnimator? {
    override fun invoke(): ShakeAnimator? =
        host.callButton?.let { ShakeAnimator(it) }
}
