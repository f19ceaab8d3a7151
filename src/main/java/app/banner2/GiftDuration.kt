package app.banner2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message GiftDuration of the revenue protocol: The period a gift is on offer.
 * It is carried in Gift2.duration; no caller reads a field of it, so everything it carries stays in
 * unknownFields and re-encodes unchanged.
 */
public class GiftDuration(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftDuration, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftDuration) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GiftDuration{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GiftDuration = GiftDuration(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftDuration> = object : ProtoAdapter<GiftDuration>(
      FieldEncoding.LENGTH_DELIMITED, GiftDuration::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: GiftDuration): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GiftDuration) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftDuration) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GiftDuration {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GiftDuration(unknownFields)
      }

      // Unknown fields are dropped, as every generated redact does.
      override fun redact(`value`: GiftDuration): GiftDuration = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
