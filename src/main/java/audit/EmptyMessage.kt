/*
 * Defines a proto3 message with no declared fields, whose only state is unknownFields. Its ADAPTER
 * encodes by writing those bytes back as they are and decodes by collecting every tag as unknown.
 * equals and hashCode depend only on those bytes, and redaction clears them.
 */
package audit

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

import StringDecoder.StringDecoder

class EmptyMessage constructor(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported, so any call throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached, because unknownFields is the only state.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder.decode("Aei{RiLvpdust}")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgcadsoomLei.t..nRadep.pavmi/yiegiuplipoAs"),
      Syntax.PROTO_3,
      null, 
      StringDecoder.decode("anirm/otpdp.aoi")
    ) {
      // The size is exactly the retained unknown byte count, so an instance with no unknown bytes
      // encodes to zero bytes.
      override fun encodedSize(`value`: EmptyMessage): Int = 
          value.unknownFields.size 

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag is read as unknown, so any content in the input is preserved and written back
        // unchanged on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return EmptyMessage(
          unknownFields = unknownFields,
        )
      }

      // Returns a fresh instance with no unknown bytes, since there are no known fields to keep.
      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
