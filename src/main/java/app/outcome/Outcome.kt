/*
 * Sealed result type with two cases, one holding name, longer and text, one holding only name;
 * each builds its toString from a decoded prefix.
 */
package app.outcome

import StringDecoder.StringDecoder

sealed class Outcome private constructor() {

    data class Detailed(val name: String, val longer: String, val text: String) : Outcome() {
        override fun toString() =
            "${StringDecoder.decode("RdvcmrnreUaeoemmGc=l(oe")}$name,tn=ctn eo$longer,= aIegdm$text)"
    }

    data class Message2(val name: String) : Outcome() {
        override fun toString() =
            "${StringDecoder.decode("RdccvInoerienemmLa=d(oh")}${name})"

    }

}
