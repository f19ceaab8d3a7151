/*
 * Defines a proto3 message with no declared fields, whose only content is the unrecognized bytes
 * held in unknownFields. Its ADAPTER treats every tag as unknown on decode and writes those bytes
 * back unchanged on encode, so equality, hashing and size depend only on them.
 */
package app.guide

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; it is the hash of the unknown bytes alone, so equal messages hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns fixed text, so two messages with different unknown bytes print the same.
   */
  override fun toString(): String = StringDecoder2.decode("Cu}inRmf{poredisG")

  fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage = EmptyMessage(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder2.decode("tgcgnd.iioeoodGe.eilprgameip/Rmsuoi.sp.fpyCau"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("aeiri/otpup.god")
    ) {
      // An instance with no unknown bytes encodes to 0 bytes.
      override fun encodedSize(`value`: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // readUnknownField is called for every tag, so every field read from the wire ends up in
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Leaves an empty message that encodes to 0 bytes.
      override fun redact(`value`: EmptyMessage): EmptyMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
