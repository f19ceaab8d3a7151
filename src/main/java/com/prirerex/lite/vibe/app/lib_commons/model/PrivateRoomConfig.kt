/*
 * Holds one Gson-mapped flag from the key default_turn_on_camera. toString passes it with ')' to
 * BooleanAppender.appendLast after a runtime-decoded prefix.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder

import strings.BooleanAppender

import com.google.gson.annotations.SerializedName

data class PrivateRoomConfig(
    @SerializedName("default_turn_on_camera") val turnOnCamera: Boolean,
) {
    override fun toString(): String {
        return BooleanAppender.appendLast(StringBuilder().append(StringDecoder.decode("PogCiCraou=onttv(aOmraifneRemnr")), turnOnCamera, ')')
    }
}
