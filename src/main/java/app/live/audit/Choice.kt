/*
 * Models a choice as either a key and value pair or an empty case, each giving its text through
 * toString built from decoded labels.
 */
package app.live.audit

import app.dispatch4.FieldAppender
import app.livecall.DebugFieldFormatter.TextBuilders
import StringDecoder.StringDecoder as StringDecoder2

sealed interface Choice {
    data class KeyValue(val key: String, val value: String) : Choice {
        // Labels are kept encoded and decoded when the text is built.
        override fun toString(): String {
            // One builder is passed through all three steps, so their order sets the order of the
            // text.
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("SMec(laetd=mididetIee"))
            FieldAppender.append(builder, key, ",rreU=oclv ")
            return TextBuilders.finish(builder, value, ')')
        }
    }

    data object Empty : Choice {
        /**
         * Empty holds no fields, so its text is a single fixed label.
         */
        override fun toString(): String = StringDecoder2.decode("NtelcdSteeo")
    }
}
