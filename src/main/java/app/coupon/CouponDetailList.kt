/*
 * Wraps one repeated list of Coupon values at tag 1 as a proto3 message and provides the
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The adapter's decode adds every tag-1
 * entry to a mutable list and passes it to the constructor, which keeps an immutable copy. Any
 * other tag is kept in unknownFields and written back after the list. Equality, hashing and
 * toString cover the list, and equality and hashing also cover the unknown bytes.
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

class CouponDetailList(
  couponDetailList: List<Coupon> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponDetailList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.prirerex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "couponDetailList",
      schemaIndex = 0,
  )
  /**
   * Stores an unmodifiable copy, so later changes to the list passed to the constructor do not
   * show through.
   */
  val couponDetailList: List<Coupon> =
      immutableCopyOf(StringDecoder.decode("cesdtapli_nt_uoloi"), couponDetailList)

  /**
   * There is no builder type (Nothing), so this always throws. Use the constructor instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponDetailList) return false
    if (unknownFields != other.unknownFields) return false
    if (couponDetailList != other.couponDetailList) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. For example, an
    // unknown-fields hash of 0 and a list hash of 5 give 0 * 37 + 5 = 5, which is then stored.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + couponDetailList.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With an empty list, only the prefix and postfix are printed.
    if (couponDetailList.isNotEmpty()) result +=
        StringDecoder.decode("ces_id=iool_tpatuln") + couponDetailList
    return result.joinToString(prefix = StringDecoder.decode("GnptlsinaRbeuetbao{pCOo"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponDetailList> = object :
        ProtoAdapter<CouponDetailList>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponDetailList::class, 
      StringDecoder.decode("tgcceao.iiGbRomoinlatCeo.oo.ay/tpoepbeOalppunpns.spug"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.ctppuno/iroo")
    ) {
      // An empty list with no unknown fields gives a size of 0. This must equal what encode
      // writes.
      public override fun encodedSize(`value`: CouponDetailList): Int {
        var size = value.unknownFields.size
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.couponDetailList)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CouponDetailList): Unit {
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.couponDetailList)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields goes first here and ends up after
      // tag 1 in the output, the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CouponDetailList): Unit {
        writer.writeBytes(value.unknownFields)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.couponDetailList)
      }

      public override fun decode(reader: ProtoReader): CouponDetailList {
        var couponDetailList = mutableListOf<Coupon>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one Coupon rather than replacing the list.
            1 -> couponDetailList.add(Coupon.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CouponDetailList(
          couponDetailList = couponDetailList,
          unknownFields = unknownFields
        )
      }

      // Builds a new message from the redacted Coupons and drops all unknown fields.
      public override fun redact(`value`: CouponDetailList): CouponDetailList = CouponDetailList(
        couponDetailList = value.couponDetailList.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
