/*
 * Koin definition that builds a new CacheManager around the given provider, ignoring scope and
 * parameters.
 */
package app.di.scope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LookupFactory(private val provider: () -> String) : Function2<Scope, ParametersHolder, CacheManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): CacheManager = CacheManager(provider)
}
