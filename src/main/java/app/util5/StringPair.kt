/*
 * Holds an immutable pair of two nullable strings with value equality. equals and hashCode compare
 * both fields and treat null as matching null. toString builds debug text through shared
 * field-appending helpers.
 */
package app.util5

import app.dispatch4.Debugging
import app.livecall.DebugFieldFormatter
import StringDecoder.StringDecoder

class StringPair(val first: String? = null, val second: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another StringPair can be equal; subclasses are not excluded.
        if (other !is StringPair) return false

        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0. For example, two nulls give 31*0+0 = 0, the same hash for
        // every all-null pair.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The fields are appended after a fixed prefix, and the text ends with a closing
        // parenthesis.
        builder.append(StringDecoder.decode("GuPoacycslIoe=nter(naemhSoRweerr"))
        Debugging.FieldAppender.appendField(builder, first, ",ycPgwIa=oeenlLnor n")
        return DebugFieldFormatter.TextBuilders.appendStringChar(builder, second, ')')
    }
}
