/*
 * Click handler that deliberately does nothing with the view it receives.
 */
package app.photowall

import android.view.View

object ViewNoopAction : (View) -> Unit {
    override fun invoke(v: View) {
    }
}
