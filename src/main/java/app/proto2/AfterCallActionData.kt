package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message. Data of the action offered after a call (AfterCallInfo).
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class AfterCallActionData(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AfterCallActionData, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AfterCallActionData) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "AfterCallActionData{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): AfterCallActionData = AfterCallActionData(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AfterCallActionData> = object : ProtoAdapter<AfterCallActionData>(
      FieldEncoding.LENGTH_DELIMITED, AfterCallActionData::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: AfterCallActionData): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AfterCallActionData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AfterCallActionData) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): AfterCallActionData =
          AfterCallActionData(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: AfterCallActionData): AfterCallActionData = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
