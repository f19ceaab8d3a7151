/*
 * Carries a RoomType and a ClientTabType as a proto3 Wire message, with a companion ADAPTER that
 * sizes, encodes and decodes both enum fields. Each field is left off the wire while it equals its
 * default, ROOM_TYPE_COMMON or CLIENT_TAB_TYPE_NONE, and decode starts from those same defaults.
 * Numbers that neither enum recognizes are caught per tag and kept in unknownFields, so they are
 * not lost when the message is written again. encodedSize and the two encode methods share the
 * same skip tests.
 */
package app.feedback

import StringDecoder.StringDecoder
import app.country2.ClientTabType
import app.live2.RoomType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * room_type defaults to ROOM_TYPE_COMMON, so on the wire a common room cannot be told apart from
 * an unset one: both decode to ROOM_TYPE_COMMON.
 */
class RoomGuideTabMessage(
    @field:WireField(tag = 1,
        adapter = "com.prirerex.lib.api.live.RoomType#ADAPTER",
        schemaIndex = 0,
        jsonName = "roomType",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val room_type: RoomType = RoomType.ROOM_TYPE_COMMON,
    @field:WireField(tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.ClientTabType#ADAPTER",
        schemaIndex = 1,
        jsonName = "clientTabType",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val client_tab_type: ClientTabType = ClientTabType.CLIENT_TAB_TYPE_NONE,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<RoomGuideTabMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because the builder type is Nothing; use copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * unknownFields is compared first, so any kept unrecognized enum numbers make otherwise equal
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomGuideTabMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (room_type != other.room_type) return false
    if (client_tab_type != other.client_tab_type) return false
    return true
  }

  /**
   * Cached with 0 meaning unset. The hash combines unknownFields, then room_type, then
   * client_tab_type, multiplying by 37 at each step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_type.hashCode()
      result = result * 37 + client_tab_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("rep=ot_oym") + room_type
    result += StringDecoder.decode("cal_nett_bpeiyt=") + client_tab_type
    return result.joinToString(prefix = StringDecoder.decode("GateigtfAicat{RGnbqvieot"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(
    room_type: RoomType = this.room_type,
    client_tab_type: ClientTabType = this.client_tab_type,
    unknownFields: ByteString = this.unknownFields,
  ): RoomGuideTabMessage = RoomGuideTabMessage(room_type, client_tab_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomGuideTabMessage> = object : ProtoAdapter<RoomGuideTabMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomGuideTabMessage::class, 
      StringDecoder.decode("tgcaoatGeootgeigomvtit..agtqpcbop/ncRs_ag.tyiAlifpnaiteGiiai.abfev"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
    ) {
      // Sum of the tagged sizes of non-default fields plus unknownFields. For example, both fields
      // set to enum numbers below 128 add 2 + 2 = 4 bytes. This must agree with encode.
      override fun encodedSize(value: RoomGuideTabMessage): Int {
        var size = value.unknownFields.size
        if (value.room_type != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.room_type)
        if (value.client_tab_type != ClientTabType.CLIENT_TAB_TYPE_NONE) size += ClientTabType.ADAPTER.encodedSizeWithTag(2,
            value.client_tab_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomGuideTabMessage) {
        if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.room_type)
        if (value.client_tab_type != ClientTabType.CLIENT_TAB_TYPE_NONE) ClientTabType.ADAPTER.encodeWithTag(writer, 2,
            value.client_tab_type)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 2 is written before tag 1 because the reverse writer prepends, so the final order is
      // tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: RoomGuideTabMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.client_tab_type != ClientTabType.CLIENT_TAB_TYPE_NONE) ClientTabType.ADAPTER.encodeWithTag(writer, 2,
            value.client_tab_type)
        if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.room_type)
      }

      // Decodes into local defaults, and each tag overwrites its variable, so a repeated tag keeps
      // its last value.
      override fun decode(reader: ProtoReader): RoomGuideTabMessage {
        var room_type: RoomType = RoomType.ROOM_TYPE_COMMON
        var client_tab_type: ClientTabType =
            ClientTabType.CLIENT_TAB_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each enum tag has its own catch: an unknown number read for tag 1 or tag 2 is stored
            // as VARINT under that same tag, while the field keeps its default.
            1 -> try {
              room_type = RoomType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              client_tab_type = ClientTabType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomGuideTabMessage(
          room_type = room_type,
          client_tab_type = client_tab_type,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields only, including any unrecognized enum numbers captured during decode.
      override fun redact(value: RoomGuideTabMessage): RoomGuideTabMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
