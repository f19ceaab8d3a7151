/*
 * Defines a proto3 Wire message holding one optional nested EnterRoomGuideInfo under field tag 1,
 * plus any unrecognized fields read from the wire. The companion ADAPTER does all serialization.
 * decode takes tag 1 and keeps every other tag as unknownFields, both encode paths write those
 * bytes back, and redact drops them. equals and hashCode cover both parts, so two replies with
 * equal info but different unknown bytes are not equal.
 */
package app.guide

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

class RoomGuideInfoReply(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.guide.EnterRoomGuideInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enterRoomGuideInfo",
    schemaIndex = 0,
  )
  val enter_room_guide_info: EnterRoomGuideInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomGuideInfoReply, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported: newBuilder always throws an AssertionError, so a changed copy has
   * to be built through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomGuideInfoReply) return false
    if (unknownFields != other.unknownFields) return false
    if (enter_room_guide_info != other.enter_room_guide_info) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed. It
   * starts from unknownFields' hash, is multiplied by 37, and then the info's hash is added, or 0
   * when the info is null. A result that is itself 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enter_room_guide_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null field is listed, so an empty reply prints as the prefix followed directly by
    // the postfix.
    if (enter_room_guide_info != null) result +=
        StringDecoder.decode("eo_eu=_ogteorfnnrdi_im") + enter_room_guide_info
    return result.joinToString(
        prefix = StringDecoder.decode("Gof{iIeund"),
        separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}"),
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RoomGuideInfoReply> = object :
        ProtoAdapter<RoomGuideInfoReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomGuideInfoReply::class, 
      StringDecoder.decode("tgcgipaa.oepu..dyseg/Iidpemeiilooufn.oG"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aeiri/otpup.god")
    ) {
      override fun encodedSize(`value`: RoomGuideInfoReply): Int {
        var size = value.unknownFields.size
        size += EnterRoomGuideInfo.ADAPTER.encodedSizeWithTag(1, value.enter_room_guide_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomGuideInfoReply) {
        EnterRoomGuideInfo.ADAPTER.encodeWithTag(writer, 1, value.enter_room_guide_info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields are written first here
      // to end up after field 1, the same layout the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: RoomGuideInfoReply) {
        writer.writeBytes(value.unknownFields)
        EnterRoomGuideInfo.ADAPTER.encodeWithTag(writer, 1, value.enter_room_guide_info)
      }

      override fun decode(reader: ProtoReader): RoomGuideInfoReply {
        var enter_room_guide_info: EnterRoomGuideInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence replaces the value decoded before
            // it.
            1 -> enter_room_guide_info = EnterRoomGuideInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomGuideInfoReply(
          enter_room_guide_info = enter_room_guide_info,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: RoomGuideInfoReply): RoomGuideInfoReply = RoomGuideInfoReply(
        enter_room_guide_info = value.enter_room_guide_info?.let(EnterRoomGuideInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
