package app.registry

import app.sources.ChannelSources

/** Holds the install-channel sources (one [ChannelSources], made on first use). */
class SourceRegistry {
    val sources: Lazy<Any> = lazy { ChannelSources() }

    companion object {
        /** The app's registry, made on first use. */
        @JvmField
        val instance: Lazy<SourceRegistry> = lazy { SourceRegistry() }
    }
}
