/*
 * Holds a single status code read by Gson from the JSON key "status", with a default of 0 in its
 * constructor.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import app.livecall.TextBuilders
import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

data class MelraRaInfo(
    @SerializedName("status") val status: Int = 0,
)  {
    override fun toString(): String {
        // The prefix is decoded at runtime, and status and the closing ')' are passed to
        // TextBuilders.appendLast.
        return TextBuilders.appendLast(StringBuilder().append(StringDecoder.decode("Pfsn=(ktsIeoacitMu")), status, ')')
    }
}
