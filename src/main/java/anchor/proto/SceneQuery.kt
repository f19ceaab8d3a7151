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
 * Proto3 message. Request of FlowRequester.sceneStatsFlow.
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class SceneQuery(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SceneQuery, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SceneQuery) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SceneQuery{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SceneQuery = SceneQuery(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SceneQuery> = object : ProtoAdapter<SceneQuery>(
      FieldEncoding.LENGTH_DELIMITED, SceneQuery::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: SceneQuery): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: SceneQuery) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SceneQuery) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): SceneQuery =
          SceneQuery(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: SceneQuery): SceneQuery = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
