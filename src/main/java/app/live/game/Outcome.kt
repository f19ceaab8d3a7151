/*
 * Holds a result that is either a text value or empty. toString on Text wraps the value in a fixed
 * prefix and a closing parenthesis.
 */
package app.live.game

import StringDecoder.StringDecoder

sealed class Outcome {
    data class Text(val value: String) : Outcome() {
        override fun toString() = StringDecoder.decode("Ct(evra=oroi") + value + ')'
    }
    object Empty : Outcome()
}
