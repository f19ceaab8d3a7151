/*
 * Models a list screen as either Empty or Loaded, where Loaded carries detailed outcomes and a
 * hasMore flag. Because the interface is sealed, consumers can match these two cases exhaustively.
 */
package app.live.model2

import booleantails.BooleanTailAppender
import app.live.model2.ListFieldAppender
import StringDecoder.StringDecoder as StringCodec

sealed interface ListUiState {
    object Empty : ListUiState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Empty
        }

        /**
         * A fixed constant keeps hashing consistent with equals, which accepts any Empty, so every
         * reference to the singleton hashes the same.
         */
        override fun hashCode(): Int = 1401609435

        override fun toString(): String = StringCodec.decode("Noen")
    }

    data class Loaded(
        val items: List<Outcome.Detailed>,
        val hasMore: Boolean,
    ) : ListUiState {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringCodec.decode("Dof=ti(ana"))
            ListFieldAppender.appendField(builder, items, ",o GeeuhSwdsuir=")
            return BooleanTailAppender.finishWithBoolean(builder, hasMore, ')')
        }
    }
}
