package app.game.model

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
 * One profit notice of a game (ProfitMsgInfoList / ProfitMsgInfoBatch).
 * The messages that carry it read none of its fields, so every field it arrives with is kept in
 * unknownFields: a decode/encode round trip gives back the same bytes.
 */
class ProfitMsgInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProfitMsgInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfitMsgInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfitMsgInfo> = object : ProtoAdapter<ProfitMsgInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ProfitMsgInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null,
    ) {
      override fun encodedSize(value: ProfitMsgInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ProfitMsgInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ProfitMsgInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ProfitMsgInfo {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ProfitMsgInfo(unknownFields = unknownFields)
      }

      // Nothing known is kept back, so redaction drops the unknown fields only.
      override fun redact(value: ProfitMsgInfo): ProfitMsgInfo = ProfitMsgInfo(unknownFields = ByteString.EMPTY)
    }
  }
}
