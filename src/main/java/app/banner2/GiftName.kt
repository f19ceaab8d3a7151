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
 * Proto3 message GiftName of the revenue protocol: A gift's display name (per-language texts).
 * It is carried in Gift2.name; no caller reads a field of it, so everything it carries stays in
 * unknownFields and re-encodes unchanged.
 */
public class GiftName(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftName, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftName) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GiftName{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GiftName = GiftName(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftName> = object : ProtoAdapter<GiftName>(
      FieldEncoding.LENGTH_DELIMITED, GiftName::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: GiftName): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GiftName) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftName) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GiftName {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GiftName(unknownFields)
      }

      // Unknown fields are dropped, as every generated redact does.
      override fun redact(`value`: GiftName): GiftName = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
