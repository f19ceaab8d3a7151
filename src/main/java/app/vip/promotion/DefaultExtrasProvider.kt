/*
 * Supplies CreationExtras for ViewModel creation. It returns initializer's result when initializer
 * is non-null, and the owning activity's default extras otherwise.
 */
package app.vip.promotion

import androidx.activity.ComponentActivity

class DefaultExtrasProvider(
    val owner: ComponentActivity,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    val initializer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras =
        initializer?.invoke() ?: owner.defaultViewModelCreationExtras
}
