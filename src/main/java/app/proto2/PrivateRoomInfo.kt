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
 * Proto3 message. A private room (PrivateRoomCall, RoomInfo2, RoomInfoListResponse).
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class PrivateRoomInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "PrivateRoomInfo{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): PrivateRoomInfo = PrivateRoomInfo(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomInfo> = object : ProtoAdapter<PrivateRoomInfo>(
      FieldEncoding.LENGTH_DELIMITED, PrivateRoomInfo::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: PrivateRoomInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PrivateRoomInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): PrivateRoomInfo =
          PrivateRoomInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: PrivateRoomInfo): PrivateRoomInfo = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
