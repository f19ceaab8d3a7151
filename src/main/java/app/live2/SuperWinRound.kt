package app.live2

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
 * A super-win round of a live room (RoundStatus).
 * The messages that carry it read none of its fields, so every field it arrives with is kept in
 * unknownFields: a decode/encode round trip gives back the same bytes.
 */
class SuperWinRound(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuperWinRound, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuperWinRound) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SuperWinRound> = object : ProtoAdapter<SuperWinRound>(
      FieldEncoding.LENGTH_DELIMITED,
      SuperWinRound::class,
      null,
      Syntax.PROTO_3,
      null,
      null,
    ) {
      override fun encodedSize(value: SuperWinRound): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: SuperWinRound) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SuperWinRound) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SuperWinRound {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SuperWinRound(unknownFields = unknownFields)
      }

      // Nothing known is kept back, so redaction drops the unknown fields only.
      override fun redact(value: SuperWinRound): SuperWinRound = SuperWinRound(unknownFields = ByteString.EMPTY)
    }
  }
}
