package chatui

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Coroutine scopes of the chat screen's lifecycle owners. */
object Scopes {
    /** The scope of [owner]'s lifecycle, cancelled when it is destroyed. */
    @JvmStatic fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
