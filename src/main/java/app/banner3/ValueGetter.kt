/*
 * Returns the app context's current link each time it is invoked, so callers see the latest value.
 */
package app.banner3

import app.live.model2.ContentLink

class ValueGetter(private val appContext: AppContext) : Function0<ContentLink?> {
    override fun invoke(): ContentLink? {
        return appContext.link
    }
}
