/*
 * Models a protobuf message with no declared fields, so its only content is the unknown field
 * bytes read from the wire. ADAPTER sends every tag into those bytes and encodes them back
 * unchanged, so a decode followed by an encode reproduces them as they were read.
 */
package app.splash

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
   * Always throws AssertionError, because this type has no builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed straight from unknownFields on every call rather than cached, since that field is its
   * only state.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns a fixed string, so unknown field bytes never show up in the output.
   */
  override fun toString(): String = StringDecoder.decode("GhelnpRs}eSStar{qcee")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgcbeSqlmnlnooesyp.peincgpa.iraGerp.ehasReo/St.ea"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aep.btpnnro/irao")
    ) {
      override fun encodedSize(`value`: EmptyMessage): Int {
        // The size is just the unknown byte count, so a message with none encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        // With only one block of bytes to write, the forward and reverse writers give identical
        // output.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag is handed to readUnknownField, so no field is ever interpreted.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves a message equal to EmptyMessage().
      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
