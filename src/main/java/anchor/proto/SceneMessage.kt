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
 * Proto3 message. Request of FlowRequester.scoreContentFlow.
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class SceneMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SceneMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SceneMessage) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SceneMessage{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SceneMessage = SceneMessage(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SceneMessage> = object : ProtoAdapter<SceneMessage>(
      FieldEncoding.LENGTH_DELIMITED, SceneMessage::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: SceneMessage): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: SceneMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SceneMessage) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): SceneMessage =
          SceneMessage(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: SceneMessage): SceneMessage = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
