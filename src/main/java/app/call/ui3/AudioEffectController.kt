package app.call.ui3

import io.agora.rtc2.IAudioEffectManager

/**
 * The call engine's sound-effect manager as the call screen plays and stops its effects through it;
 * rebuilt with the engine each time the engine is configured.
 */
class AudioEffectController(@JvmField val effectManager: IAudioEffectManager?)
