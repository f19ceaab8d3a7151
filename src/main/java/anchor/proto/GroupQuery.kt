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
 * Proto3 message. Request of FlowRequester.resultMapFlow.
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class GroupQuery(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupQuery, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupQuery) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GroupQuery{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GroupQuery = GroupQuery(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupQuery> = object : ProtoAdapter<GroupQuery>(
      FieldEncoding.LENGTH_DELIMITED, GroupQuery::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: GroupQuery): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GroupQuery) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GroupQuery) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): GroupQuery =
          GroupQuery(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: GroupQuery): GroupQuery = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
