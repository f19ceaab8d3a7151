/*
 * Represents a proto3 message with no declared fields. Decoding keeps every tag it reads in
 * unknownFields, and encoding writes those bytes back unchanged, so data passes through without
 * being interpreted. The adapter's size equals the unknown byte count, and redaction discards
 * those bytes.
 */
package app.coupon

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CouponEmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponEmptyMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Equality depends only on the preserved unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponEmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached. It is recomputed from unknownFields on every call, so instances with
   * the same bytes hash the same.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed and never includes unknownFields.
   */
  public override fun toString(): String = StringDecoder.decode("Go{C}pUeoreuRtensq")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponEmptyMessage> = object :
        ProtoAdapter<CouponEmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponEmptyMessage::class, 
      StringDecoder.decode("tgcceupaanCypitno/GReorgpeouo.siUsp..e.ooemoqpl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.ctppuno/iroo")
    ) {
      public override fun encodedSize(`value`: CouponEmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CouponEmptyMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // Both encoders write one block of bytes, so forward and reverse output are identical.
      public override fun encode(writer: ReverseProtoWriter, `value`: CouponEmptyMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CouponEmptyMessage {
        // Every tag is passed to readUnknownField, so no field is dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CouponEmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Returns a message with all unknown bytes removed.
      public override fun redact(`value`: CouponEmptyMessage): CouponEmptyMessage = CouponEmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
