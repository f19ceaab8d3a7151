package app.sources

import app.channel.ChannelInfo

/**
 * The install-channel sources in the order DeviceIdentity.findChannelInfo asks them (first to
 * eighth). A slot holds the reader of one source; the readers of the stores' install-referrer
 * services are not part of this build, so every slot starts empty and an empty slot resolves to
 * nothing (the identity then reports no channel).
 */
class ChannelSources {
    @JvmField var firstSource: Source? = null
    @JvmField var secondSource: Source? = null
    @JvmField var thirdSource: Source? = null
    @JvmField var fourthSource: Source? = null
    @JvmField var fifthSource: Source? = null
    @JvmField var sixthSource: Source? = null
    @JvmField var seventhSource: Source? = null
    @JvmField var eighthSource: Source? = null

    /** Reads one source's install channel; null when the source knows none. */
    fun interface Source {
        fun read(): ChannelInfo?
    }

    companion object {
        /** The channel info of [source]; null for an empty slot or a source that fails. */
        @JvmStatic
        fun resolve(source: Source?): ChannelInfo? = try {
            source?.read()
        } catch (e: Exception) {
            null
        }
    }
}
