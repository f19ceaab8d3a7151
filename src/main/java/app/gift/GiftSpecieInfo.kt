/*
 * Holds an immutable proto3 message that pairs a GiftSpecieType with an icon string, and the
 * companion holds the Wire ProtoAdapter that sizes, writes, reads and redacts it. Callers
 * serialize through ADAPTER. encodedSize and both encode overloads leave out any field still at
 * its identity value (GIFT_SPECIE_TYPE_NONE, or an icon equal to "") and add the retained
 * unknownFields bytes. decode walks the tags and builds a new instance from them.
 */
package app.gift

import StringDecoder.StringDecoder
import app.gift2.GiftSpecieType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GiftSpecieInfo(
  @WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.gift.GiftSpecieType#ADAPTER",
    jsonName = "specieType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val specie_type: GiftSpecieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val icon: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftSpecieInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * This message has no Builder, so every call throws AssertionError. Create instances with the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftSpecieInfo) return false
    // Retained unknown bytes count toward equality, so two messages with equal known fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (specie_type != other.specie_type) return false
    if (icon != other.icon) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not computed yet.
    var result = super.hashCode
    // A hash that really computes to 0 looks the same as the unset state, so it is recomputed on
    // every call, with the same result each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + specie_type.hashCode()
      result = result * 37 + icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("syeceit=e_pp") + specie_type
    result += StringDecoder.decode("ino=c") + sanitize(icon)
    return result.joinToString(
      separator = ", ",
      prefix = StringDecoder.decode("Gicerc{eSiuoetRefsp"),
      postfix = StringDecoder.decode("}")
    )
  }

  fun copy(unknownFields: ByteString): GiftSpecieInfo =
      GiftSpecieInfo(specie_type, icon, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GiftSpecieInfo> = object : ProtoAdapter<GiftSpecieInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftSpecieInfo::class, 
      StringDecoder.decode("tgcr.cro.eiRppiGe.oueysreopSeaplou/smosgtcia.feceei"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      // The total must match the bytes encode writes: the unknown bytes plus tag and value bytes
      // for each non-default field. A message with only defaults and no unknown bytes sizes to 0.
      override fun encodedSize(value: GiftSpecieInfo): Int {
        var size = value.unknownFields.size
        if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) size +=
            GiftSpecieType.ADAPTER.encodedSizeWithTag(1, value.specie_type)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftSpecieInfo) {
        if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE)
            GiftSpecieType.ADAPTER.encodeWithTag(writer, 1, value.specie_type)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so these steps run in the
      // opposite order (unknown bytes, tag 2, tag 1). That gives the same layout as the forward
      // encode: tag 1, tag 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GiftSpecieInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE)
            GiftSpecieType.ADAPTER.encodeWithTag(writer, 1, value.specie_type)
      }

      override fun decode(reader: ProtoReader): GiftSpecieInfo {
        var specieType: GiftSpecieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE
        var icon: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching GiftSpecieType constant is kept as a varint unknown
            // field under tag 1 instead of being dropped, and specieType stays at its default.
            // Re-encoding then writes that number back out.
            1 -> try {
              specieType = GiftSpecieType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftSpecieInfo(
          specie_type = specieType,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. specie_type and icon stay as they are, since neither
      // field is marked redacted.
      override fun redact(value: GiftSpecieInfo): GiftSpecieInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
