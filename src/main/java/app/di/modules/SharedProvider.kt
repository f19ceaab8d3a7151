package app.di.modules

import app.core4.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purpose: Supply the shared logger instance.
 */
object SharedProvider : (Scope, ParametersHolder) -> LogSink {

/**
     * Return the shared logger instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.core4.Logger
}
