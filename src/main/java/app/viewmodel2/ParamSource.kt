/*
 * Models a parameter payload as either nothing or a string map, each case giving its own decoded
 * toString text.
 */
package app.viewmodel2

import StringDecoder.StringDecoder as StringDecoder2

sealed class ParamSource {
    data object Empty: ParamSource() {
        override fun toString(): String = StringDecoder2.decode("ClseWobe")
    }
    data class Params(val values: HashMap<String, String>): ParamSource() {
        override fun toString(): String = StringDecoder2.decode("Uv=Bd(Napaperatma") + values + ")"
    }
}
