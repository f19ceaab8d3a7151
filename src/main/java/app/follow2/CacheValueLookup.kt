/*
 * A no-argument function that creates a tab with TabHostFragment.TabFactory.newInstance, passing
 * the stored key.
 */
package app.follow2

import app.tabs.TabHostFragment
import kotlin.jvm.internal.Lambda

class CacheValueLookup(
    val key: String,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return TabHostFragment.TabFactory.newInstance(key)
    }
}
