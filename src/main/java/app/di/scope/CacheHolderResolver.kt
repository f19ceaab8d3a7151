/*
 * Koin definition that returns the current ScopeHolder kept on the CacheManager singleton,
 * creating or swapping it with double-checked locking on the manager. The provider is consulted
 * only while no holder with a scope id is stored; after that, calls return the stored holder
 * without locking.
 */
package app.di.scope

import StringDecoder.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheHolderResolver : Function2<Scope, ParametersHolder, ScopeHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopeHolder {
        val manager = scope.get<CacheManager>(CacheManager::class, null, null)

        // A holder without a scope id is replaced as soon as the provider yields a non-empty id.
        var holder = manager.holder
        if (holder == null || !holder.hasScopeId) {
            // Re-read under the lock because another thread may have stored a holder since the
            // unlocked check.
            synchronized(manager) {
                val current = manager.holder
                holder = current
                if (current == null || !current.hasScopeId) {
                    val key = manager.provider()
                    if (key.isNotEmpty()) {
                        val scopeHolder = ScopeHolder(key)
                        manager.holder?.close()
                        manager.holder = scopeHolder
                        holder = scopeHolder
                    } else if (current == null) {
                        // Only when nothing is stored yet; an existing holder is kept when the key
                        // is empty, so holder!! below always has a value.
                        val emptyHolder = ScopeHolder(StringDecoder.decode(""))
                        manager.holder = emptyHolder
                        holder = emptyHolder
                    }
                }
            }
        }
        return holder!!
    }
}
