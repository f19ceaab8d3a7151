/*
 * Holds an id, a name and a visibility flag as a data class. Its toString joins the three fields
 * after decoded and literal labels.
 */
package app.key2

import StringDecoder.StringDecoder

data class ItemKey(
    val id: Int,
    val name: String,
    val visible: Boolean
) {
    override fun toString(): String =
        StringBuilder()
            .append(StringDecoder.decode("Wc=aagbpyrraetTo("))
            .append(id)
            .append(", name=")
            .append(name)
            .append(",clee=sitS ")
            .append(visible)
            .append(')')
            .toString()
}
