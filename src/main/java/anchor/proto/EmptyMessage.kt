/*
 * Models a proto3 message with no declared fields. Every tag read lands in unknownFields, which is
 * therefore the only thing this class compares, hashes and writes out. Redacting it gives an
 * instance with no bytes at all, and its encoded size is just the length of the unknown fields it
 * carries.
 */
package anchor.proto

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other messages, this hash is not cached; it delegates straight to the unknownFields
   * bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is a fixed string and never shows any unknown fields the message carries.
   */
  override fun toString(): String = StringDecoder.decode("LoB}rlta{eqcsehAeRicllnlR")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgcaireepp.olg.cnl.ooReanhqsLllhaesRacme/lroycABo.ipti"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      override fun encodedSize(`value`: EmptyMessage): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Whatever its number, every tag is stored as unknown, so a payload of any other message
        // decodes here without error.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
