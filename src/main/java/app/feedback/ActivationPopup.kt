/*
 * Holds one activation-popup message with eight proto3 fields: a flag, an optional nested
 * GiftbagItems, four strings and two enums. It converts to and from the protobuf wire format
 * through the ADAPTER in its companion object. encodedSize, both encode methods and decode all use
 * the same tag numbers, 1 to 8. A field is written only when it differs from its default value.
 * Fields the decoder does not recognise are kept in unknownFields, so they are written back out on
 * re-encode. Instances are immutable and are built only through the constructor or copy, because
 * newBuilder throws.
 */
package app.feedback

import StringDecoder.StringDecoder
import app.live2.RoomType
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
 * Every field is OMIT_IDENTITY, so a field equal to its constructor default is left off the wire.
 * When such a field is missing from the input, decode restores the same default.
 */
public class ActivationPopup(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showPopup",
    schemaIndex = 0,
  )
  public val showPopup: Int = 0,
  @WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.activation_giftbag.Giftbag#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val giftbag: GiftbagItems? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 2,
  )
  public val taskId: String = StringDecoder.decode(""),
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popTitleUrl",
    schemaIndex = 3,
  )
  public val popTitleUrl: String = StringDecoder.decode(""),
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popContent",
    schemaIndex = 4,
  )
  public val popContent: String = StringDecoder.decode(""),
  @WireField(
    tag = 6,
    adapter = "com.prirerex.lib.api.live.RoomType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomType",
    schemaIndex = 5,
  )
  public val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
  @WireField(
    tag = 7,
    adapter = "com.prirerex.lib.hiiu.api.activation_giftbag.ActivationGiftbagType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftbagType",
    schemaIndex = 6,
  )
  public val giftbagType: ActivationGiftbagType = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popTitle",
    schemaIndex = 7,
  )
  public val popTitle: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivationPopup, Nothing>(ADAPTER, unknownFields) {
  // HIDDEN makes this override invisible to Kotlin callers, while Java code can still see it.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so no builder exists for this type. Change a value with copy, or build a new
  // instance.
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Compares unknownFields first and then every declared field. Two messages that differ only in
  // their retained unknown bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivationPopup) return false
    if (unknownFields != other.unknownFields) return false
    if (showPopup != other.showPopup) return false
    if (giftbag != other.giftbag) return false
    if (taskId != other.taskId) return false
    if (popTitleUrl != other.popTitleUrl) return false
    if (popContent != other.popContent) return false
    if (roomType != other.roomType) return false
    if (giftbagType != other.giftbagType) return false
    if (popTitle != other.popTitle) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet". If
  // the real hash happens to be 0, it is recomputed on every call. Each field is folded in as
  // result * 37 + fieldHash. For example, a start of 1 followed by a field hash of 2 gives 39.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + showPopup.hashCode()
      result = result * 37 + (giftbag?.hashCode() ?: 0)
      result = result * 37 + taskId.hashCode()
      result = result * 37 + popTitleUrl.hashCode()
      result = result * 37 + popContent.hashCode()
      result = result * 37 + roomType.hashCode()
      result = result * 37 + giftbagType.hashCode()
      result = result * 37 + popTitle.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed except giftbag, which appears only when non-null. String fields go
    // through sanitize before they are appended.
    result += StringDecoder.decode("suopp=wop_h") + showPopup
    if (giftbag != null) result += StringDecoder.decode("gitgaf=b") + giftbag
    result += StringDecoder.decode("takdis=_") + sanitize(taskId)
    result += StringDecoder.decode("pe_l_tilrpout=") + sanitize(popTitleUrl)
    result += StringDecoder.decode("peo_pct=tnon") + sanitize(popContent)
    result += StringDecoder.decode("rep=ot_oym") + roomType
    result += StringDecoder.decode("gtbiep=t_gfya") + giftbagType
    result += StringDecoder.decode("pel=pitot_") + sanitize(popTitle)
    return result.joinToString(
      prefix = StringDecoder.decode("GateigtfAicat{RGnbpvisot"),
      separator = ", ",
      postfix = StringDecoder.decode("}")
    )
  }

  // Only giftbag and unknownFields can be replaced. The other six values are always carried over
  // from this instance, and redact relies on exactly this.
  public fun copy(
    giftbag: GiftbagItems? = this.giftbag,
    unknownFields: ByteString = this.unknownFields,
  ): ActivationPopup = ActivationPopup(showPopup, giftbag, taskId, popTitleUrl, popContent,
  roomType, giftbagType, popTitle, unknownFields)

  public companion object {
    // The same adapter instance is passed to the Message superclass and is used by
    // GiftbagItems-style nested encoding. It is LENGTH_DELIMITED because the message is embedded
    // as bytes when it appears inside another message.
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivationPopup> = object : ProtoAdapter<ActivationPopup>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivationPopup::class, 
      StringDecoder.decode("tgcaoatGsootgeigomvtit..agtppcbop/ncRs_ag.tyiAlifpnaiteGiiai.abfev"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
    ) {
      // Must count exactly the bytes that encode writes, using the same default checks. A mismatch
      // would corrupt the length prefix of any enclosing message.
      public override fun encodedSize(value: ActivationPopup): Int {
        var size = value.unknownFields.size
        // For example, showPopup = 5 costs one tag byte plus one varint byte, which is 2. A
        // negative int32 is sign-extended to a 10-byte varint.
        if (value.showPopup != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.showPopup)
        if (value.giftbag != null) size += GiftbagItems.ADAPTER.encodedSizeWithTag(2, value.giftbag)
        if (value.taskId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.taskId)
        if (value.popTitleUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.popTitleUrl)
        if (value.popContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.popContent)
        // The enum is compared against its default constant, so ROOM_TYPE_COMMON adds no bytes.
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) size +=
            RoomType.ADAPTER.encodedSizeWithTag(6, value.roomType)
        if (value.giftbagType != ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE) size +=
            ActivationGiftbagType.ADAPTER.encodedSizeWithTag(7, value.giftbagType)
        if (value.popTitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.popTitle)
        return size
      }

      // Writes the fields in ascending tag order and appends the retained unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: ActivationPopup) {
        if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
        if (value.giftbag != null) GiftbagItems.ADAPTER.encodeWithTag(writer, 2, value.giftbag)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
        if (value.popTitleUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.popTitleUrl)
        if (value.popContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.popContent)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 6,
            value.roomType)
        if (value.giftbagType != ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE) ActivationGiftbagType.ADAPTER.encodeWithTag(writer,
            7, value.giftbagType)
        if (value.popTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.popTitle)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse: unknown
      // bytes first, then tags 8 down to 1. The finished bytes therefore match the forward
      // encoder's order.
      public override fun encode(writer: ReverseProtoWriter, value: ActivationPopup) {
        writer.writeBytes(value.unknownFields)
        if (value.popTitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.popTitle)
        if (value.giftbagType != ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE) ActivationGiftbagType.ADAPTER.encodeWithTag(writer,
            7, value.giftbagType)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 6,
            value.roomType)
        if (value.popContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.popContent)
        if (value.popTitleUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.popTitleUrl)
        if (value.taskId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.taskId)
        if (value.giftbag != null) GiftbagItems.ADAPTER.encodeWithTag(writer, 2, value.giftbag)
        if (value.showPopup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showPopup)
      }

      // Each local starts at the same default as the constructor, so any tag missing from the
      // input leaves that default in place.
      public override fun decode(reader: ProtoReader): ActivationPopup {
        var showPopup = 0
        var giftbag: GiftbagItems? = null
        var taskId = StringDecoder.decode("")
        var popTitleUrl = StringDecoder.decode("")
        var popContent = StringDecoder.decode("")
        var roomType = RoomType.ROOM_TYPE_COMMON
        var giftbagType = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE
        var popTitle = StringDecoder.decode("")
        // The token returned here must be handed back to endMessageAndGetUnknownFields to close
        // this nested message.
        val nextTag = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 marks the end of this message's bytes.
          if (tag == -1) break
          if (tag == 1) {
            showPopup = ProtoAdapter.INT32.decode(reader)
            continue
          }
          if (tag == 2) {
            // A repeated tag 2 replaces the earlier giftbag instead of merging with it. The same
            // last-one-wins rule applies to the scalar tags.
            giftbag = GiftbagItems.ADAPTER.decode(reader)
            continue
          }
          if (tag == 3) {
            taskId = ProtoAdapter.STRING.decode(reader)
            continue
          }
          if (tag == 4) {
            popTitleUrl = ProtoAdapter.STRING.decode(reader)
            continue
          }
          if (tag == 5) {
            popContent = ProtoAdapter.STRING.decode(reader)
            continue
          }
          if (tag == 6) {
            try {
              roomType = RoomType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number not defined in RoomType is kept as an unknown varint under tag 6.
              // roomType then keeps its default, and the number is re-emitted when the message is
              // encoded.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            continue
          }
          if (tag == 7) {
            try {
              giftbagType = ActivationGiftbagType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            continue
          }
          if (tag == 8) {
            popTitle = ProtoAdapter.STRING.decode(reader)
            continue
          }
          // Tags outside 1 to 8 are skipped but recorded, so they end up in unknownFields.
          reader.readUnknownField(tag)
        }
        // Returns the bytes gathered by readUnknownField and addUnknownField while this message
        // was being read.
        val endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(nextTag)
        val headers = ActivationPopup(showPopup, giftbag, taskId, popTitleUrl, popContent, roomType,
          giftbagType, popTitle, endMessageAndGetUnknownFields)
        return headers
      }

      // Drops the unknown bytes and redacts the nested giftbag through its own adapter. All other
      // fields pass through unchanged via copy.
      public override fun redact(value: ActivationPopup): ActivationPopup = value.copy(
      giftbag = value.giftbag?.let(GiftbagItems.ADAPTER::redact),
      unknownFields = ByteString.EMPTY,
      )

    }

    // Fixes the Java serialization version of this Serializable message class.
    private const val serialVersionUID: Long = 0L
  }
}
