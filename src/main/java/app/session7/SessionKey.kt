/*
 * Holds a name, a value and a flag. hashCode folds flag, then name (null counts as 0), then value
 * with multiplier 31; toString wraps the fields in decoded labels.
 */
package app.session7

import StringDecoder.StringDecoder

data class SessionKey(val name: String?, val value: String, val flag: Boolean) {
    override fun hashCode(): Int {
        var result = flag.hashCode()
        result = result * 31 + (name?.hashCode() ?: 0)
        return result * 31 + value.hashCode()
    }

    override fun toString(): String =
        StringDecoder.decode("CitrausteoBynKoetGqz=pcei(Rus") + flag + ",crtoAmcnf uo=" + name + ",nsesso=di I" + value + ')'
}
