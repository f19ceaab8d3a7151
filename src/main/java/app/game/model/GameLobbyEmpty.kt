/*
 * Models a message with no declared fields, whose only content is the raw bytes of whatever fields
 * arrive. Its adapter treats every incoming tag as unknown, keeps those bytes, and writes them
 * back unchanged with either writer, so data from a richer schema survives a round trip through
 * this type. Two instances are equal only when their retained bytes are equal.
 */
package app.game.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class GameLobbyEmpty(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameLobbyEmpty, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobbyEmpty) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached and is recomputed from unknownFields on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is fixed and does not reflect any retained unknown bytes.
     */
    override fun toString(): String = StringDecoder.decode("Gye{RbobqmaeL}")

    fun copy(unknownFields: ByteString = this.unknownFields): GameLobbyEmpty =
        GameLobbyEmpty(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobbyEmpty> = object : ProtoAdapter<GameLobbyEmpty>(
            FieldEncoding.LENGTH_DELIMITED,
            GameLobbyEmpty::class,
            StringDecoder.decode("tgcgeqlmebg.myoameoa.pbpGe.ao/pRa.Lysieio"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // With no known fields, the size is exactly the length of the retained unknown bytes.
            override fun encodedSize(value: GameLobbyEmpty): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameLobbyEmpty) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GameLobbyEmpty) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is routed to readUnknownField, so all content ends up in unknownFields.
            override fun decode(reader: ProtoReader): GameLobbyEmpty {
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return GameLobbyEmpty(
                    unknownFields = unknownFields
                )
            }

            // Redacting yields an instance with no bytes at all.
            override fun redact(value: GameLobbyEmpty): GameLobbyEmpty = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
