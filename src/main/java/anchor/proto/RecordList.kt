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
 * Proto3 message. Response of FlowRequester.recordListFlow; an empty body decodes to RecordList().
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class RecordList(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecordList, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordList) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "RecordList{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): RecordList = RecordList(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecordList> = object : ProtoAdapter<RecordList>(
      FieldEncoding.LENGTH_DELIMITED, RecordList::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: RecordList): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: RecordList) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: RecordList) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): RecordList =
          RecordList(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: RecordList): RecordList = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
