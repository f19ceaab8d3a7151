package app.game.model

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

/**
 * One bullet-chat line of a game round (RoundBulletChats.bullet_chats): the line's [title] (the
 * text the room's danmaku shows) and its [message] (what a tap on the line opens and reports).
 * The tree gives no field numbers: they are numbered in the order the callers (GameDanmakuPanel,
 * DanmakuItemClickHandler) first name them. Other fields it arrives with are kept in unknownFields.
 */
class BulletChat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BulletChat, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BulletChat) return false
    return unknownFields == other.unknownFields && title == other.title && message == other.message
  }

  override fun hashCode(): Int = (unknownFields.hashCode() * 37 + title.hashCode()) * 37 + message.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BulletChat> = object : ProtoAdapter<BulletChat>(
      FieldEncoding.LENGTH_DELIMITED,
      BulletChat::class,
      null,
      Syntax.PROTO_3,
      null,
      null,
    ) {
      override fun encodedSize(value: BulletChat): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BulletChat) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BulletChat) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): BulletChat {
        var title = ""
        var message = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BulletChat(title = title, message = message, unknownFields = unknownFields)
      }

      // The text fields are kept; redaction drops the unknown fields only.
      override fun redact(value: BulletChat): BulletChat = BulletChat(value.title, value.message, ByteString.EMPTY)
    }
  }
}
