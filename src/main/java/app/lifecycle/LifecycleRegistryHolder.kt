package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle owner whose lifecycle is driven by hand: the holder sets [registry] right after it
 * is made (a LifecycleRegistry needs its owner) and sends it the events it wants, so observers and
 * camera bindings tied to this owner follow those events rather than a screen's.
 */
class LifecycleRegistryHolder : LifecycleOwner {
    lateinit var registry: LifecycleRegistry

    override val lifecycle: Lifecycle
        get() = registry
}
