package com.prirerex.lite.vibe.app.pusher.cmm_interface

import android.view.ViewGroup
import encoder.EncoderConfigs
import io.agora.rtc2.video.VideoEncoderConfiguration

/**
 * Video half of a LivePushConfig: the container the local preview is attached to and the encoder
 * levels. fpsLevel 3 is the 15 fps default of EncoderConfigs; config is rebuilt whenever the
 * dimensions level changes and stays null until a level is set.
 */
class VideoConfig(val localContainer: ViewGroup?) : IConfig {
    var dimensionsLevel: Int = 0
        private set

    var fpsLevel: Int = 3

    var config: VideoEncoderConfiguration? = null
        private set

    fun setVideoDimensionsLevel(level: Int) {
        dimensionsLevel = level
        config = EncoderConfigs.buildEncoderConfig(level, fpsLevel)
    }

    /**
     * Enhanced mode replaces the dimensions level set earlier.
     */
    fun updateLevel(level: Int) {
        setVideoDimensionsLevel(level)
    }
}
