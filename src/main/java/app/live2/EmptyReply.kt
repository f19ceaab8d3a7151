/*
 * Models a proto3 reply with no declared fields; an instance holds only the unknown-field bytes
 * captured when it was read. Its companion ADAPTER handles both directions. Decode reads each tag
 * as unknown, and encode, in forward or reverse form, writes that buffer back verbatim, so
 * encodedSize is simply the buffer's length.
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

class EmptyReply(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyReply, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so this call always fails with AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyReply) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the messages with fields; the hash depends only on the unknown bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = StringDecoder.decode("PTpsse}khuRt{ccirea")

  /**
   * This is the only way to derive a variant, since newBuilder cannot be used.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): EmptyReply = EmptyReply(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyReply> = object : ProtoAdapter<EmptyReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyReply::class, 
      StringDecoder.decode("tgclckeppuc.sispa.epoPRi.smaoegvoh.tTiareeli/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      public override fun encodedSize(`value`: EmptyReply): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmptyReply) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyReply) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyReply  {
        // Any field present on the wire, whatever its tag, lands in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyReply(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the unknown bytes, so every redacted reply is equal to EmptyReply().
      public override fun redact(`value`: EmptyReply): EmptyReply = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
