/*
 * Models a proto3 message with a single string field, channel_id, on tag 10, together with the
 * Wire ProtoAdapter that sizes, writes and reads it. Instances are immutable, and copy is the way
 * to get a changed one. decode collects every tag other than 10 into unknownFields. Both encode
 * paths write those bytes back next to the known field, so a decode-then-encode round trip keeps
 * fields this class does not declare.
 */
package anchor.proto

import StringDecoder.StringDecoder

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

class ChannelIdMessage(
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "channelId",
    schemaIndex = 0,
  )
  val channel_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChannelIdMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this throws on every call; build values with the constructor
   * or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChannelIdMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (channel_id != other.channel_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("cile_=nadnh") + sanitize(channel_id)
    return result.joinToString(prefix = StringDecoder.decode("GntRlC{qelofaeI"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(
    channel_id: String = this.channel_id,
    unknownFields: ByteString = this.unknownFields,
  ): ChannelIdMessage = ChannelIdMessage(channel_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ChannelIdMessage> = object : ProtoAdapter<ChannelIdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChannelIdMessage::class, 
      StringDecoder.decode("tgcaef.iiGooohle.onlpagalecq/RmenoCrsp.tpy.aI"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      override fun encodedSize(`value`: ChannelIdMessage): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY a channel_id equal to "" is neither sized nor written. Example:
        // "abc" on tag 10 costs 1 key byte (10 shl 3 or 2 = 82, below 128), 1 length byte and 3
        // data bytes, so 5 in all.
        if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.channel_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChannelIdMessage) {
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channel_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first here puts
      // them last in the output. That gives the same byte order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: ChannelIdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channel_id)
      }

      override fun decode(reader: ProtoReader): ChannelIdMessage {
        var channel_id: String = StringDecoder.decode("")
        // forEachTag feeds each tag to the lambda and returns the bytes recorded by
        // readUnknownField. If tag 10 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> channel_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChannelIdMessage(
          channel_id = channel_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; channel_id passes through unchanged.
      override fun redact(`value`: ChannelIdMessage): ChannelIdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
