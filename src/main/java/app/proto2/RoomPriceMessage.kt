/*
 * Carries a proto3 int64 uid at tag 1 and an optional nested PriceRule at tag 2 as an immutable
 * Wire message, with a ProtoAdapter that hands the nested field to PriceRule.ADAPTER for sizing,
 * encoding, decoding and redaction. A uid of 0 and a null priceSetting are both left off the wire.
 * Unknown tags from decoding are kept and written after the known fields, and redaction works
 * through the nested rule as well as clearing this message's unknown bytes.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

public class RoomPriceMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.hiiu.PrivateRoomPriceSetting#ADAPTER",
    jsonName = "priceSetting",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val priceSetting: PriceRule? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomPriceMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomPriceMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    // Nested equality is delegated to PriceRule's equals, and two null settings compare equal.
    if (priceSetting != other.priceSetting) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      // A null priceSetting contributes 0 here, since Kotlin's hashCode on a null reference
      // returns 0.
      result = result * 37 + priceSetting.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    // A null setting is omitted from the text entirely, while uid is always printed, even when it
    // is 0.
    if (priceSetting != null) result += StringDecoder.decode("ptcgts_enirie=") + priceSetting
    return result.joinToString(separator = StringDecoder.decode(", "), prefix = StringDecoder.decode("GSscRe{tregnpPtetii"), postfix = StringDecoder.decode("}"))
  }

  /**
   * uid is not a parameter and is always carried over from this instance; redact uses this to
   * replace only the nested rule and the unknown bytes.
   */
  public fun copy(priceSetting: PriceRule?, unknownFields: ByteString): RoomPriceMessage =
    RoomPriceMessage(uid, priceSetting, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomPriceMessage> = object : ProtoAdapter<RoomPriceMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomPriceMessage::class,
      StringDecoder.decode("tgchPtpaaGeypirgo/tReiSgpeoin.ciisi..se.temopul"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      public override fun encodedSize(value: RoomPriceMessage): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        // The nested field costs a tag byte, a varint length and PriceRule's own encoded size; for
        // example, a 20-byte rule adds 1 + 1 + 20 = 22.
        if (value.priceSetting != null) size += PriceRule.ADAPTER.encodedSizeWithTag(2, value.priceSetting)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: RoomPriceMessage) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.priceSetting != null) PriceRule.ADAPTER.encodeWithTag(writer, 2, value.priceSetting)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: RoomPriceMessage) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer prepends, so tag 2 is written before tag 1 to give the same forward
        // order of tag 1, tag 2, then unknown bytes.
        if (value.priceSetting != null) PriceRule.ADAPTER.encodeWithTag(writer, 2, value.priceSetting)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      public override fun decode(reader: ProtoReader): RoomPriceMessage {
        var uid: Long = 0L
        var priceSetting: PriceRule? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            // Each tag 2 occurrence decodes a new PriceRule that replaces any earlier one instead
            // of being merged with it.
            2 -> priceSetting = PriceRule.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomPriceMessage(
          uid = uid,
          priceSetting = priceSetting,
          unknownFields = unknownFields
        )
      }

      // The nested rule is redacted by its own adapter, a null setting stays null, and uid passes
      // through unchanged.
      public override fun redact(value: RoomPriceMessage): RoomPriceMessage = value.copy(
        priceSetting = value.priceSetting?.let(PriceRule.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
