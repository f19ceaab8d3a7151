/*
 * Holds a proto3 message with two optional nested messages, one at tag 1 and one at tag 2, plus
 * any unknown fields read from the wire. The companion ADAPTER does all sizing, encoding, decoding
 * and redaction, and hands each nested field to that type's own adapter. The constructor passes
 * the same ADAPTER to Message, so the base class serializes through it. Equality and hashing cover
 * both fields and the unknown bytes.
 */
package app.banner2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Notify2(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.pbrevenue.NotifySendGift#ADAPTER",
    jsonName = "sendGift",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val send_gift: GiftSend? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.pbrevenue.NotifyLuckyGiftWinning#ADAPTER",
    jsonName = "luckyGiftWinning",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val lucky_gift_winning: NotifyLuckyGiftWinning? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Notify2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported for this message: every call throws an AssertionError, so new
   * values are made through the constructor.
   */
  override fun newBuilder(): Nothing =
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Notify2) return false
    if (unknownFields != other.unknownFields) return false
    if (send_gift != other.send_gift) return false
    if (lucky_gift_winning != other.lucky_gift_winning) return false
    return true
  }

  override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, where 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call. With both fields null the result is the
    // unknown-fields hash times 37 times 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (send_gift?.hashCode() ?: 0)
      result = result * 37 + (lucky_gift_winning?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // Null fields are left out entirely, so a message with neither field prints nothing between
    // the prefix and the postfix.
    if (send_gift != null) result.add(StringDecoder.decode("stf=ng_eid") + send_gift)
    if (lucky_gift_winning != null) result.add(StringDecoder.decode("lfngii=wyunngk_tci_") + lucky_gift_winning)
    return result.joinToString(
      separator = StringDecoder.decode(", "),
      prefix = StringDecoder.decode("Notify{"),
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Notify2> = object : ProtoAdapter<Notify2>(
      FieldEncoding.LENGTH_DELIMITED, 
      Notify2::class, 
      StringDecoder.decode("tgcvtgseiomee.u./oanleeNopfrb.yipypo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
    ) {
      override fun encodedSize(value: Notify2): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing; this total
        // must match the bytes that encode writes.
        size += GiftSend.ADAPTER.encodedSizeWithTag(1, value.send_gift)
        size += NotifyLuckyGiftWinning.ADAPTER.encodedSizeWithTag(2, value.lucky_gift_winning)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Notify2) {
        GiftSend.ADAPTER.encodeWithTag(writer, 1, value.send_gift)
        NotifyLuckyGiftWinning.ADAPTER.encodeWithTag(writer, 2, value.lucky_gift_winning)
        // Unknown fields are written last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order. They come out as tag 1, tag 2, then the unknown fields, the same bytes as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Notify2) {
        writer.writeBytes(value.unknownFields)
        NotifyLuckyGiftWinning.ADAPTER.encodeWithTag(writer, 2, value.lucky_gift_winning)
        GiftSend.ADAPTER.encodeWithTag(writer, 1, value.send_gift)
      }

      override fun decode(reader: ProtoReader): Notify2 {
        var sendGift: GiftSend? = null
        var lucky_gift_win: NotifyLuckyGiftWinning? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field passed
        // to readUnknownField, so unrecognized tags survive a decode and re-encode. If a tag
        // appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sendGift = GiftSend.ADAPTER.decode(reader)
            2 -> lucky_gift_win = NotifyLuckyGiftWinning.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Notify2(
          send_gift = sendGift,
          lucky_gift_winning = lucky_gift_win,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message that is present and drops the unknown fields,
      // so no unread bytes are carried into the redacted copy.
      override fun redact(value: Notify2): Notify2 = Notify2(
        send_gift = value.send_gift?.let(GiftSend.ADAPTER::redact),
        lucky_gift_winning = value.lucky_gift_winning?.let(NotifyLuckyGiftWinning.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
