/*
 * Defines a proto3 Wire message for one page of results. It holds a has_more flag at tag 1 and a
 * repeated list of UserInfo2 messages at tag 2, plus unrecognised fields. Decoding gathers each
 * tag-2 element in order into a list, which the constructor stores as an immutable copy. Encoding
 * writes has_more only when true and writes each list element as its own tagged record. getGames
 * returns that same list.
 */
package app.live2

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
import StringDecoder.StringDecoder

/**
 * 直播间分页列表。
 *   bool has_more = 1;
 *   repeated LiveRoom list = 2;
 */
class RoomPage : Message<RoomPage, Nothing> {

  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "hasMore", schemaIndex = 0)
  val has_more: Boolean

  @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.live.LiveRoom#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
  val list: List<UserInfo2>

  /**
   * Wire's immutableCopyOf stores a read-only list. Later changes to the list passed in therefore
   * do not alter the message.
   */
  constructor(has_more: Boolean = false, list: List<UserInfo2> = emptyList(), unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields) {
    this.has_more = has_more
    this.list = immutableCopyOf(StringDecoder.decode("lits"), list)
  }

  /** The page's live rooms ([list]) under the name the game wall reads them by. */
  fun getGames(): List<UserInfo2> = list

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomPage) return false
    if (unknownFields != other.unknownFields) return false
    if (has_more != other.has_more) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + has_more.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("h=a_rosem") + has_more
    // The list is shown only when it is non-empty, while has_more is always shown.
    if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
    return result.joinToString(prefix = StringDecoder.decode("GPqe{geRiviagmanLs"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(has_more: Boolean = this.has_more, list: List<UserInfo2> = this.list, unknownFields: ByteString = this.unknownFields): RoomPage = RoomPage(has_more, list, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RoomPage> = object : ProtoAdapter<RoomPage>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomPage::class,
      StringDecoder.decode("tgcleieppag.sivqa.epoGRi.smioegvoL.gPiamnela/y"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // asRepeated sizes each element as tag plus length prefix plus body and sums them over the
      // list. An empty list adds 0 bytes, and a has_more of true adds 2.
      override fun encodedSize(value: RoomPage): Int = value.unknownFields.size +
        (if (value.has_more) ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_more) else 0) +
        UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)

      override fun encode(writer: ProtoWriter, value: RoomPage) {
        if (value.has_more) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_more)
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // This is the mirror of the forward encode: unknown fields, then the list, then has_more.
      // The finished buffer reads has_more, list, unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: RoomPage) {
        writer.writeBytes(value.unknownFields)
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        if (value.has_more) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_more)
      }

      override fun decode(reader: ProtoReader): RoomPage {
        var has_more = false
        val list = mutableListOf<UserInfo2>()
        val token = reader.beginMessage()
        while (true) when (val tag = reader.nextTag()) {
          -1 -> break
          1 -> has_more = ProtoAdapter.BOOL.decode(reader)
          // Each tag-2 record decodes one element and appends it, so elements keep their wire
          // order. A repeated tag 1 keeps only its last value.
          2 -> list.add(UserInfo2.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        }
        return RoomPage(has_more, list, reader.endMessageAndGetUnknownFields(token))
      }

      // Redaction drops unknownFields and runs UserInfo2's own redaction over every element.
      // has_more and the list length are kept.
      override fun redact(value: RoomPage): RoomPage = value.copy(
        list = value.list.redactElements(UserInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
