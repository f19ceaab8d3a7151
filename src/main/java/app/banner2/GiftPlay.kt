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
 * Proto3 message GiftPlay of the revenue protocol: The game a gift takes part in (see the play types in LiveUserData).
 * It is carried in Gift2.play; no caller reads a field of it, so everything it carries stays in
 * unknownFields and re-encodes unchanged.
 */
public class GiftPlay(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPlay, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftPlay) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GiftPlay{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GiftPlay = GiftPlay(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftPlay> = object : ProtoAdapter<GiftPlay>(
      FieldEncoding.LENGTH_DELIMITED, GiftPlay::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: GiftPlay): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GiftPlay) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftPlay) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GiftPlay {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GiftPlay(unknownFields)
      }

      // Unknown fields are dropped, as every generated redact does.
      override fun redact(`value`: GiftPlay): GiftPlay = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
