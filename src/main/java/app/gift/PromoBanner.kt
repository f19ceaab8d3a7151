/*
 * Defines an immutable proto3 message holding two strings and a repeated string list, with a Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. decode collects each tagged field and any
 * unrecognized tags, then passes them to the constructor. encodedSize and both encode overloads
 * walk the same tags under the same conditions, so the size computed beforehand matches the bytes
 * written. Unknown fields are kept as raw bytes through equality, hashing and re-encoding, and
 * only redact drops them.
 */
package app.gift

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Tags 1 and 2 are strings that are left off the wire when equal to "", and tag 3 is repeated. The
 * gift_ids parameter carries no annotation itself; it is copied into the annotated property
 * declared in the body.
 */
class PromoBanner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bannerImgUrl",
    schemaIndex = 0,
  )
  val banner_img_url: String = StringDecoder.decode(""),
  gift_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bannerUpgradeUrl",
    schemaIndex = 1,
  )
  val banner_upgrade_url: String = StringDecoder.decode(""),
  unknownBytes: ByteString = ByteString.EMPTY,
) : Message<PromoBanner, Nothing>(ADAPTER, unknownBytes) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "giftIds",
    schemaIndex = 2,
  )
  /**
   * Stores an immutable copy of the passed list, so later changes to the caller's list do not
   * alter this message. This includes the mutable list that decode builds.
   */
  val gift_ids: List<String> = immutableCopyOf(StringDecoder.decode("gitdifs_"), gift_ids)

  /**
   * Builders are not supported for this type, since any call throws AssertionError. Instances must
   * be made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PromoBanner) return false
    // Unknown fields take part in equality. Two messages with the same known fields but different
    // preserved bytes are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    if (banner_img_url != other.banner_img_url) return false
    if (banner_upgrade_url != other.banner_upgrade_url) return false
    if (gift_ids != other.gift_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call. With unknownFields hash u and field hashes
    // a, b and c, the result is ((u*37+a)*37+b)*37+c, in Int arithmetic that wraps on overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + banner_img_url.hashCode()
      result = result * 37 + banner_upgrade_url.hashCode()
      result = result * 37 + gift_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("bmnu_n=lar_geri") + sanitize(banner_img_url)
    result += StringDecoder.decode("bpr_uu=aea_elnrgndr") + sanitize(banner_upgrade_url)
    // Both strings are always listed, but the list appears only when it is non-empty. Each value
    // passes through sanitize before joining.
    if (gift_ids.isNotEmpty()) result += StringDecoder.decode("g=itdifs_") + sanitize(gift_ids)
    return result.joinToString(
      prefix = StringDecoder.decode("SknurtseBrcrpnueuofy{eLieRGca"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PromoBanner> = object : ProtoAdapter<PromoBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      PromoBanner::class, 
      StringDecoder.decode("tgcr.cao.iiekncl/rueypeeBesoyeo.LsactgsfoSRmi.Gorueurpnpparue"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      override fun encodedSize(value: PromoBanner): Int {
        var size = value.unknownFields.size
        // Each string field adds a tag, a length prefix and its bytes only when it differs from
        // "", matching encode. For example, "ab" at tag 1 adds 1 + 1 + 2 = 4 bytes. The repeated
        // field adds one tagged entry per element and nothing for an empty list.
        if (value.banner_img_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.banner_img_url)
        if (value.banner_upgrade_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.banner_upgrade_url)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.gift_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PromoBanner) {
        if (value.banner_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.banner_img_url)
        if (value.banner_upgrade_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.banner_upgrade_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.gift_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PromoBanner) {
        // The reverse writer builds output back to front, so this overload writes the unknown
        // bytes first and then the fields in descending tag order. The result has the same forward
        // byte order as the ProtoWriter overload.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.gift_ids)
        if (value.banner_upgrade_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.banner_upgrade_url)
        if (value.banner_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.banner_img_url)
      }

      override fun decode(reader: ProtoReader): PromoBanner {
        var banner_img_url: String = StringDecoder.decode("")
        var banner_upgrade_url: String = StringDecoder.decode("")
        val gift_ids = mutableListOf<String>()
        // forEachTag loops over every tag and returns the bytes that readUnknownField collected
        // for tags other than 1 to 3. A repeated tag 1 or 2 keeps the last value read, while each
        // tag-3 entry is appended in order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> banner_img_url = ProtoAdapter.STRING.decode(reader)
            2 -> banner_upgrade_url = ProtoAdapter.STRING.decode(reader)
            3 -> gift_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PromoBanner(
          banner_img_url = banner_img_url,
          gift_ids = gift_ids,
          banner_upgrade_url = banner_upgrade_url,
          unknownBytes = unknownFields
        )
      }

      // Redaction here only clears the unknown fields; the known strings and the list are kept
      // unchanged.
      override fun redact(value: PromoBanner): PromoBanner = PromoBanner.copy(value, ByteString.EMPTY)
    }

    /** Returns a copy of [value] carrying the given unknown fields. */
    @JvmStatic
    fun copy(value: PromoBanner, unknownFields: ByteString): PromoBanner = PromoBanner(
      value.banner_img_url,
      value.gift_ids,
      value.banner_upgrade_url,
      unknownFields
    )

    private const val serialVersionUID: Long = 0
  }
}
