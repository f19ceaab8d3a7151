/*
 * Wraps a list of ExpiringKey values; toString prints a decoded label, the list and a closing
 * parenthesis.
 */
package app.probe

import StringDecoder.StringDecoder as StringDecoder2

data class CacheKeyList(val keys: List<ExpiringKey>) {

    override fun toString(): String {
        return StringBuilder().append(StringDecoder2.decode("Dh(inlLEd=enoiRttioamsausmoc"))
            .append(keys).append(')').toString()
    }
}
