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
 * The category a game card belongs to (GameCard.category).
 * The messages that carry it read none of its fields, so every field it arrives with is kept in
 * unknownFields: a decode/encode round trip gives back the same bytes.
 */
class CategoryInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CategoryInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CategoryInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CategoryInfo> = object : ProtoAdapter<CategoryInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      CategoryInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null,
    ) {
      override fun encodedSize(value: CategoryInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: CategoryInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CategoryInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CategoryInfo {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CategoryInfo(unknownFields = unknownFields)
      }

      // Nothing known is kept back, so redaction drops the unknown fields only.
      override fun redact(value: CategoryInfo): CategoryInfo = CategoryInfo(unknownFields = ByteString.EMPTY)
    }
  }
}
