package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message. The intimacy detail a gift message, a gift notice and the intimacy profile
 * carry. Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class IntimacyDetail(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyDetail, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyDetail) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "IntimacyDetail{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): IntimacyDetail = IntimacyDetail(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyDetail> = object : ProtoAdapter<IntimacyDetail>(
      FieldEncoding.LENGTH_DELIMITED, IntimacyDetail::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: IntimacyDetail): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: IntimacyDetail) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IntimacyDetail) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): IntimacyDetail =
          IntimacyDetail(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: IntimacyDetail): IntimacyDetail = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
