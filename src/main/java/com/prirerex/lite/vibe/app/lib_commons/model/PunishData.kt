/*
 * Holds three integer counters read by Gson from the keys bad_attitude, change_host and
 * share_number. None of them has a constructor default.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import FieldFormatter.BuilderAppender

import app.livecall.TextBuilders
import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class PunishData(
    @SerializedName("bad_attitude") val badAttitude: Int,
    @SerializedName("change_host") val changeHost: Int,
    @SerializedName("share_number") val shareNumber: Int
) {
    /**
     * Writes a decoded prefix, then badAttitude and changeHost through BuilderAppender.appendInt.
     * shareNumber goes last, with ')', through TextBuilders.appendLast.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PttnbdatDu(utahsaA=edii"))
        BuilderAppender.appendInt(builder, badAttitude, ",Ha ts=hegcon")
        BuilderAppender.appendInt(builder, changeHost, ",uhrmerNes ba=")
        return TextBuilders.appendLast(builder, shareNumber, ')')

    }
}
