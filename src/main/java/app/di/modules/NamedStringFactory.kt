package app.di.modules

import app.analytics4.EventBuilder
import log.api.Analytics
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Purpose: Build an event builder from a string parameter.
 */
object NamedStringFactory : (Scope, ParametersHolder) -> Analytics {

/**
     * Create the event builder from the provided string parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EventBuilder(
        eventName = params.getOrNull<String>() ?: throw DefinitionParameterException(StringDecoder.StringDecoder.decode("N o'f vd uen reapyouf lto") + String::class.getFullName() + "'")
    )
}
