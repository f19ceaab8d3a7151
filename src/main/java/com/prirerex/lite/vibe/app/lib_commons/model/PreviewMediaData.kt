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
):Serializable
