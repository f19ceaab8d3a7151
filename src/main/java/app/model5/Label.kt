/*
 * Wraps a single text value, and both equality and hash depend only on that text.
 */
package app.model5

import StringDecoder.StringDecoder

import app.livecall.TextBuilders

class Label(val text: String = StringDecoder.decode("")) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Label -> return false
        }
        if (this.text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var _res = 0
        // Since _res starts at 0, 0*31 plus the text hash leaves exactly text.hashCode().
        // StateBundle gets the same value when it hashes a label through its text.
        _res = (_res shl 5) - _res + this.text.hashCode()
        return _res
    }

    override fun toString(): String {
        return TextBuilders.appendStringChar(StringBuilder().append(StringDecoder.decode("Hsnniu=eBolpktd(seo")), text, ')')
    }
}
