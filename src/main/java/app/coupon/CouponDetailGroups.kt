/*
 * Models a proto3 message that holds three repeated lists of Coupon values plus a string at tag
 * 100, together with the ProtoAdapter that turns it into protobuf bytes and back. Decoding runs
 * through the adapter's decode, which gathers each tag into mutable lists and then calls the
 * constructor, where the lists become immutable copies. Encoding, size calculation and redaction
 * all read the finished properties. Tags the adapter does not recognise travel in unknownFields
 * and are written back out unchanged. Equality and hashing cover every field.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Only rules is stored directly from its parameter. The three list parameters are copied into the
 * properties declared in the body, so a caller that later mutates a list it passed does not change
 * the message.
 */
class CouponDetailGroups(
  unusedCouponDetailList: List<Coupon> = emptyList(),
  usedDetailList: List<Coupon> = emptyList(),
  expireDetailList: List<Coupon> = emptyList(),
  @field:WireField(
      tag = 100,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
  )
  val rules: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponDetailGroups, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "com.prirerex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "unusedCouponDetailList",
      schemaIndex = 0,
  )
  /**
   * immutableCopyOf stores an unmodifiable copy of the passed list. The first argument only labels
   * the field in the error raised for null elements.
   */
  val unusedCouponDetailList: List<Coupon> =
      immutableCopyOf(StringDecoder.decode("uottuis_soinuacel_n_eddlp"), unusedCouponDetailList)

  @field:WireField(
      tag = 2,
      adapter = "com.prirerex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "usedDetailList",
      schemaIndex = 1,
  )
  val usedDetailList: List<Coupon> =
      immutableCopyOf(StringDecoder.decode("uasl_s_teiideldt"), usedDetailList)

  @field:WireField(
      tag = 3,
      adapter = "com.prirerex.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "expireDetailList",
      schemaIndex = 2,
  )
  val expireDetailList: List<Coupon> =
      immutableCopyOf(StringDecoder.decode("eesdtaili_et_pxlri"), expireDetailList)

  /**
   * The builder type is Nothing, so newBuilder always throws. Create instances with the
   * constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Two messages are equal only when unknownFields, all three lists (compared element by element)
   * and rules all match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponDetailGroups) return false
    if (unknownFields != other.unknownFields) return false
    if (unusedCouponDetailList != other.unusedCouponDetailList) return false
    if (usedDetailList != other.usedDetailList) return false
    if (expireDetailList != other.expireDetailList) return false
    if (rules != other.rules) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result, and 0 means it has not been computed yet. A message whose
    // hash really works out to 0 is recomputed on every call, which still returns the same value.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + its hash. For example, an unknown-fields hash of
      // 1 and a list hash of 2 give 1 * 37 + 2 = 39 before the next list is added.
      result = result * 37 + unusedCouponDetailList.hashCode()
      result = result * 37 + usedDetailList.hashCode()
      result = result * 37 + expireDetailList.hashCode()
      result = result * 37 + rules.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the text. rules is always printed, after passing through
    // sanitize.
    if (unusedCouponDetailList.isNotEmpty()) result +=
        StringDecoder.decode("uottcanol_ld_p=enesudsi_ui") + unusedCouponDetailList
    if (usedDetailList.isNotEmpty()) result +=
        StringDecoder.decode("ua=ieledtssd_l_it") + usedDetailList
    if (expireDetailList.isNotEmpty()) result +=
        StringDecoder.decode("ees_id=irxl_tiatple") + expireDetailList
    result += StringDecoder.decode("rlsu=e") + sanitize(rules)
    return result.joinToString(prefix = StringDecoder.decode("GoaUn{ppotBCssRernIegu"),
        separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * copy has no rules parameter, so the new message always carries this message's rules. redact
   * relies on this and keeps rules unchanged.
   */
  public fun copy(
    unusedCouponDetailList: List<Coupon> = this.unusedCouponDetailList,
    usedDetailList: List<Coupon> = this.usedDetailList,
    expireDetailList: List<Coupon> = this.expireDetailList,
    unknownFields: ByteString = this.unknownFields,
  ): CouponDetailGroups = CouponDetailGroups(unusedCouponDetailList, usedDetailList,
      expireDetailList, rules, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field. The constructor passes it to Message, which
    // uses it to encode every instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponDetailGroups> = object :
        ProtoAdapter<CouponDetailGroups>(
      FieldEncoding.LENGTH_DELIMITED, 
      CouponDetailGroups::class, 
      StringDecoder.decode("tgcceuggs.topea.pypoealirs.nnaoBos.ppueUiICp/GnooomR"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.ctppuno/iroo")
    ) {
      // Must return exactly the number of bytes encode writes. That is the unknown bytes plus, for
      // each Coupon, a tag and a length prefix. An empty list adds 0.
      public override fun encodedSize(`value`: CouponDetailGroups): Int {
        var size = value.unknownFields.size
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.unusedCouponDetailList)
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(2, value.usedDetailList)
        size += Coupon.ADAPTER.asRepeated().encodedSizeWithTag(3, value.expireDetailList)
        // A rules value equal to "" is neither counted nor written. Both encoders apply the same
        // check, so the size stays consistent with the output.
        if (value.rules != "") size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.rules)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CouponDetailGroups): Unit {
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unusedCouponDetailList)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usedDetailList)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.expireDetailList)
        if (value.rules != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.rules)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order: unknown
      // bytes, then tags 100, 3, 2, 1. The final bytes then match the forward encode: 1, 2, 3,
      // 100, then unknown.
      public override fun encode(writer: ReverseProtoWriter, `value`: CouponDetailGroups): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.rules != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.rules)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.expireDetailList)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usedDetailList)
        Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unusedCouponDetailList)
      }

      // forEachTag reads each tag and passes it to the lambda, which must consume that field's
      // value. Unhandled tags go to readUnknownField, and forEachTag returns those collected
      // bytes.
      public override fun decode(reader: ProtoReader): CouponDetailGroups {
        var unusedCouponDetailList = mutableListOf<Coupon>()
        var usedDetailList = mutableListOf<Coupon>()
        var expireDetailList = mutableListOf<Coupon>()
        var rules: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1, 2 or 3 appends one Coupon, so entries spread across the
            // stream all end up in the list.
            1 -> unusedCouponDetailList.add(Coupon.ADAPTER.decode(reader))
            2 -> usedDetailList.add(Coupon.ADAPTER.decode(reader))
            3 -> expireDetailList.add(Coupon.ADAPTER.decode(reader))
            // If tag 100 appears more than once, the last value read wins.
            100 -> rules = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CouponDetailGroups(
          unusedCouponDetailList = unusedCouponDetailList,
          usedDetailList = usedDetailList,
          expireDetailList = expireDetailList,
          rules = rules,
          unknownFields = unknownFields
        )
      }

      // Replaces each Coupon with its form redacted by Coupon.ADAPTER and drops unknownFields.
      public override fun redact(`value`: CouponDetailGroups): CouponDetailGroups = value.copy(
        unusedCouponDetailList = value.unusedCouponDetailList.redactElements(Coupon.ADAPTER),
        usedDetailList = value.usedDetailList.redactElements(Coupon.ADAPTER),
        expireDetailList = value.expireDetailList.redactElements(Coupon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable, and this fixed value keeps the serialized class version stable.
    private const val serialVersionUID: Long = 0L
  }
}
