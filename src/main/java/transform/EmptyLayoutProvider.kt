/*
 * Singleton factory that creates a new EmptyLayout on every invoke.
 */
package transform

import app.layout3.EmptyLayout

object EmptyLayoutProvider : Function0<EmptyLayout> {
    override fun invoke(): EmptyLayout = EmptyLayout()
}
