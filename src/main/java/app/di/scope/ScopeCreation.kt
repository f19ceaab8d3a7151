package app.di.scope

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

/**
 * Opens the component's Koin scope under the given id, named after the component's type (the
 * scope that `module.scope<ScopeHolder>` declares), with the component as the scope's source.
 */
internal fun <T : KoinScopeComponent> T.createScope(scopeId: String, source: Any?): Scope =
    getKoin().createScope(scopeId, getScopeName(), source)
