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
 * Proto3 message. The call a CallEvaluationRequest evaluates.
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class EvaluationCallInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EvaluationCallInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EvaluationCallInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "EvaluationCallInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): EvaluationCallInfo = EvaluationCallInfo(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EvaluationCallInfo> = object : ProtoAdapter<EvaluationCallInfo>(
      FieldEncoding.LENGTH_DELIMITED, EvaluationCallInfo::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: EvaluationCallInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: EvaluationCallInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EvaluationCallInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): EvaluationCallInfo =
          EvaluationCallInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: EvaluationCallInfo): EvaluationCallInfo = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
