package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message: one entry of a ZentaRiaList.
 * Its callers read no field of it, so all it carries stays in unknownFields and re-encodes
 * unchanged.
 */
public class ZentaRia(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZentaRia, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZentaRia) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ZentaRia{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ZentaRia = ZentaRia(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZentaRia> = object : ProtoAdapter<ZentaRia>(
      FieldEncoding.LENGTH_DELIMITED, ZentaRia::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: ZentaRia): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ZentaRia) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ZentaRia) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): ZentaRia =
          ZentaRia(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: ZentaRia): ZentaRia = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
