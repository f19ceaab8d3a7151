package app.di.modules

import app.di.scope.ScopeBinding
import app.fakecall2.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purpose: Expose the scoped event tracker as a scope binding.
 */
object ChatSessionProvider : (Scope, ParametersHolder) -> ScopeBinding {

/**
     * Resolve the event tracker as a scope binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<EventTracker>(null, null) as ScopeBinding
}
