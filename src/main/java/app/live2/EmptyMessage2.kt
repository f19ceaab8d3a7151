/*
 * Defines a proto3 message with no declared fields. Its only content is the unknown-field bytes
 * kept from decoding. The companion ADAPTER is its sole codec: decode collects every tag into
 * unknownFields, and both encoders write those bytes back unchanged, so a message that is read and
 * then re-sent comes out byte for byte the same.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the type declares no builder; build instances with the constructor or
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    // Retained unknown bytes take part in equality, so two instances decoded from different
    // payloads are unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = StringDecoder.decode("Pnoeo{RitupCpsn}")

  public fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage2 =
      EmptyMessage2(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
      StringDecoder.decode("tgclCRo.inyapppp.ig/o.ane.evpeltmiseoooPsui"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Size is just the retained byte count, which matches what both encode overloads emit.
      public override fun encodedSize(`value`: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyMessage2  {
        // Every tag is treated as unknown and appended to the buffer the reader returns.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an instance equal to a freshly constructed empty one.
      public override fun redact(`value`: EmptyMessage2): EmptyMessage2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
