/*
 * Converts ChatMessage to and from protobuf wire bytes. decode reads the tagged fields of one
 * message into local variables and builds an immutable ChatMessage at the end. Both encode methods
 * and encodedSize skip each singular field that still holds its default. These three must stay in
 * step with each other and with the defaults that decode starts from. The ext map goes through a
 * string-to-string map adapter that is created on first use.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Wire adapter for [ChatMessage].
 */
class ChatMessageAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<ChatMessage>(encoding, type, "tgchsgs.aom.e.u./sailieeopgipMyipeao",syntax,null,"a_tmos/rgoompip.ro")  {
  /**
   * Built by StringMapAdapterFactory2 on first access, then reused for every decode, encode and
   * size call.
   */
  private val mapAdapter by lazy(StringMapAdapterFactory2)

  /**
   * Each local starts at the same default that the encoders skip, so a field missing from the
   * input decodes to that default. A singular field that appears twice keeps the last value read.
   */
  override fun decode(reader: ProtoReader): ChatMessage {
    var messageId: String = ""
    var fromUser: MessageUser? = null
    var msgType: MsgType = MsgType.MSG_TYPE_NONE
    var strategyType: MessageStrategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE
    var text: StyledText? = null
    val images = mutableListOf<MediaLink>()
    val ext = mutableMapOf<String, String>()

    val token: Long = reader.beginMessage()
    while (true) {
    val tag: Int = reader.nextTag()
      // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
      if (tag == -1) break
      when (tag) {
        1 -> messageId = ProtoAdapter.STRING.decode(reader)
        2 -> fromUser = MessageUser.ADAPTER.decode(reader)
        3 -> {
          try {
            msgType = MsgType.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // A number with no matching enum constant leaves msgType unchanged. It is kept as an
            // unknown varint field instead, so it is written out again on re-encoding.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        4 -> {
          try {
            strategyType = MessageStrategyType.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        20 -> text = StyledText.ADAPTER.decode(reader)
        // Repeated field: each tag 21 entry appends one image, in wire order.
        21 -> images.add(MediaLink.ADAPTER.decode(reader))
        // Each tag 30 occurrence decodes to a map that is merged into ext, and a key seen twice
        // keeps the later value.
        30 -> ext.putAll(mapAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields: ByteString = reader.endMessageAndGetUnknownFields(token)
    return ChatMessage(
      message_id = messageId,
      from_user = fromUser,
      msg_type=msgType,
      strategy_type=strategyType,
      text=text,
      images=images,
      ext=ext,
      unknownFields = unknownFields
    )
  }

  /**
   * An empty id, null nested values and the NONE enum constants are not written. The unknown bytes
   * go last, after all known fields.
   */
  override fun encode(writer: ProtoWriter, value: ChatMessage) {
    if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id)
    if (value.from_user != null) MessageUser.ADAPTER.encodeWithTag(writer, 2, value.from_user)
    if (value.msg_type != MsgType.MSG_TYPE_NONE) MsgType.ADAPTER.encodeWithTag(writer, 3, value.msg_type)
    if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE)
        MessageStrategyType.ADAPTER.encodeWithTag(writer, 4, value.strategy_type)
    if (value.text != null) StyledText.ADAPTER.encodeWithTag(writer, 20, value.text)
    MediaLink.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.images)
    mapAdapter.encodeWithTag(writer, 30, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Adds up the same terms that encode writes, starting from the size of the unknown bytes. A
   * mismatch here would give an enclosing message a wrong length prefix.
   */
  override fun encodedSize(value: ChatMessage): Int {
    var size = value.unknownFields.size
    if (value.message_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_id)
    if (value.from_user != null) size += MessageUser.ADAPTER.encodedSizeWithTag(2, value.from_user)
    if (value.msg_type != MsgType.MSG_TYPE_NONE) size += MsgType.ADAPTER.encodedSizeWithTag(3, value.msg_type)
    if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE)
        size += MessageStrategyType.ADAPTER.encodedSizeWithTag(4, value.strategy_type)
    if (value.text != null) size += StyledText.ADAPTER.encodedSizeWithTag(20, value.text)
    size += MediaLink.ADAPTER.asRepeated().encodedSizeWithTag(21, value.images)
    size += mapAdapter.encodedSizeWithTag(30, value.ext)
    return size
  }

  /**
   * Keeps message_id, both enum fields and ext unchanged. The sender, text and images are redacted
   * through their own adapters, and the unknown bytes are dropped.
   */
  override fun redact(value: ChatMessage): ChatMessage = value.copy(
    from_user = value.from_user?.let(MessageUser.ADAPTER::redact),
    text = value.text?.let(StyledText.ADAPTER::redact),
    images = value.images.redactElements(MediaLink.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * ReverseProtoWriter fills its output from the end, so this method writes the unknown bytes
   * first and then the fields in descending tag order. The finished bytes come out in the same
   * order as the forward encoder's.
   */
  override fun encode(writer: ReverseProtoWriter, value: ChatMessage) {
    writer.writeBytes(value.unknownFields)
    mapAdapter.encodeWithTag(writer, 30, value.ext)
    MediaLink.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.images)
    if (value.text != null) StyledText.ADAPTER.encodeWithTag(writer, 20, value.text)
    if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE)
        MessageStrategyType.ADAPTER.encodeWithTag(writer, 4, value.strategy_type)
    if (value.msg_type != MsgType.MSG_TYPE_NONE) MsgType.ADAPTER.encodeWithTag(writer, 3, value.msg_type)
    if (value.from_user != null) MessageUser.ADAPTER.encodeWithTag(writer, 2, value.from_user)
    if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id)
  }
}
