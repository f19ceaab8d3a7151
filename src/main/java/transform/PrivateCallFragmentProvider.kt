/*
 * Singleton factory that creates a new PrivateCallFragment on every invoke.
 */
package transform

import app.call.dialog.PrivateCallFragment

object PrivateCallFragmentProvider : Function0<PrivateCallFragment> {
    override fun invoke(): PrivateCallFragment = PrivateCallFragment()
}
