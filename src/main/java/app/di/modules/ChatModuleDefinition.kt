package app.di.modules

import kotlinx.coroutines.CoroutineScope
import app.di.scope.ScopeBinding
import app.di.scope.ScopeHolder
import app.fakecall2.EventTracker
import org.koin.dsl.ScopeDSL

/**
 * Purpose: Register chat-scoped dependencies and bind the session provider.
 */
object ChatModuleDefinition : (ScopeDSL) -> Unit {

/**
     * Provide the chat scope, tracker, and session provider bindings for the module.
     */
    override fun invoke(dsl: ScopeDSL) {
        with(dsl) {
            val scopeQualifier = ScopeHolder.scopeQualifier
            // Registered under the holder's qualifier because ChatSessionFactory looks the scope
            // up with that same qualifier.
            scoped<CoroutineScope>(qualifier = scopeQualifier, definition = SettingsFactory)
            val tracker = EventTracker.TAG
            scoped<EventTracker>(definition = ChatSessionFactory())
            // Qualified by EventTracker.TAG, this binding returns the same scoped tracker instance
            // rather than a new one.
            scoped<ScopeBinding>(qualifier = tracker, definition = ChatSessionProvider)
        }
    }
}
