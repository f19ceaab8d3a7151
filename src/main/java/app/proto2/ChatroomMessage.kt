/*
 * Defines an immutable proto3 message that pairs an int64 chatroom id with an optional nested
 * ChatMessage, plus the Wire ProtoAdapter that sizes, writes, reads and redacts it. Fields at
 * their defaults (0 id, null message) are left off the wire. encodedSize and both encode methods
 * apply the same tests, so a written length prefix matches the bytes that follow. Decoding accepts
 * tags in any order and keeps unrecognized ones as unknownFields, which the encoders emit after
 * the known fields so they survive a round trip.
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
import okio.ByteString

class ChatroomMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatroomId",
    schemaIndex = 0,
  )
  val chatroom_id: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.hiiu.Message#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message: ChatMessage?,
  unknownFields: ByteString
) : Message<ChatroomMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The no-argument form builds the default instance: zero id, no message and no unknown fields,
   * which encodes to an empty body.
   */
  constructor() : this(0L, null, ByteString.EMPTY)

  /**
   * This type has no builder, so the call always throws and changes go through the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Copies this message, replacing only the message and the unknown fields.
  fun copy(message: ChatMessage?, unknownFields: ByteString): ChatroomMessage =
    ChatroomMessage(chatroom_id, message, unknownFields)

  /**
   * Unknown fields count toward equality, so two messages with the same id and message but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChatroomMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (chatroom_id != other.chatroom_id) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in the Message base field, where 0 means not yet computed, so a hash that
   * itself comes out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + chatroom_id.hashCode()
      result = result * 37 + (message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("c_otarm=dohi") + chatroom_id
    if (message != null) result += StringDecoder.decode("mesegs=a") + message
    return result.joinToString(prefix = StringDecoder.decode("Noeo{MiaeRymstosfg"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChatroomMessage> = object : ProtoAdapter<ChatroomMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChatroomMessage::class, 
      StringDecoder.decode("tgchieeppoM.siRea.opoNai.gmyougiof.soiatselm/y"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      override fun encodedSize(value: ChatroomMessage): Int {
        var size = value.unknownFields.size
        // Example: id 150 costs one key byte for tag 1 plus a two-byte varint, so 3 bytes in all,
        // while any negative id takes a ten-byte varint.
        if (value.chatroom_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.chatroom_id)
        if (value.message != null) size += ChatMessage.ADAPTER.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChatroomMessage) {
        if (value.chatroom_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.chatroom_id)
        if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields, then tag 2,
      // then tag 1 produces tag 1, tag 2 and then unknown fields, the same layout as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, value: ChatroomMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 2, value.message)
        if (value.chatroom_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.chatroom_id)
      }

      override fun decode(reader: ProtoReader): ChatroomMessage {
        var chatroom_id: Long = 0L
        var message: ChatMessage? = null
        // The token must be passed back to endMessageAndGetUnknownFields after the loop; that call
        // closes this length-delimited scope and returns the bytes of the tags skipped in the
        // loop.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            1 -> chatroom_id = ProtoAdapter.INT64.decode(reader)
            // If tag 2 appears more than once, the later decoded message replaces the earlier one.
            2 -> message = ChatMessage.ADAPTER.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return ChatroomMessage(
          chatroom_id = chatroom_id,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction drops all unknown bytes and redacts the nested message through its own adapter,
      // while the id is kept unchanged.
      override fun redact(value: ChatroomMessage): ChatroomMessage = value.copy(
        message = value.message?.let(ChatMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
