/*
 * Models a protobuf message with no declared fields for the Wire runtime. The class holds only the
 * unknown-field bytes, and its ADAPTER copies every field it reads into those bytes and writes
 * them back unchanged, so a round trip keeps data from senders that know more fields.
 */
package api.im

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A message without declared fields; only unknown fields are carried.
 */
class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported; the Nothing type parameter means calling this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Uses only the unknown-field bytes, matching equals, so equal messages hash alike.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  override fun toString(): String {
    return StringDecoder.decode("GefeaRanCohgt}eCli{Dtqit")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgciaCqlmGtgooeiyp.eei.ogpa.inahetpCelasRio/Dt.fm"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("arm/iipot.po")
    ) {
      override fun encodedSize(value: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to the else branch, so each field is kept as unknown data until nextTag
      // returns -1 at the end of the message.
      override fun decode(reader: ProtoReader): EmptyMessage {
        var token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes, so a redacted message is empty and encodes to zero
      // bytes.
      override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
