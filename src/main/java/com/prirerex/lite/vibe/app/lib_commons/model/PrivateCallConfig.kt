/*
 * Holds the private-call feature switches read from JSON, mapping snake_case keys to properties
 * through Gson's @SerializedName, and writes them out as one labelled string.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import app.livecall.TextBuilders
import StringDecoder.StringDecoder

import androidx.compose.runtime.fI

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson does not run the Kotlin constructor, so the "= 0" default
 * is skipped. A missing key still leaves 0, and missing booleans leave false.
 */
data class PrivateCallConfig(
    @SerializedName("enable_face_beauty") val enableFaceBeauty: Boolean,
    @SerializedName("enable_face_recognition") val enableFaceRecognition: Boolean,
    @SerializedName("enable_face_recognition_before_call") val enableFaceRecognitionBeforeCall: Boolean,
    @SerializedName("tips_countdown_sec") val tipsCountDownSec: Int = 0,
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PagFteia=laaCnuCever(illecfnbBtaeoy"))
        fI.appendFlagAndLabel(builder, enableFaceBeauty, ",Fg ctboncaia=ieRnneloee")
        fI.appendFlagAndLabel(builder, enableFaceRecognition, ",FgelenoeRn=eBnoCcraec oilbeilataf")
        fI.appendFlagAndLabel(builder, enableFaceRecognitionBeforeCall, ",ueCSo=Dp nwcitntos")
        return TextBuilders.appendLast(builder, tipsCountDownSec, ')')
    }
}
