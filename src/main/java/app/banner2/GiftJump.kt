package app.banner2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message GiftJump of the revenue protocol: Where tapping a gift leads (see GiftJumpType).
 * It is carried in Gift2.jump; no caller reads a field of it, so everything it carries stays in
 * unknownFields and re-encodes unchanged.
 */
public class GiftJump(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftJump, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftJump) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GiftJump{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GiftJump = GiftJump(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftJump> = object : ProtoAdapter<GiftJump>(
      FieldEncoding.LENGTH_DELIMITED, GiftJump::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: GiftJump): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GiftJump) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftJump) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GiftJump {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GiftJump(unknownFields)
      }

      // Unknown fields are dropped, as every generated redact does.
      override fun redact(`value`: GiftJump): GiftJump = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
