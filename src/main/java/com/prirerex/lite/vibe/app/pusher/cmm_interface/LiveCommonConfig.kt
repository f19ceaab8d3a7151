/*
 * Holds the settings for joining a live channel: identity, credentials, and media and feature
 * flags. Role and log path are set after construction, and toString joins the fields into one text
 * through formatter helpers.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

import FieldFormatter.BuilderAppender
import app.dispatch4.FieldAppender
import app.livecall.DebugFieldFormatter.TextBuilders
import StringDecoder.StringDecoder

class LiveCommonConfig(
    val uid: Int = 0,
    var channelName: String = StringDecoder.decode(""),
    val appId: String = StringDecoder.decode(""),
    var token: String = StringDecoder.decode(""),
    val enableVideo: Boolean = false,
    val disableLocalAudio: Boolean = false,
    var enableFaceBeauty: Boolean = false,
    var enableFaceDetect: Boolean = false,
    var isSupportTakeMic: Boolean = false
) : IConfig {

    /**
     * Not a constructor parameter, so it stays 0 until a caller assigns it.
     */
    var role: Int = 0

    var logFilePath: String = StringDecoder.decode("")

    /**
     * Appends a decoded prefix, then uid, appId, token, role and logFilePath in that order, and
     * lets TextBuilders end the text with channelName.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Lii(C=ufngdevio'"))
        BuilderAppender.appendInt(builder, uid, "'=d' pp,Ia")
        FieldAppender.appendString(builder, appId, "'=,tek no")
        FieldAppender.appendString(builder, token, ", role=")
        BuilderAppender.appendInt(builder, role, ",PFlht=geloai")
        FieldAppender.appendString(builder, logFilePath, ",lcmnh'= naNaee")
        return TextBuilders.finish(builder, channelName, "')")
    }
}
