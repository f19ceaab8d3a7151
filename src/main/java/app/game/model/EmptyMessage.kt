/*
 * Models a message with no declared fields, whose only content is its unknownFields bytes,
 * together with a Wire adapter that carries those bytes through reading and writing unchanged.
 * Equality and hashing depend on those bytes alone. Because newBuilder always throws, instances
 * come only from the constructor, decode or redact.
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

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached in the inherited slot; the bytes' own
   * hash is returned on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder.decode("GrneuRRpk}ceLdu{aSaiuqeykmGe")

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgcgecupaaGLGei.uaqpaeio/SkoiueopRmkg.emde.r.lnRysmaeyp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      override fun encodedSize(`value`: EmptyMessage): Int {
        // The size is exactly the length of the unknown bytes, so an instance built with the
        // default argument encodes to zero bytes.
        var size = value.unknownFields.size
        
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag falls into the else branch, so all content read is kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage(
          unknownFields = unknownFields)
      }

      // Redaction gives an instance with no preserved bytes, which encodes to zero bytes.
      override fun redact(`value`: EmptyMessage): EmptyMessage {
        return EmptyMessage(
          unknownFields = ByteString.EMPTY)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
