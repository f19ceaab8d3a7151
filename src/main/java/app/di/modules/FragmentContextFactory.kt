/*
 * Koin definition that builds a GiftSendQueue as the DialogEventSource from the resolve
 * parameters. A Fragment parameter takes priority. Failing that, a FragmentActivity is required
 * and is passed in all three argument positions. If neither is present, a
 * DefinitionParameterException names FragmentActivity's full class name.
 */
package app.di.modules

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.selnorel.GiftSendQueue
import app.dialog.api.DialogEventSource
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Purpose: Build a GiftSendQueue from a Fragment or FragmentActivity parameter.
 */
object FragmentContextFactory : (Scope, ParametersHolder) -> DialogEventSource {

/**
     * Resolve Fragment or FragmentActivity parameters to build the queue.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DialogEventSource {
        val fragment = params.getOrNull<Fragment>()
        return if (fragment != null) {
            // fragment.activity is null when the fragment is not attached, so in that case the
            // queue's first argument is null while the fragment fills the other two.
            GiftSendQueue(
                fragment.activity,
                fragment,
                fragment
            )
        } else {
            // This branch is reached only when no Fragment was passed, so a FragmentActivity is
            // then mandatory.
            val activity = params.getOrNull<FragmentActivity>() ?: throw DefinitionParameterException(StringDecoder.StringDecoder.decode("N o'f vd uen reapyouf lto") + FragmentActivity::class.getFullName() + "'")
            GiftSendQueue(
                activity,
                activity,
                activity
            )
        }
    }
}
