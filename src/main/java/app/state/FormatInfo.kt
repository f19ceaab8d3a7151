package app.state

import app.format.AudioFormatInfo
import app.stats.FrameStats

/**
 * The format of the samples or frames a pin of the media pipeline offers or accepts: the media
 * kind (audio or video), the sub type (PCM data, a texture, a surface, H264...), the audio sample
 * format for audio, the frame counters for video and an extra payload (for example the codec's
 * MediaFormat or the GL context pair).
 *
 * Callers read the same value under several names; every name is a final field holding the
 * value given to the constructor, so they always agree.
 */
class FormatInfo(
    kind: MediaKind?,
    subType: SubType?,
    audio: AudioFormatInfo?,
    frameStats: FrameStats?,
    extra: Any?,
) {
    enum class MediaKind { AUDIO, VIDEO }

    enum class SubType {
        PCM_DATA,
        BINARY_DATA,
        H264,
        SURFACE_WINDOW,
        TEXTURE_EXTERNAL,
        TEXTURE_NORMAL,
        TEXTURE_EXTERNAL_BY_LIVE_STREAM,
        TEXTURE_NORMAL_BY_LIVE_STREAM,
    }

    /** The texture sub types, read as [textureType]. */
    enum class TextureType {
        TEXTURE_EXTERNAL,
        TEXTURE_NORMAL,
        TEXTURE_EXTERNAL_BY_LIVE_STREAM,
        TEXTURE_NORMAL_BY_LIVE_STREAM,
        ;

        val subType: SubType get() = SubType.valueOf(name)
    }

    /** Other names callers use for [SubType.PCM_DATA]. */
    object Encoding {
        @JvmField val PCM_DATA = SubType.PCM_DATA
    }

    object FormatSubType {
        @JvmField val PCM_DATA = SubType.PCM_DATA
    }

    object Sub {
        @JvmField val PCM_DATA = SubType.PCM_DATA
    }

    object SubKind {
        @JvmField val PCM_DATA = SubType.PCM_DATA
    }

    object DataKind {
        @JvmField val PCM_DATA = SubType.PCM_DATA
    }

    /** Another name callers use for the texture and surface sub types. */
    object TextureKind {
        @JvmField val SURFACE_WINDOW = SubType.SURFACE_WINDOW
        @JvmField val TEXTURE_EXTERNAL = SubType.TEXTURE_EXTERNAL
        @JvmField val TEXTURE_NORMAL = SubType.TEXTURE_NORMAL
        @JvmField val TEXTURE_EXTERNAL_BY_LIVE_STREAM = SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM
        @JvmField val TEXTURE_NORMAL_BY_LIVE_STREAM = SubType.TEXTURE_NORMAL_BY_LIVE_STREAM
    }

    @JvmField val kind: MediaKind? = kind
    @JvmField val mediaKind: MediaKind? = kind
    @JvmField val majorType: MediaKind? = kind
    @JvmField val major: MediaKind? = kind

    @JvmField val subType: SubType? = subType
    @JvmField val sub: SubType? = subType
    @JvmField val subKind: SubType? = subType
    @JvmField val encoding: SubType? = subType

    /** The sub type as a texture type, null when it is not a texture. */
    @JvmField val textureType: TextureType? =
        TextureType.entries.firstOrNull { it.name == subType?.name }

    @JvmField val audio: AudioFormatInfo? = audio
    @JvmField val audioFormat: AudioFormatInfo? = audio
    @JvmField val audioInfo: AudioFormatInfo? = audio

    /** Frame counters of a video format; null when none were given to the full constructor. */
    @JvmField val frameStats: FrameStats? = frameStats

    @JvmField val extra: Any? = extra
    @JvmField val extraData: Any? = extra
    @JvmField val format: Any? = extra
    /** The extra payload as the video decoder's input check reads it: the codec's MediaFormat names the format type. */
    @JvmField val formatType: Any? = extra

    /** A video frame size in pixels. */
    class FrameSize(@JvmField val width: Int = 0, @JvmField val height: Int = 0)

    /**
     * The frame size the GL render node (AppContext) falls back to when a frame carries none;
     * nothing in the tree sets it on a format, so it is 0 x 0 (unknown).
     */
    @JvmField val size: FrameSize = FrameSize()

    /** A format with fresh (zero) frame counters, which its owner fills in. */
    constructor(kind: MediaKind?, subType: SubType?, audio: AudioFormatInfo?, extra: Any?) :
        this(kind, subType, audio, FrameStats(), extra)

    constructor(kind: MediaKind?, textureType: TextureType?, audio: AudioFormatInfo?, extra: Any?) :
        this(kind, textureType?.subType, audio, FrameStats(), extra)

    /** A copy of [other]; the frame counters are copied, the audio format and extra are shared. */
    constructor(other: FormatInfo) : this(
        other.kind,
        other.subType,
        other.audio,
        other.frameStats?.let { FrameStats(it.frames, it.dropped, it.errors) },
        other.extra,
    )
}
