/*
 * A result type that is either the singleton Empty or an ItemOutcome pairing a text with a
 * ServerEndpoint, compared by value.
 */
package app.state2

import app.config7.ServerEndpoint
import StringDecoder.StringDecoder as Debugging
import app.livecall.DebugFieldFormatter

/**
 * Either [Empty] or an [ItemOutcome] carrying a text and an item.
 */
public sealed class Outcome {
    /**
     * Being an object, Empty has exactly one instance, so an identity check is enough to recognize
     * it.
     */
    public object Empty : Outcome() {
        override fun toString(): String = Debugging.decode("etpym")
    }

    public class ItemOutcome(val text: String, val item: ServerEndpoint) :
        Outcome() {

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(Debugging.decode("Ce(gk=fnyio"))
            DebugFieldFormatter.appendField(builder, text, ", item=")
            return builder.append(item).append(')').toString()
        }
        /**
         * Combines the two hashes as 31*text + item, consistent with equals, which compares
         * exactly these two fields.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + item.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemOutcome) return false
            if (text != other.text) return false
            if (item != other.item) return false
            return true
        }
    }
}
