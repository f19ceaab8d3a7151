/*
 * Models one gift record as an immutable proto3 message and supplies the adapter that sizes,
 * writes and reads it. The companion ADAPTER does all wire work. encodedSize and both encode
 * overloads skip any field holding 0 or "". decode rebuilds an instance from tags 1 to 9 and 50,
 * and keeps every other tag as raw unknownFields bytes. Instances change only through copy,
 * because newBuilder always throws. equals and hashCode cover the ten fields plus unknownFields,
 * and hashCode caches its result in the inherited slot.
 */
package app.gift2

import StringDecoder.StringDecoder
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

/**
 * 礼物信息
 */
class GiftInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftId",
    schemaIndex = 0,
  )
  val giftId: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftName",
    schemaIndex = 1,
  )
  val giftName: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftIcon",
    schemaIndex = 2,
  )
  val giftIcon: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftType",
    schemaIndex = 3,
  )
  val giftType: String,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayCoins",
    schemaIndex = 4,
  )
  val displayCoins: Long,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftStatus",
    schemaIndex = 5,
  )
  val giftStatus: Int,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationFileType",
    schemaIndex = 6,
  )
  val animationFileType: String,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationFileUrl",
    schemaIndex = 7,
  )
  val animationFileUrl: String,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "animationDurationSec",
    schemaIndex = 8,
  )
  val animationDurationSec: Long,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val amount: Long,
  unknownFields: ByteString,
) : Message<GiftInfo2, Nothing>(ADAPTER, unknownFields) {
  // Numeric fields start at 0 and unknownFields starts empty, matching the starting values decode
  // uses when a message carries no tags.
  constructor() : this(0L, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0L, 0,
      StringDecoder.decode(""), StringDecoder.decode(""), 0L, 0L, ByteString.EMPTY)

  // Always throws, so this message has no builder; derive changed instances with copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Unknown-field bytes take part in equality, so two messages with identical known values but
  // different retained unknown tags compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (giftId != other.giftId) return false
    if (giftName != other.giftName) return false
    if (giftIcon != other.giftIcon) return false
    if (giftType != other.giftType) return false
    if (displayCoins != other.displayCoins) return false
    if (giftStatus != other.giftStatus) return false
    if (animationFileType != other.animationFileType) return false
    if (animationFileUrl != other.animationFileUrl) return false
    if (animationDurationSec != other.animationDurationSec) return false
    if (amount != other.amount) return false
    return true
  }

  // Caches the result in the inherited hashCode slot, where 0 means not yet computed. Each step
  // multiplies by 37 and adds the next field's hash. Example: an unknownFields hash h and giftId 5
  // give h*37+5 before giftName is folded in. A result that happens to be 0 is recomputed on every
  // call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + giftId.hashCode()
      result = result * 37 + giftName.hashCode()
      result = result * 37 + giftIcon.hashCode()
      result = result * 37 + giftType.hashCode()
      result = result * 37 + displayCoins.hashCode()
      result = result * 37 + giftStatus.hashCode()
      result = result * 37 + animationFileType.hashCode()
      result = result * 37 + animationFileUrl.hashCode()
      result = result * 37 + animationDurationSec.hashCode()
      result = result * 37 + amount.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds one name=value entry per field, running string fields through sanitize first. It then
  // joins the entries with ", " between a decoded prefix and postfix.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("gitdif=_") + this.giftId
    result += StringDecoder.decode("gem=fn_iat") + this.giftName.sanitize()
    result += StringDecoder.decode("gno=fi_ict") + this.giftIcon.sanitize()
    result += StringDecoder.decode("gep=ft_iyt") + this.giftType.sanitize()
    result += StringDecoder.decode("dcpsoya_nsiil=") + this.displayCoins
    result += StringDecoder.decode("gtstf_a=stiu") + this.giftStatus
    result += StringDecoder.decode("anyt_ato=l_miiiepfne") + this.animationFileType.sanitize()
    result += StringDecoder.decode("anriuo=ian_elmf_ilt") + this.animationFileUrl.sanitize()
    result += StringDecoder.decode("anoiueo_isdnirta_t=camn") + this.animationDurationSec
    result += StringDecoder.decode("amount=") + this.amount
    return result.joinToString(prefix = StringDecoder.decode("Gtf{i"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  // Returns a new instance with any named argument replaced; omitted arguments, unknownFields
  // included, carry over from this one.
  public fun copy(
    giftId: Long = this.giftId,
    giftName: String = this.giftName,
    giftIcon: String = this.giftIcon,
    giftType: String = this.giftType,
    displayCoins: Long = this.displayCoins,
    giftStatus: Int = this.giftStatus,
    animationFileType: String = this.animationFileType,
    animationFileUrl: String = this.animationFileUrl,
    animationDurationSec: Long = this.animationDurationSec,
    amount: Long = this.amount,
    unknownFields: ByteString = this.unknownFields,
  ): GiftInfo2 = GiftInfo2(giftId, giftName, giftIcon, giftType, displayCoins, giftStatus,
      animationFileType, animationFileUrl, animationDurationSec, amount, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field for Java callers. The adapter is built with
    // length-delimited encoding, proto3 syntax and a null identity, plus a type URL and source
    // path taken from StringDecoder.decode.
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftInfo2> = object : ProtoAdapter<GiftInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftInfo2::class, 
      StringDecoder.decode("tgcgtlmt.sie..opp/yaofiefigp.iaGo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpfitoiprgo")
    ) {
      // Starts from the raw unknownFields length and adds key plus payload for each field not at 0
      // or "". Example: giftId 1 adds 2 bytes (a one-byte key and a one-byte varint). amount 1
      // under tag 50 adds 3, because its key 50<<3 = 400 needs a two-byte varint. A negative INT64
      // or INT32 value costs 10 payload bytes.
      public override fun encodedSize(`value`: GiftInfo2): Int {
        var size = value.unknownFields.size
        if (value.giftId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.giftId)
        // A string costs its key, a varint length and its UTF-8 bytes, so "abc" under tag 2 adds
        // 1+1+3 = 5.
        if (value.giftName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.giftName)
        if (value.giftIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.giftIcon)
        if (value.giftType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.giftType)
        if (value.displayCoins != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(5, value.displayCoins)
        if (value.giftStatus != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.giftStatus)
        if (value.animationFileType != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.animationFileType)
        if (value.animationFileUrl != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(8, value.animationFileUrl)
        if (value.animationDurationSec != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(9, value.animationDurationSec)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(50, value.amount)
        return size
      }

      // Writes known fields in ascending tag order, skipping those at 0 or "", then appends the
      // retained unknown bytes unchanged. That way a decode and re-encode keeps tags this class
      // does not model. The output must stay in step with encodedSize, which Wire uses to write
      // the length prefix when this message is nested.
      public override fun encode(writer: ProtoWriter, `value`: GiftInfo2) {
        if (value.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.giftId)
        if (value.giftName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.giftName)
        if (value.giftIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.giftIcon)
        if (value.giftType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.giftType)
        if (value.displayCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.displayCoins)
        if (value.giftStatus != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.giftStatus)
        if (value.animationFileType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.animationFileType)
        if (value.animationFileUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.animationFileUrl)
        if (value.animationDurationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.animationDurationSec)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tag 50 down to tag 1. The result is the same byte layout as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GiftInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.amount)
        if (value.animationDurationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
            value.animationDurationSec)
        if (value.animationFileUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.animationFileUrl)
        if (value.animationFileType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.animationFileType)
        if (value.giftStatus != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.giftStatus)
        if (value.displayCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.displayCoins)
        if (value.giftType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.giftType)
        if (value.giftIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.giftIcon)
        if (value.giftName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.giftName)
        if (value.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.giftId)
      }

      // Locals start at the same values as the no-argument constructor, so any tag absent from the
      // input leaves its default in place.
      public override fun decode(reader: ProtoReader): GiftInfo2 {
        var giftId: Long = 0L
        var giftName: String = StringDecoder.decode("")
        var giftIcon: String = StringDecoder.decode("")
        var giftType: String = StringDecoder.decode("")
        var displayCoins: Long = 0L
        var giftStatus: Int = 0
        var animationFileType: String = StringDecoder.decode("")
        var animationFileUrl: String = StringDecoder.decode("")
        var animationDurationSec: Long = 0L
        var amount: Long = 0L
        // forEachTag visits every tag and returns the bytes collected by readUnknownField for
        // unmatched tags. A tag seen twice overwrites the earlier value, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> giftId = ProtoAdapter.INT64.decode(reader)
            2 -> giftName = ProtoAdapter.STRING.decode(reader)
            3 -> giftIcon = ProtoAdapter.STRING.decode(reader)
            4 -> giftType = ProtoAdapter.STRING.decode(reader)
            5 -> displayCoins = ProtoAdapter.INT64.decode(reader)
            6 -> giftStatus = ProtoAdapter.INT32.decode(reader)
            7 -> animationFileType = ProtoAdapter.STRING.decode(reader)
            8 -> animationFileUrl = ProtoAdapter.STRING.decode(reader)
            9 -> animationDurationSec = ProtoAdapter.INT64.decode(reader)
            50 -> amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map each local back to its constructor slot, and unknownFields carries
        // the bytes of every tag not matched above.
        return GiftInfo2(
          giftId = giftId,
          giftName = giftName,
          giftIcon = giftIcon,
          giftType = giftType,
          displayCoins = displayCoins,
          giftStatus = giftStatus,
          animationFileType = animationFileType,
          animationFileUrl = animationFileUrl,
          animationDurationSec = animationDurationSec,
          amount = amount,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so only unknownFields is dropped and every known value
      // is kept.
      public override fun redact(`value`: GiftInfo2): GiftInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Version id used when this message class goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
