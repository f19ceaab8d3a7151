package com.prirerex.lite.vibe.app.lib_commons.model

import java.util.Locale

/** The file kinds a gift animation comes in; [value] is the type string the server sends (svga, mp4). */
enum class GiftAnimType {
    SVGA,
    MP4;

    val value: String
        get() = name.lowercase(Locale.ROOT)
}
