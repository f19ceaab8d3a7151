/*
 * Defines an immutable proto3 message of three scalar fields (an int id, a string itemUrl and a
 * long ctime), plus whatever unrecognised bytes came with it. The companion ADAPTER is the single
 * codec: it sizes, writes and reads the wire form, and it is also handed to the Message
 * superclass. Each field is written only when it differs from its default, and decode rebuilds an
 * instance through the constructor, so a default-valued field and an absent field read back the
 * same.
 */
package app.model3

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

/**
 * Each WireField tag here must match the number that ADAPTER uses for the same field, or
 * reflective tools and the hand-written codec would disagree.
 */
public class ItemInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemUrl",
    schemaIndex = 1,
  )
  public val itemUrl: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val ctime: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported: this always throws, so instances come only from the constructor,
   * copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  /**
   * Two messages are equal only if their unknown bytes also match, so the same fields with
   * different unrecognised trailing data compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (itemUrl != other.itemUrl) return false
    if (ctime != other.ctime) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed, so the hash is cached after the first call; a result that
    // itself comes out as 0 is recomputed each time. Each step multiplies by 37 and adds the next
    // field, e.g. a running value of 1 and id 2 give 39.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id
      result = result * 37 + itemUrl.hashCode()
      result = result * 37 + ctime.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists every field, including itemUrl in full, as label=value pairs inside the decoded prefix
   * and closing brace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("i=d")}$id"""
    result += """${StringDecoder.decode("i=tmruel_")}$itemUrl"""
    result += """${StringDecoder.decode("ciet=m")}$ctime"""
    return result.joinToString(
      prefix = StringDecoder.decode("MceorIttennto{noCnoeRfdm"),
      separator = ", ",
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Keeps all three fields and replaces only the unknown bytes; redact relies on this.
   */
  public fun copy(unknownFields: ByteString): ItemInfo = ItemInfo(id, itemUrl, ctime, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemInfo> = object : ProtoAdapter<ItemInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemInfo::class, 
      StringDecoder.decode("tgcmoonepp.ctg.mtt.onrfaoeosMnleoemnaCmd/ItoyRneo.ipei"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("anp.mtpemto/iroo")
    ) {
      // Must count exactly the bytes that encode writes, so its skip conditions mirror encode's.
      override fun encodedSize(value: ItemInfo): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        if (value.itemUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.itemUrl)
        if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ctime)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ItemInfo) {
        if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        if (value.itemUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemUrl)
        if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ctime)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so fields go in descending tag order
      // with unknown bytes first, giving the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ItemInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ctime)
        if (value.itemUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemUrl)
        if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
      }

      // A field that is missing keeps its default. A tag that repeats overwrites the earlier
      // value, so the last one wins. Any other tag is collected by forEachTag into unknownFields.
      override fun decode(reader: ProtoReader): ItemInfo {
        var id: Int = 0
        var itemUrl: String = StringDecoder.decode("")
        var ctime: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT32.decode(reader)
            2 -> itemUrl = ProtoAdapter.STRING.decode(reader)
            3 -> ctime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemInfo(
          id = id,
          itemUrl = itemUrl,
          ctime = ctime,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes, since none of the three declared fields is marked for
      // redaction.
      override fun redact(value: ItemInfo): ItemInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
