/*
 * Returns the owning activity's default ViewModelProvider.Factory on every call, so it can be used
 * for lazy ViewModel creation.
 */
package app.vip.promotion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    val owner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
