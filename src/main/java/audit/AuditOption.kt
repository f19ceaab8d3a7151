package audit

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * One entry of AuditOptionList (its repeated tag 1). The code reads none of its fields, so every
 * tag is kept as an unknown field and written back unchanged on encode.
 */
class AuditOption(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuditOption, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported; construct the message directly.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditOption) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AuditOption::class.java.simpleName + "{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuditOption> = object : ProtoAdapter<AuditOption>(
      FieldEncoding.LENGTH_DELIMITED,
      AuditOption::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: AuditOption): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AuditOption) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AuditOption) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AuditOption =
          AuditOption(unknownFields = reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: AuditOption): AuditOption = AuditOption(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
