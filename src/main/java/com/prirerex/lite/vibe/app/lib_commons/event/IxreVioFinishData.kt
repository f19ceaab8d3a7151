/*
 * Holds one integer status, defaulting to 0, which toString writes after a decoded prefix.
 */
package com.prirerex.lite.vibe.app.lib_commons.event

import app.livecall.TextBuilders
import StringDecoder.StringDecoder

data class IxreVioFinishData(
    var status: Int = 0
) {
    override fun toString(): String {
        return TextBuilders.appendIntChar(StringBuilder().append(StringDecoder.decode("AcsthFand(oiuraotnctheRia=sDrs")), this.status, ')')
    }
}
