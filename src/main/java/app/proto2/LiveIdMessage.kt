/*
 * Defines an immutable Wire protobuf message holding a single string, live_id, plus any
 * unrecognized fields. Its companion ADAPTER computes the size, encodes forwards or in reverse,
 * decodes and redacts. Every encoding path omits live_id when it equals the empty string. Unknown
 * tags read by decode are stored and written back after field 1 on re-encoding. newBuilder always
 * throws, so instances come from the constructor, decode or copy.
 */
package app.proto2

import StringDecoder.StringDecoder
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

class LiveIdMessage(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val live_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveIdMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builder access is disabled, and calling it always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveIdMessage) return false
    // Unrecognized bytes take part in equality, not just live_id.
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, and 0 means uncomputed. The computed value is
    // u*37 + live_id.hashCode(), where u is the unknown-fields hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Wire's sanitize escapes characters such as commas and braces, so the id cannot break the
    // brace-and-comma layout of the text.
    result += StringDecoder.decode("liediv=_") + sanitize(live_id)
    return result.joinToString(prefix = StringDecoder.decode("NoctAeliCdeoilyfsM{oliV"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Only the unknown fields can be swapped, and live_id is kept. redact relies on this.
   */
  fun copy(unknownFields: ByteString): LiveIdMessage = LiveIdMessage(live_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LiveIdMessage> = object : ProtoAdapter<LiveIdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveIdMessage::class, 
      StringDecoder.decode("tgchiAdo.iyMppifi.o.eysNlopoeaslui/cmVigloia.Coetel"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      override fun encodedSize(value: LiveIdMessage): Int {
        var size = value.unknownFields.size
        // An empty string is skipped. For example, "abc" costs 1 tag byte + 1 length byte + 3
        // UTF-8 bytes = 5.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LiveIdMessage) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        // Unknown bytes follow field 1, so re-encoding a decoded message keeps the fields it did
        // not recognize.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first here and
      // still land after field 1 in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: LiveIdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): LiveIdMessage {
        var liveId: String = StringDecoder.decode("")
        // Bytes for any tag other than 1 are collected by readUnknownField and returned by
        // forEachTag. If tag 1 repeats, the last string wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> liveId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveIdMessage(
          live_id = liveId,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps live_id visible and only drops the unknown fields.
      override fun redact(`value`: LiveIdMessage): LiveIdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
