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
 * Proto3 message. One question of a QuestionListMessage.
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class WinerQuestion(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WinerQuestion, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WinerQuestion) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "WinerQuestion{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): WinerQuestion = WinerQuestion(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WinerQuestion> = object : ProtoAdapter<WinerQuestion>(
      FieldEncoding.LENGTH_DELIMITED, WinerQuestion::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: WinerQuestion): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: WinerQuestion) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: WinerQuestion) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): WinerQuestion =
          WinerQuestion(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: WinerQuestion): WinerQuestion = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
