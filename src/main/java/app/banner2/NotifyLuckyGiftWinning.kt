/*
 * Carries five proto3 fields (a sequence id, a nested user info message, a currency enum, an
 * amount and a room id) plus unknown fields. The companion ADAPTER leaves out any scalar equal to
 * its default when sizing and encoding. When decoding it keeps unknown tags and unknown enum
 * numbers as unknown fields instead of failing. Redaction goes through copy, which swaps only the
 * user info and the unknown fields, so the scalar fields pass through unchanged.
 */
package app.banner2

import app.hashing.HashSteps
import app.joining.LastFieldAppender
import app.numberfields.LongFieldAppender
import StringDecoder.StringDecoder
import app.textfields.StringFieldAppender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class NotifyLuckyGiftWinning(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "seqId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val seq_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.pbrevenue.UserInfo#ADAPTER",
    jsonName = "userInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val user_info: UserInfo2? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.pbrevenue.CurrencyType#ADAPTER",
    jsonName = "currencyType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val amount: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val room_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyLuckyGiftWinning, Nothing>(ADAPTER, unknownFields) {
  /**
   * As in Notify2, no builder exists and the call always throws.
   */
  override fun newBuilder(): Nothing =
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyLuckyGiftWinning) return false
    if (unknownFields != other.unknownFields) return false
    if (seq_id != other.seq_id) return false
    if (user_info != other.user_info) return false
    if (currency_type != other.currency_type) return false
    if (amount != other.amount) return false
    if (room_id != other.room_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached the same way as in Notify2, with 0 marking it as not computed, and each
    // field is folded in with a multiplier of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37
      result = HashSteps.mixString(seq_id, result, 37)
      result = (result + (user_info?.hashCode() ?: 0)) * 37
      result = (currency_type.hashCode() + result) * 37
      // Amount is added before the last multiply and room_id after it, so room_id's hash enters
      // unscaled. For amount 5, Long.hashCode gives 5, so this step adds 5 * 37 = 185 plus 37
      // times the running result and the room id hash.
      result = room_id.hashCode() + (result + amount.hashCode()) * 37
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // The appenders add the value to the given builder and put the built text into the list.
    val builder = StringBuilder().append(StringDecoder.decode("seq_id="))
    StringFieldAppender.appendField(seq_id, builder, result)
    // Only user_info is optional in the text; currency_type is always listed, even at
    // CURRENCY_TYPE_NONE.
    if (user_info != null) result.add(StringDecoder.decode("uof=ei_snr") + user_info)
    result.add(StringDecoder.decode("c_retcnypruye=") + currency_type)
    // The amount appender returns the builder, which then gets the room id label before it is
    // handed to appendLast below.
    val builder1 = LongFieldAppender.appendField(StringBuilder().append(StringDecoder.decode("amount=")), amount, result)
      .append(StringDecoder.decode("romdio=_"))
    return result.joinToString(
      separator = LastFieldAppender.appendLast(room_id, builder1, result, ", "),
      prefix = StringDecoder.decode("NcitGnunLiyoWiyfkt{gfin"),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Keeps seq_id, currency_type, amount and room_id and replaces the other two; redact below
   * relies on this.
   */
  fun copy(user_info: UserInfo2?, unknownFields: ByteString): NotifyLuckyGiftWinning =
    NotifyLuckyGiftWinning(seq_id, user_info, currency_type, amount, room_id, unknownFields)

  companion object {
    // The constructor takes the field encoding, the class, a type URL and a source path, both
    // decoded at runtime, the proto3 syntax, and null for the identity value.
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyLuckyGiftWinning> = object : ProtoAdapter<NotifyLuckyGiftWinning>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyLuckyGiftWinning::class, 
      StringDecoder.decode("tgcvtyngseiigepNGypeLnlrun..Waeioy.upnefitcb/ofookmi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
    ) {
      override fun encodedSize(value: NotifyLuckyGiftWinning): Int {
        var size = value.unknownFields.size
        // Each scalar is sized only when it differs from "", CURRENCY_TYPE_NONE or 0L, which
        // follows proto3 omission. user_info needs no check because a null message sizes to 0. For
        // amount 300 the field costs 1 tag byte plus 2 varint bytes, so 3; a negative amount takes
        // 10 varint bytes.
        if (value.seq_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.seq_id)
        size += UserInfo2.ADAPTER.encodedSizeWithTag(2, value.user_info)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(3, value.currency_type)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.amount)
        if (value.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.room_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyLuckyGiftWinning) {
        // The skip conditions here must match encodedSize exactly, or the length written for this
        // message would not match its bytes.
        if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
        UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.currency_type)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount)
        if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.room_id)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse order, so the reverse writer produces identical
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: NotifyLuckyGiftWinning) {
        writer.writeBytes(value.unknownFields)
        if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.room_id)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount)
        if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.currency_type)
        UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
      }

      override fun decode(reader: ProtoReader): NotifyLuckyGiftWinning {
        // Each local starts at the default the constructor uses, so a field missing from the input
        // keeps that default.
        var seq_id: String = StringDecoder.decode("")
        var user_info: UserInfo2? = null
        var currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var amount: Long = 0L
        var room_id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seq_id = ProtoAdapter.STRING.decode(reader)
            2 -> user_info = UserInfo2.ADAPTER.decode(reader)
            // An enum number this build does not know is stored as an unknown varint field under
            // tag 3, so re-encoding keeps it. currency_type then keeps whatever value it held
            // before.
            3 -> try {
              currency_type = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> amount = ProtoAdapter.INT64.decode(reader)
            5 -> room_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyLuckyGiftWinning(
          seq_id = seq_id,
          user_info = user_info,
          currency_type = currency_type,
          amount = amount,
          room_id = room_id,
          unknownFields = unknownFields
        )
      }

      // Only user_info is redacted; seq_id, currency_type, amount and room_id are copied as they
      // are.
      override fun redact(value: NotifyLuckyGiftWinning): NotifyLuckyGiftWinning = value.copy(
        user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
