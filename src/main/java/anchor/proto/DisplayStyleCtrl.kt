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
 * Proto3 message. Display style settings carried by ChannelSpecieInfo (tag 100).
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class DisplayStyleCtrl(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisplayStyleCtrl, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayStyleCtrl) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "DisplayStyleCtrl{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): DisplayStyleCtrl = DisplayStyleCtrl(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DisplayStyleCtrl> = object : ProtoAdapter<DisplayStyleCtrl>(
      FieldEncoding.LENGTH_DELIMITED, DisplayStyleCtrl::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: DisplayStyleCtrl): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: DisplayStyleCtrl) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DisplayStyleCtrl) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): DisplayStyleCtrl =
          DisplayStyleCtrl(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: DisplayStyleCtrl): DisplayStyleCtrl = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
