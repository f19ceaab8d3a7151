package feature

import java.util.concurrent.atomic.AtomicBoolean

/** Which optional input entries are on, and whether the feature set has been loaded. */
object FeatureRegistry {

    /** Entries switched off; nothing in the tree switches one off, so every entry is on. */
    private val disabled = HashSet<InputFeature>()

    @JvmStatic
    fun isEnabled(feature: InputFeature): Boolean = synchronized(disabled) { feature !in disabled }

    /** The load state of the feature set. Nothing in the tree loads one from elsewhere, so it reads as loaded. */
    class Loader {
        @JvmField val loaded = AtomicBoolean(true)

        companion object {
            private val instance = Loader()

            @JvmStatic
            fun get(): Loader = instance
        }
    }
}
