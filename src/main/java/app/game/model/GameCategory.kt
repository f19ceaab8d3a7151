/*
 * Wraps a single proto3 string field, category, at tag 1 as an immutable Wire message and keeps
 * unrecognised tags as raw bytes. Its companion ADAPTER sizes, writes and reads the message, and
 * it leaves the field out when it equals the empty string, so an empty category costs no bytes.
 * Modified values come from copy, because newBuilder always throws. equals and hashCode compare
 * the category together with the retained unknown bytes.
 */
package app.game.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class GameCategory(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val category: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameCategory, Nothing>(ADAPTER, unknownFields) {

    /**
     * Unsupported: the builder type is Nothing, so this can only throw.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameCategory) return false
        if (unknownFields != other.unknownFields) return false
        if (category != other.category) return false
        return true
    }

    /**
     * Caches the hash in the inherited field. With unknown-field hash u and category hash c the
     * value is u*37+c, and a result of 0 is not cached, so it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + category.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The category is always listed, even when it is empty.
        result += StringDecoder.decode("c=aerotyg") + sanitize(category)
        return result.joinToString(
            prefix = StringDecoder.decode("CIgaof{eyrtno"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        category: String = this.category,
        unknownFields: ByteString = this.unknownFields,
    ): GameCategory = GameCategory(category, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameCategory> = object : ProtoAdapter<GameCategory>(
            FieldEncoding.LENGTH_DELIMITED,
            GameCategory::class,
            StringDecoder.decode("tgcgeolmeyg.mIoateoa.prpCe.ao/pna.gysifio"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // For category "ab" with no unknown bytes this returns 4: one tag byte, one length
            // byte and two UTF-8 bytes. An empty category adds nothing.
            override fun encodedSize(value: GameCategory): Int {
                var size = value.unknownFields.size
                if (value.category != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
                return size
            }

            // Unknown bytes are written after the known field, and the total matches what
            // encodedSize reports.
            override fun encode(writer: ProtoWriter, value: GameCategory) {
                if (value.category != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.category
                )
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds its output back to front, so the unknown bytes are written first
            // in order to land last.
            override fun encode(writer: ReverseProtoWriter, value: GameCategory) {
                writer.writeBytes(value.unknownFields)
                if (value.category != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.category
                )
            }

            // If tag 1 appears more than once, the last string read is kept; readUnknownField
            // copies any other tag into unknownFields.
            override fun decode(reader: ProtoReader): GameCategory {
                var category: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> category = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameCategory(
                    category = category,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the category text passes through unchanged.
            override fun redact(value: GameCategory): GameCategory = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
