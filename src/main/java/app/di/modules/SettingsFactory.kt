package app.di.modules

import kotlinx.coroutines.CoroutineScope
import app.di.scope.ScopeHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purpose: Provide the coroutine scope held by the scope holder.
 */
object SettingsFactory : (Scope, ParametersHolder) -> CoroutineScope {

/**
     * Resolve the scope holder and return its coroutine scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<ScopeHolder>(null, null).coroutineScope
}
