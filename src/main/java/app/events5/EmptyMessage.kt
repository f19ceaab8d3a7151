/*
 * Represents a protobuf message with no declared fields, used as the response type decoded in
 * EventFlowSource. The companion ADAPTER does all wire work: decode keeps every incoming tag as
 * unknown-field bytes, and encode writes those bytes back unchanged, so a message that is read and
 * re-encoded round-trips byte for byte.
 */
package app.events5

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
  /**
   * Building is not supported: any caller of newBuilder gets an AssertionError, so instances come
   * only from the constructor or the adapter.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = StringDecoder.decode("E{p}eRtvsn")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgcyvpaanpepE..xysig/tiepnmeniloousR.o."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aip.ytpxnno/iruo")
    ) {
      // With no declared fields, the size is just the retained unknown bytes, so a default
      // instance encodes to zero bytes.
      public override fun encodedSize(value: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmptyMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyMessage {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all retained bytes, so the result equals a default instance.
      public override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
