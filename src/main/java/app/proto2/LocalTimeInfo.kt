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
 * Proto3 message. Local time of a room call (RoomCallEnd, RoomCallStatus).
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class LocalTimeInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalTimeInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalTimeInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "LocalTimeInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): LocalTimeInfo = LocalTimeInfo(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocalTimeInfo> = object : ProtoAdapter<LocalTimeInfo>(
      FieldEncoding.LENGTH_DELIMITED, LocalTimeInfo::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: LocalTimeInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: LocalTimeInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LocalTimeInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): LocalTimeInfo =
          LocalTimeInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: LocalTimeInfo): LocalTimeInfo = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
