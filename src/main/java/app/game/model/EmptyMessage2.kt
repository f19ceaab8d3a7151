/*
 * Represents a protobuf message that declares no fields, so its only content is the unknown-field
 * bytes it keeps from decoding. The companion ADAPTER reads every tag as unknown and writes those
 * bytes back unchanged, so an encode-decode round trip keeps them. Equality and hashing both use
 * only those bytes.
 */
package app.game.model

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Message without declared fields; only unknown fields are carried.
 */
class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * With no declared fields, two instances are equal exactly when their unknown-field bytes match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Uses the same single value as equals, so equal messages hash alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed and does not reflect the unknown fields.
   */
  public override fun toString(): String = StringDecoder.decode("Pin}aoBd{opnpdDlsRoeiWuwm")

  /**
   * There is no builder type (the return type is Nothing), so any call always throws.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
    StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
      StringDecoder.decode("tgcgBowgs.ldpeaonypaDoliis.Pna.doe.epmeuiiap/pWoommR"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // The size is just the unknown-field byte count, because there are no declared fields to
      // add.
      public override fun encodedSize(value: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one block of bytes is written, so reverse writing needs no reordering.
      public override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands each tag to readUnknownField, so every field in the input lands in
      // unknownFields.
      public override fun decode(reader: ProtoReader): EmptyMessage2 {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves nothing, so the redacted form is always an empty
      // message.
      public override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
