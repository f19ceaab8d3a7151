/*
 * Carries a room_call_id string and a repeated list of used question id strings as a proto3
 * message, with the Wire adapter that sizes, writes and reads it. Field 1 is left off the wire
 * when room_call_id equals the empty string. decode starts from the same default expression as the
 * constructor, so a missing tag 1 gives the constructor default. The list is written one element
 * per tag. The constructor copies the list into an immutable one, so the mutable list filled
 * during decode is not shared with the result.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString
import StringDecoder.StringDecoder

public class UsedQuestionsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "roomCallId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val room_call_id: String = StringDecoder.decode(""),
  used_question_id_list: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UsedQuestionsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "usedQuestionIdList",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Copying here means that neither the caller's list nor decode's working list can change this
   * message after construction.
   */
  public val used_question_id_list: List<String> =
      immutableCopyOf(StringDecoder.decode("us___enddetloiisuqits"), used_question_id_list)

  /**
   * This message has no builder, so newBuilder always throws; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UsedQuestionsRequest) return false
    // Unknown fields are compared as well, so a message that carries extra preserved tags is not
    // equal to one without them.
    if (unknownFields != other.unknownFields) return false
    if (room_call_id != other.room_call_id) return false
    if (used_question_id_list != other.used_question_id_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the hash as uncomputed. The value is stored in the base class, and a hash that
    // comes out as 0 is recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + used_question_id_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // room_call_id is always printed and the list only when it is non-empty; both go through
    // sanitize before they are joined.
    result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(room_call_id)
    if (used_question_id_list.isNotEmpty()) result += StringDecoder.decode("us_dn=itoede_sisui_qlt") +
        sanitize(used_question_id_list)
    return result.joinToString(prefix = StringDecoder.decode("LrnqeGiepnoiuu{osWtQieRtsr"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Every parameter defaults to the current value, which lets redact replace only unknownFields.
   */
  public fun copy(
    room_call_id: String = this.room_call_id,
    used_question_id_list: List<String> = this.used_question_id_list,
    unknownFields: ByteString = this.unknownFields,
  ): UsedQuestionsRequest = UsedQuestionsRequest(room_call_id, used_question_id_list, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UsedQuestionsRequest> = object :
        ProtoAdapter<UsedQuestionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UsedQuestionsRequest::class, 
      StringDecoder.decode("tgchteoeppiuug.ieG.o.seaiQqssnluoeWRaimt/pLoyrnro.ipii"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(`value`: UsedQuestionsRequest): Int {
        var size = value.unknownFields.size
        // An empty room_call_id costs 0 bytes. "abc" costs 1 key byte, 1 length byte and 3 bytes,
        // which is 5.
        size += if (value.room_call_id != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id) else 0
        // Each string gets its own tag 2 key and length. ["q1", "q22"] costs (1+1+2) + (1+1+3) = 9
        // bytes, and an empty list costs 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.used_question_id_list)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: UsedQuestionsRequest) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.used_question_id_list)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: UsedQuestionsRequest) {
        // ReverseProtoWriter builds output from the end, so the list goes before room_call_id here
        // and the bytes come out in tag order 1, 2, unknown.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.used_question_id_list)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UsedQuestionsRequest {
        var room_call_id: String = StringDecoder.decode("")
        val used_question_id_list = mutableListOf<String>()
        // forEachTag loops over every field and returns the bytes collected by readUnknownField,
        // which keeps tags other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 occurrence appends one string in wire order; duplicate ids are all kept.
            2 -> used_question_id_list.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UsedQuestionsRequest(
          room_call_id = room_call_id,
          used_question_id_list = used_question_id_list,
          unknownFields = unknownFields
        )
      }

      // Both string fields are kept unchanged and only the unknown fields are cleared.
      override fun redact(`value`: UsedQuestionsRequest): UsedQuestionsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the class.
    private const val serialVersionUID: Long = 0L
  }
}
