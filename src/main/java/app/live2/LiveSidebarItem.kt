/*
 * Describes a proto3 message pairing a string live_id (tag 1) with a LiveSidebarUseType value,
 * use_type (tag 2), plus unknown-field bytes. The primary constructor has no defaults. The
 * no-argument constructor fills them in, using LIVE_SIDEBAR_USE_TYPE_NONE for use_type and empty
 * unknown bytes. The companion ADAPTER omits live_id when it equals the empty string literal and
 * omits use_type when it is NONE. On decode, it keeps use_type numbers it cannot map as unknown
 * varint fields, so they survive re-encoding.
 */
package app.live2

import app.live2.LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE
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

class LiveSidebarItem(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label =
      WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0) public val live_id: String,
  @field:WireField(tag = 2, adapter =
      "com.prirerex.lib.api.live.LiveSidebarUseType#ADAPTER", label = WireField.Label.OMIT_IDENTITY,
      jsonName = "useType", schemaIndex = 1) public val use_type: LiveSidebarUseType,
  unknownFields: ByteString
) : Message<LiveSidebarItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Use this for a default instance, since the primary constructor requires every argument.
   */
  public constructor() : this(StringDecoder.decode(""), LIVE_SIDEBAR_USE_TYPE_NONE, ByteString.EMPTY)

  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveSidebarItem) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (use_type != other.use_type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      // The folding order is unknown bytes, then live_id, then use_type; for example, hashes 1, 2
      // and 3 give (1 * 37 + 2) * 37 + 3 = 1446.
      result = result * 37 + use_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("liediv=_") + sanitize(live_id)
    result += StringDecoder.decode("u=s_pyeet") + use_type
    return result.joinToString(prefix = StringDecoder.decode("NvreybrLU{ifeeShafoResiedtsi"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    live_id: String = this.live_id,
    use_type: LiveSidebarUseType = this.use_type,
    unknownFields: ByteString = this.unknownFields
  ): LiveSidebarItem = LiveSidebarItem(live_id, use_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveSidebarItem> = object : ProtoAdapter<LiveSidebarItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveSidebarItem::class, 
      StringDecoder.decode("tgcliieye/.vUhapteroafapseds.osoibgvRii.yeLpr.oefliSemeN"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      public override fun encodedSize(`value`: LiveSidebarItem): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        // A use_type at its NONE value adds nothing to the size, which mirrors the skip in both
        // encoders.
        if (value.use_type != LIVE_SIDEBAR_USE_TYPE_NONE) size +=
            LiveSidebarUseType.ADAPTER.encodedSizeWithTag(2, value.use_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveSidebarItem) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        // The forward order is tag 1, then tag 2, then the unknown bytes.
        if (value.use_type != LIVE_SIDEBAR_USE_TYPE_NONE)
            LiveSidebarUseType.ADAPTER.encodeWithTag(writer, 2, value.use_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LiveSidebarItem) {
        writer.writeBytes(value.unknownFields)
        // With the reverse writer the order is inverted, so the finished bytes still read tag 1,
        // tag 2, then the unknown bytes.
        if (value.use_type != LIVE_SIDEBAR_USE_TYPE_NONE)
            LiveSidebarUseType.ADAPTER.encodeWithTag(writer, 2, value.use_type)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): LiveSidebarItem {
        var live_id: String = StringDecoder.decode("")
        var use_type: LiveSidebarUseType = LIVE_SIDEBAR_USE_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            // An enum number the adapter cannot map raises EnumConstantNotFoundException. The raw
            // number is then recorded as a varint unknown field under tag 2, so use_type keeps its
            // previous value (NONE if unset), yet re-encoding writes the original number back.
            2 -> try {
              use_type = LiveSidebarUseType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveSidebarItem(
          live_id = live_id,
          use_type = use_type,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes only, which also drops any unmapped use_type numbers
      // saved during decode.
      public override fun redact(`value`: LiveSidebarItem): LiveSidebarItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
