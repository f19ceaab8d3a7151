package app.call.ui3

import io.agora.rtc2.RtcEngine

/**
 * The call engine as the background-music mixer uses it (startAudioMixing); rebuilt with the
 * engine each time the engine is configured.
 */
class AudioMixer2(@JvmField val engine: RtcEngine?)
