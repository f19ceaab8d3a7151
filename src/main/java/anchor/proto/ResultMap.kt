package anchor.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message. Response of FlowRequester.resultMapFlow; an empty body decodes to ResultMap().
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class ResultMap(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResultMap, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResultMap) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ResultMap{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ResultMap = ResultMap(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResultMap> = object : ProtoAdapter<ResultMap>(
      FieldEncoding.LENGTH_DELIMITED, ResultMap::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: ResultMap): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ResultMap) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ResultMap) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): ResultMap =
          ResultMap(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: ResultMap): ResultMap = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
