package app.live2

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
import StringDecoder.StringDecoder

/**
 * 礼物
 */
class GiftInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "giftId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val gift_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "giftName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val gift_name: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "giftIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val gift_icon: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws an AssertionError; to change a value, construct a new
   * GiftInfo2.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (gift_id != other.gift_id) return false
    if (gift_name != other.gift_name) return false
    if (gift_icon != other.gift_icon) return false
    return true
  }

  /**
   * The result is cached in the base field, with 0 meaning unset. The 37 multiplier chains
   * unknownFields, gift_id, gift_name and gift_icon in that order, so reordering these lines
   * changes every hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gift_id.hashCode()
      result = result * 37 + gift_name.hashCode()
      result = result * 37 + gift_icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // gift_id is a Long and is appended as is, while the two strings go through sanitize.
    result += """${StringDecoder.decode("gitdif=_")}$gift_id"""
    result += """${StringDecoder.decode("gem=fn_iat")}${sanitize(gift_name)}"""
    result += """${StringDecoder.decode("gno=fi_ict")}${sanitize(gift_icon)}"""
    return result.joinToString(prefix = StringDecoder.decode("Ifeivti{sGnt"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps all three field values and replaces only the unknown-field bytes; redact relies on this
   * to strip them.
   */
  fun copy(unknownFields: ByteString): GiftInfo2 = GiftInfo2(gift_id, gift_name, gift_icon, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftInfo2> = object : ProtoAdapter<GiftInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftInfo2::class, 
      StringDecoder.decode("tgcliye/.fomIsp.Gliiie.ppaevaeno.itogvst"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      override fun encodedSize(`value`: GiftInfo2): Int {
        var size = value.unknownFields.size
        // Example: gift_id 5 costs 2 bytes, the key 8 plus a one-byte varint. Any negative id is
        // written as a 10-byte varint, 11 bytes with its key. A zero id or a string equal to ""
        // costs nothing.
        if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gift_id)
        if (value.gift_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_name)
        if (value.gift_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_icon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GiftInfo2) {
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
        if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in descending tag order after the unknown bytes because the reverse writer
      // prepends. The result is the same layout as the forward encode: tag 1, then 2, then 3, then
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GiftInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
        if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
      }

      override fun decode(reader: ProtoReader): GiftInfo2 {
        var gift_name: String = StringDecoder.decode("")
        var gift_icon: String = StringDecoder.decode("")
        var gift_id: Long = 0L
        // Tags may arrive in any order. Each known tag overwrites its variable, so a repeated tag
        // keeps its last value, and any other tag is preserved as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gift_id = ProtoAdapter.INT64.decode(reader)
            2 -> gift_name = ProtoAdapter.STRING.decode(reader)
            3 -> gift_icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftInfo2(
          gift_id = gift_id,
          gift_name = gift_name,
          gift_icon = gift_icon,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; no declared field is hidden, so gift_name and
      // gift_icon still appear in the result.
      override fun redact(`value`: GiftInfo2): GiftInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
