/*
 * Property delegate that finds a child view by id inside whatever parent the provider currently
 * returns. It keeps the found view until the provider hands back a different parent.
 */
package app.core4

import android.view.View
import kotlin.reflect.KProperty

class LazyViewFinder<T : View>(
    private val viewId: Int,
    private val viewProvider: () -> View?
) {
    private var view: T? = null
    private var parent: View? = null

    fun resolveView(host: Any?, property: KProperty<Any?>): T? {
        val parentView = viewProvider()
        // With no parent, both caches are cleared so that no stale view outlives its parent.
        if (parentView == null) {
            view = null
            parent = null
            return null
        }
        // findViewById runs again only for a new parent instance, so a null result for the same
        // parent stays cached too.
        if (parent != parentView) {
            parent = parentView
            view = parentView.findViewById<T>(viewId)
        }
        return view
    }

    /** Property delegation: `val icon: ImageView? by LazyViewFinder(id, provider)`. */
    operator fun getValue(host: Any?, property: KProperty<*>): T? = resolveView(host, property)

}
