package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * A song from the device's media store that a host can play into a live room. The music table
 * keeps the six constructor values; the body holds the panel's state for the song: picked (and
 * picked in the open dialog, before it is confirmed), where it is playing and at what volume.
 */
data class MusicInfo(
    val id: Long,
    val path: String?,
    val name: String?,
    val size: Long,
    val duration: Long,
    val invalid: Boolean = false,
) : Serializable {
    var select: Boolean = false

    var isSelect: Boolean
        get() = select
        @JvmName("setIsSelect")
        set(value) {
            select = value
        }

    var tempSelect: Boolean = false

    var isTempSelect: Boolean
        get() = tempSelect
        @JvmName("setIsTempSelect")
        set(value) {
            tempSelect = value
        }

    var curPosition: Long = 0

    var curVolume: Int = 0

    var isPlaying: Boolean = false
}
