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
 * Proto3 message GiftLimit of the revenue protocol: Who may send a gift (see the limit types in EventRegistry).
 * It is carried in Gift2.limit; no caller reads a field of it, so everything it carries stays in
 * unknownFields and re-encodes unchanged.
 */
public class GiftLimit(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftLimit, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftLimit) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GiftLimit{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GiftLimit = GiftLimit(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftLimit> = object : ProtoAdapter<GiftLimit>(
      FieldEncoding.LENGTH_DELIMITED, GiftLimit::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: GiftLimit): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GiftLimit) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftLimit) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GiftLimit {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GiftLimit(unknownFields)
      }

      // Unknown fields are dropped, as every generated redact does.
      override fun redact(`value`: GiftLimit): GiftLimit = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
