/*
 * Data class holding one nullable value; toString appends that value and a closing parenthesis.
 */
package app.util.value

import StringDecoder.StringDecoder

data class ValueWrapper(val value: Any?) {
    override fun toString(): String = StringDecoder.decode("DHaaraewve=ldl(elbuor") + value + ')'
}
