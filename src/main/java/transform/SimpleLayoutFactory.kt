/*
 * Singleton factory that creates a new SimpleLayout on every invoke.
 */
package transform

import app.layout3.SimpleLayout

object SimpleLayoutFactory : Function0<SimpleLayout> {
    override fun invoke(): SimpleLayout = SimpleLayout()
}
