package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * This is not a data class, so equality compares references rather than field values.
 */
class PreviewMediaData(
    val mediaName:String,
    val mediaType:String,
    val mediaUrl:String ="",
    val coverUrl:String ="",//封面url
    val itemId:String ="",
    var width:Int=0,
    var height:Int=0
):Serializable {
    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: bit 4 leaves [mediaUrl] empty, 8 [coverUrl] empty, 16 [itemId] empty,
     * 32 [width] 0, 64 [height] 0.
     */
    constructor(mediaName: String, mediaType: String, mediaUrl: String?, coverUrl: String?, itemId: String?, width: Int, height: Int, defaultsMask: Int, unused: Any?) :
        this(
            mediaName,
            mediaType,
            if (defaultsMask and 4 != 0) "" else mediaUrl ?: "",
            if (defaultsMask and 8 != 0) "" else coverUrl ?: "",
            if (defaultsMask and 16 != 0) "" else itemId ?: "",
            if (defaultsMask and 32 != 0) 0 else width,
            if (defaultsMask and 64 != 0) 0 else height,
        )
}
