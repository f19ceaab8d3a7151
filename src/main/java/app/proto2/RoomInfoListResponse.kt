/*
 * Models a proto3 response that holds an optional Page and a repeated list of PrivateRoomInfo,
 * together with the Wire ProtoAdapter that converts it to and from bytes. Decoding goes through
 * ADAPTER.decode, which gathers fields tag by tag and then calls the constructor. Encoding takes
 * its length from encodedSize and writes the fields through one of the two encode overloads.
 * Instances are immutable: the list is copied at construction, and the hash is cached in the
 * Message base class.
 */
package app.proto2

import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import java.io.IOException
import okio.ByteString
import StringDecoder.StringDecoder

public class RoomInfoListResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page: Page? = null,
  room_info_list: List<PrivateRoomInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomInfoListResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter =
        "com.prirerex.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
    jsonName = "roomInfoList",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list, such as the mutable list built in decode, cannot alter this message.
   */
  public val room_info_list: List<PrivateRoomInfo> =
      immutableCopyOf(StringDecoder.decode("roms_nifiool_t"), room_info_list)

  /**
   * This message has no builder, so calling newBuilder always throws; new values come only from
   * the constructor, decode or redact.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomInfoListResponse) return false
    // Unknown fields count toward equality, so two responses with the same page and list but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (room_info_list != other.room_info_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet, and the result is stored in the base class
    // for reuse. A hash that happens to equal 0 is recomputed on every call. A null page adds 0
    // before the list hash is mixed in.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + room_info_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null page and an empty list are left out of the text, so an empty response prints only the
    // prefix and postfix.
    if (page != null) result += StringDecoder.decode("peg=a") + page
    if (room_info_list.isNotEmpty()) result += StringDecoder.decode("rooinm=toil__sf") + room_info_list
    return result.joinToString(prefix = StringDecoder.decode("Litpss{R"), separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomInfoListResponse> = object :
        ProtoAdapter<RoomInfoListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomInfoListResponse::class, 
      StringDecoder.decode("tgchtgs.Rom.e.u./sailieiopsipLyippao"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(`value`: RoomInfoListResponse): Int {
        var size = value.unknownFields.size
        // A null page costs nothing. A Page that encodes to 5 bytes costs 1 key byte for tag 1, 1
        // length byte and 5 bytes, which is 7 in all.
        size += if (value.page != null) Page.ADAPTER.encodedSizeWithTag(1, value.page) else 0
        // Each element is written with its own tag 2 key and length, so an empty list adds 0
        // bytes.
        size += PrivateRoomInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.room_info_list)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: RoomInfoListResponse) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        PrivateRoomInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_info_list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse (unknown
      // fields, then the list, then the page) and the output still reads in the order tag 1, tag
      // 2, unknown.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: RoomInfoListResponse) {
        writer.writeBytes(value.unknownFields)
        PrivateRoomInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.room_info_list)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RoomInfoListResponse {
        var page: Page? = null
        val room_info_list = mutableListOf<PrivateRoomInfo>()
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField,
        // so tags other than 1 and 2 survive a decode-then-encode round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later page replaces the earlier one.
            1 -> page = Page.ADAPTER.decode(reader)
            // Each occurrence of tag 2 appends one element, so the list keeps the order of the
            // wire.
            2 -> room_info_list.add(PrivateRoomInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomInfoListResponse(
          page = page,
          room_info_list = room_info_list,
          unknownFields = unknownFields
        )
      }

      // Each element's own adapter redacts the page and every list entry, and unknown fields are
      // dropped because they cannot be inspected.
      override fun redact(`value`: RoomInfoListResponse): RoomInfoListResponse = RoomInfoListResponse(
        page = value.page?.let(Page.ADAPTER::redact),
        room_info_list = value.room_info_list.redactElements(PrivateRoomInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
