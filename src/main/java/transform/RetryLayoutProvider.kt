/*
 * Singleton factory that creates a new RetryLayout on every invoke.
 */
package transform

import app.layout3.RetryLayout

object RetryLayoutProvider : Function0<RetryLayout> {
    override fun invoke(): RetryLayout = RetryLayout()
}
