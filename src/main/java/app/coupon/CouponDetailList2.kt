/*
 * Wraps a repeated list of Coupon messages as an immutable Wire proto3 message, and its companion
 * ADAPTER turns it into wire bytes and back. Decoding appends each field-1 entry to the list in
 * wire order and keeps any other tag as unknown field bytes, which both encoders write back after
 * the list so they survive a round trip. Instances come only from the constructor or
 * ADAPTER.decode, because newBuilder always throws.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CouponDetailList2(
  coupon_detail_list: List<Coupon> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponDetailList2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "couponDetailList",
    schemaIndex = 0,
  )
  /**
   * Holds an unmodifiable copy of the constructor's list, so later changes to the caller's list do
   * not alter this message.
   */
  public val coupon_detail_list: List<Coupon> =
      immutableCopyOf(StringDecoder.decode("cesdtapli_nt_uoloi"), coupon_detail_list)

  /**
   * This type has no builder: every call throws AssertionError, so a changed copy has to be made
   * through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponDetailList2) return false
    if (unknownFields != other.unknownFields) return false
    if (coupon_detail_list != other.coupon_detail_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The inherited hashCode field caches the result, with 0 meaning not computed yet. A message
    // whose hash really is 0 is recomputed on each call and gives the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + coupon_detail_list.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds no entry, so an empty message prints as only the prefix and the closing
    // brace.
    if (coupon_detail_list.isNotEmpty()) result += StringDecoder.decode("ces_id=iool_tpatuln") + coupon_detail_list
    return result.joinToString(
      prefix = StringDecoder.decode("Go{utnrUpseeopsRC"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponDetailList2> = object : ProtoAdapter<CouponDetailList2>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponDetailList2::class, 
      StringDecoder.decode("tgcceupaanCypitno/GReorgpeouo.siUsp..s.ooemoppl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.ctppuno/iroo")
    ) {
      override fun encodedSize(`value`: CouponDetailList2): Int {
        var size = value.unknownFields.size
        // Each element costs one key byte, a length prefix and its body. For example, two coupons
        // of 10 bytes each give 2 × (1 + 1 + 10) = 24, and the unknown field bytes are added on
        // top.
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupon_detail_list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CouponDetailList2) {
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon_detail_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CouponDetailList2) {
        // The reverse writer builds its output from the end. Writing unknown fields first here
        // puts them after the list, which gives the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon_detail_list)
      }

      override fun decode(reader: ProtoReader): CouponDetailList2 {
        val couponDetailList = mutableListOf<Coupon>()
        // forEachTag runs the block once per field on the wire and returns the unhandled fields as
        // bytes. Each tag-1 occurrence appends one coupon, so duplicates are kept in order, and
        // input with no fields yields an empty list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> couponDetailList.add(Coupon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CouponDetailList2(
          coupon_detail_list = couponDetailList,
          unknownFields = unknownFields
        )
      }

      // Each coupon is redacted by its own adapter, and all unknown fields are dropped.
      override fun redact(`value`: CouponDetailList2): CouponDetailList2 = CouponDetailList2(
        coupon_detail_list = value.coupon_detail_list.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
