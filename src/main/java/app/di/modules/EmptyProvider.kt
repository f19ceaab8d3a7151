package app.di.modules

import app.matching.Matcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purpose: Provide the shared code matcher instance.
 */
object EmptyProvider : (Scope, ParametersHolder) -> Matcher {

/**
     * Return the shared code matcher.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.core4.CodeMatcher.INSTANCE
}
