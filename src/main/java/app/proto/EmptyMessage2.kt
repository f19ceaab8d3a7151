/*
 * Defines a proto3 message with no declared fields, so its only content is the raw bytes of
 * whatever tags arrive in unknownFields. Its ADAPTER passes those bytes straight through: decode
 * collects every tag as unknown, both encode overloads write the bytes back, and encodedSize is
 * simply their length.
 */
package app.proto

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the messages with fields; the unknown bytes alone decide the hash, which
   * matches equals.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  /**
   * Returns the same fixed text for every instance, even when unknownFields is not empty.
   */
  override fun toString(): String {
    return StringDecoder.decode("RspBsu}ereRc{oVsprt")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
      StringDecoder.decode("tgcartcgs.eupeatBypperlips.aVaeeoR.fppe.isop/usoormR"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      override fun encodedSize(value: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage2 {
        // Every tag goes through readUnknownField, so an input such as a tag 5 varint is kept and
        // written back by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      // Redaction yields an empty message, because the unknown bytes are its only content.
      override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
