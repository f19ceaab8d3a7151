/*
 * Pairs an id with a name and builds a custom text form from both.
 */
package app.ids

import StringDecoder.StringDecoder

data class NamedId(val id: Long, val name: String) {
    override fun toString(): String =
        StringDecoder.decode("UoeIGRdugaopfd(rprnIquetop=") + id + ", name=" + name + ")"
}
