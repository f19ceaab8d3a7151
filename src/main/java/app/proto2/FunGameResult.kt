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
 * Proto3 message. Result of a fun game (GameInvite).
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class FunGameResult(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FunGameResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunGameResult) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "FunGameResult{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): FunGameResult = FunGameResult(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FunGameResult> = object : ProtoAdapter<FunGameResult>(
      FieldEncoding.LENGTH_DELIMITED, FunGameResult::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: FunGameResult): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: FunGameResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FunGameResult) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): FunGameResult =
          FunGameResult(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: FunGameResult): FunGameResult = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
