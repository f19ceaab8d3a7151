/*
 * Holds a gift bag as two repeated nested lists, one of GiftInfo2 and one of ItemInfo. It converts
 * them to and from the protobuf wire format through its companion ADAPTER, using tags 1 and 2. The
 * constructor copies each incoming list into an immutable list, so the message's contents cannot
 * change after construction. On decode, records are appended in the order they arrive, and
 * unrecognised tags are kept as unknownFields. ActivationPopup embeds this message as its tag 2
 * field and calls this adapter for sizing, encoding, decoding and redaction.
 */
package app.feedback

import StringDecoder.StringDecoder
import app.gift2.GiftInfo2
import app.item.ItemInfo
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

class GiftbagItems(
  giftList: List<GiftInfo2> = emptyList(),
  decorationList: List<ItemInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftbagItems, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.gift.Gift#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "giftList",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf copies the caller's list. Later changes to that list therefore do not affect
   * this message or its cached hash.
   */
  public val giftList: List<GiftInfo2> = immutableCopyOf(StringDecoder.decode("gtitilfs_"), giftList)

  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.decoration.Decoration#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "decorationList",
    schemaIndex = 1,
  )
  public val decorationList: List<ItemInfo> =
      immutableCopyOf(StringDecoder.decode("docltotsea_nrii"), decorationList)

  /**
   * Always throws. New values come only from the constructor.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * List equality compares elements in order, so the same items in a different order are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftbagItems) return false
    if (unknownFields != other.unknownFields) return false
    if (giftList != other.giftList) return false
    if (decorationList != other.decorationList) return false
    return true
  }

  /**
   * Uses the same cache scheme as ActivationPopup. The hash is stored in the inherited field
   * unless it computes to 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + giftList.hashCode()
      result = result * 37 + decorationList.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the text. With both lists empty, only the prefix and postfix are
    // printed.
    if (giftList.isNotEmpty()) result += StringDecoder.decode("gts=fl_iit") + giftList
    if (decorationList.isNotEmpty()) result += StringDecoder.decode("doe_rtlitnsocia=") + decorationList
    return result.joinToString(
      prefix = StringDecoder.decode("Gitgaf{b"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftbagItems> = object : ProtoAdapter<GiftbagItems>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftbagItems::class, 
      StringDecoder.decode("tgcaoaaootgi.scitlaiGop_giafpty/bafetmbvige.i.g.pn"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
    ) {
      // asRepeated writes one tagged record per element, so an empty list adds 0 bytes. For
      // example, two gifts give two tag-1 records, each with its own length prefix.
      public override fun encodedSize(value: GiftbagItems): Int {
        var size = value.unknownFields.size
        size += GiftInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.giftList)
        size += ItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.decorationList)
        return size
      }

      // Gifts are written before decorations, and the retained unknown bytes come last.
      public override fun encode(writer: ProtoWriter, value: GiftbagItems) {
        GiftInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.giftList)
        ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.decorationList)
        writer.writeBytes(value.unknownFields)
      }

      // Steps are in reverse order because the writer builds from the end. The output then matches
      // the forward encoder's byte order.
      public override fun encode(writer: ReverseProtoWriter, value: GiftbagItems) {
        writer.writeBytes(value.unknownFields)
        ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.decorationList)
        GiftInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.giftList)
      }

      public override fun decode(reader: ProtoReader): GiftbagItems {
        val gift_list = mutableListOf<GiftInfo2>()
        val decoration_list = mutableListOf<ItemInfo>()
        val nextTag = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // Each tag-1 record is a single element and is appended. Elements of the same list keep
          // their wire order.
          if (tag == 1) {
            gift_list.add(GiftInfo2.ADAPTER.decode(reader))
            continue
          }
          if (tag == 2) {
            decoration_list.add(ItemInfo.ADAPTER.decode(reader))
            continue
          }
          // Unrecognised tags are recorded rather than dropped, so they survive a decode and
          // re-encode.
          reader.readUnknownField(tag)
        }
        val length = reader.endMessageAndGetUnknownFields(nextTag)
        val headers = GiftbagItems(gift_list, decoration_list, length)
        return headers
      }

      // Runs each element's own adapter redact and discards the unknown bytes. The result is a new
      // instance built from the redacted lists.
      public override fun redact(value: GiftbagItems): GiftbagItems = GiftbagItems(
      value.giftList.redactElements(GiftInfo2.ADAPTER), 
      value.decorationList.redactElements(ItemInfo.ADAPTER), 
      ByteString.EMPTY
      )

    }

    /**
     * Fixes the Java serialization version of this Serializable message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
