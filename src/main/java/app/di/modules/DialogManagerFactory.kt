/*
 * Koin definition that builds a PremiumViewModel as the FlowSource from the resolve parameters. A
 * Fragment parameter is preferred. Otherwise a ComponentActivity must be passed, and it serves as
 * both constructor arguments. If neither is given, a DefinitionParameterException is thrown whose
 * message ends with the activity class's full name in quotes.
 */
package app.di.modules

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.selnorel.PremiumViewModel
import app.flow2.FlowSource
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Purpose: Build a PremiumViewModel from a Fragment or Activity host.
 */
object DialogManagerFactory : (Scope, ParametersHolder) -> FlowSource {

/**
     * Create a PremiumViewModel using Fragment or ComponentActivity parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FlowSource {
        // The Fragment is checked first, so it wins even when an activity is also passed.
        val fragment = params.getOrNull<Fragment>()
        return if (fragment != null) {
            // The fragment's context comes from requireContext, which throws if the fragment is
            // not attached.
            PremiumViewModel(
                fragment.requireContext(),
                fragment
            )
        } else {
            val host = params.getOrNull<ComponentActivity>() ?: throw DefinitionParameterException(StringDecoder.StringDecoder.decode("N o'f vd uen reapyouf lto") + ComponentActivity::class.getFullName() + "'")
            PremiumViewModel(
                host,
                host
            )
        }
    }
}
