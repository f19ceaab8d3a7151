/*
 * Singleton factory that creates a new LoadingLayout on every invoke.
 */
package transform

import app.layout3.LoadingLayout

object LoadingLayoutProvider : Function0<LoadingLayout> {
    override fun invoke(): LoadingLayout = LoadingLayout()
}
