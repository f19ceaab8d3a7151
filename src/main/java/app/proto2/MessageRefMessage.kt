/*
 * Wraps one string, message_id, stored under tag 10 rather than 1, in an immutable Wire proto3
 * message that also retains any unrecognised tags as raw bytes. The companion ADAPTER sizes,
 * writes and reads it. It omits message_id from the output when it equals "". It appends or
 * reproduces unknownFields so that foreign fields pass through unchanged. Equality and the cached
 * hash depend on both the id and those retained bytes, and copy is the only way to derive a
 * changed instance because newBuilder always throws.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

public class MessageRefMessage(
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "messageId",
        schemaIndex = 0,
    )
    public val message_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageRefMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageRefMessage) return false
    if (unknownFields != other.unknownFields) return false
    // Comparing unknownFields before message_id means that a message decoded from bytes carrying
    // extra tags never equals one built directly with the same id.
    if (message_id != other.message_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and stored in the base Message. For unknownFields hash h and id s,
    // the result is h * 37 + s.hashCode().
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to the id before it is joined into the text; the field label and braces
    // also come from StringDecoder.decode.
    result += StringDecoder.decode("mieg_=ssdae") + sanitize(message_id)
    return result.joinToString(
        prefix = StringDecoder.decode("SMsoRm{sReegpdsenao"),
        separator = ", ",
        postfix = StringDecoder.decode("}"),
    )
  }

  public fun copy(message_id: String = this.message_id, unknownFields: ByteString =
      this.unknownFields): MessageRefMessage = MessageRefMessage(message_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MessageRefMessage> = object : ProtoAdapter<MessageRefMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      MessageRefMessage::class, 
      StringDecoder.decode("tgchdspaaSeypiReo/nReiMgpmoig.oiosa..se.semopul"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_tmos/rgoompip.ro")
    ) {
      override fun encodedSize(`value`: MessageRefMessage): Int {
        var size = value.unknownFields.size
        // Tag 10 still fits in a one-byte key, since (10 << 3) | 2 = 82 is below 128, so an id
        // "m1" adds 1 + 1 + 2 = 4 bytes.
        if (value.message_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.message_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MessageRefMessage) {
        if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.message_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writing happens back to front, so unknownFields go in first and the tag 10 field last; the
      // finished buffer then reads as id followed by unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: MessageRefMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.message_id)
      }

      override fun decode(reader: ProtoReader): MessageRefMessage {
        var message_id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any tag other than 10, including 1, is stored as unknown bytes instead of being read
            // into message_id.
            10 -> message_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MessageRefMessage(
          message_id = message_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps message_id and discards only the retained unknown bytes.
      override fun redact(`value`: MessageRefMessage): MessageRefMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
