/*
 * Defines a message with no declared fields, so its whole content is whatever unknown bytes it was
 * decoded with. Decode sends every tag to readUnknownField, and encodedSize and both encode paths
 * count or write exactly those bytes, so a decode followed by an encode keeps them.
 */
package api.activity

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Equality and hash depend only on the unknown bytes. Unlike the other messages, the hash is not
   * cached, so each call recomputes it from the ByteString.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns the same text for every instance, whatever unknown bytes it holds.
   */
  override fun toString(): String = StringDecoder.decode("RoigfrC{wt}irssrreaPqeFeheLhRce")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgca.LFreppthieooieeRlaRraoifry.ycp/shieCsoqtt.scera.iPgeivgwm"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("avtiot/rytcipip.ao")
    ) {
      override fun encodedSize(`value`: EmptyMessage): Int {
        var size = 0
        size += value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so every redacted result equals a default
      // EmptyMessage.
      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
