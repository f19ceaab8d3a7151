package com.prirerex.lite.vibe.app.lib_commons.model

/**
 * A local music file the user can play in a live room: its media-store id, path, display name,
 * size in bytes, duration in ms, and whether it no longer plays ([invalid]); stored by
 * app.dao.MusicInfoDao. The remaining fields are the list's state: chosen ([select], and
 * [tempSelect] while choosing), its number in the play list, and the playing position.
 */
data class MusicInfo(
    val id: Long,
    val path: String?,
    val name: String?,
    val size: Long,
    val duration: Long,
    var invalid: Boolean = false,
) {
    var select: Boolean = false
    var tempSelect: Boolean = false
    var number: Int = 0
    var curPosition: Int = 0

    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: bit 5 set leaves [invalid] false.
     */
    constructor(id: Long, path: String?, name: String?, size: Long, duration: Long, invalid: Boolean, defaultsMask: Int, unused: Any?) :
        this(id, path, name, size, duration, if (defaultsMask and 32 != 0) false else invalid)
}
