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
    var invalid: Boolean = false,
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

    /** Its place in the play list, as the list numbers it. */
    var number: Int = 0

    var curPosition: Int = 0

    var curVolume: Int = 0

    var isPlaying: Boolean = false

    /**
     * Whether [other] is the same song of the media store (same id and file), whatever the panel's
     * state of either: the list rows and the selected items are matched to the current song by it.
     */
    fun commonInfo(other: MusicInfo?): Boolean = other != null && id == other.id && path == other.path

    /** The place of this song (by [commonInfo]) in [list], or -1 when the list does not hold it. */
    fun index(list: List<MusicInfo?>): Int = list.indexOfFirst { commonInfo(it) }

    /** Clears where the song was playing, so a later play starts it from the beginning. */
    fun reset() {
        curPosition = 0
        isPlaying = false
    }

    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: bit 32 leaves [invalid] false.
     */
    constructor(id: Long, path: String?, name: String?, size: Long, duration: Long, invalid: Boolean, defaultsMask: Int, unused: Any?) :
        this(id, path, name, size, duration, if (defaultsMask and 32 != 0) false else invalid)
}
