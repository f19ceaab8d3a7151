package app.di.modules

import kotlinx.coroutines.CoroutineScope
import app.di.scope.ScopeHolder
import app.fakecall2.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purpose: Build a chat event tracker with a coroutine scope.
 */
class ChatSessionFactory : (Scope, ParametersHolder) -> EventTracker {

/**
     * Resolve the qualified coroutine scope and return a new event tracker.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EventTracker(scope.get<CoroutineScope>(ScopeHolder.scopeQualifier, null))
}
