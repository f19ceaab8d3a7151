/*
 * Defines a proto3 message with no declared fields, used as the request for the gems claim. Every
 * tag it decodes is kept as unknownFields and written back unchanged, so its encoded size is just
 * the length of those bytes.
 */
package app.gems

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

public class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; create instances with the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached like the hash in the reply class, since hashing the one ByteString is the whole
   * computation.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns the same text whatever unknownFields holds.
   */
  override fun toString(): String = StringDecoder.decode("GlaenCRti}aoyfC{loenIqMdrtmh")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgcvornepptafg.plm.oGdeaiCqsMil.aenRalmC/oeoyyhIo.ipti"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("apvptoo/.piri")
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

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag goes straight to readUnknownField, because no tag is recognised.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(unknownFields)
      }

      // Returns a fresh message with no bytes, so redaction removes all content.
      override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
