/*
 * Defines a proto3 message with no declared fields, whose only content is unknownFields. Every
 * adapter method passes those bytes through unchanged: decoding collects every tag into them, and
 * encoding writes them back verbatim. As a result, an instance round-trips whatever fields it was
 * decoded from.
 */
package app.chat.group

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class JoinResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so this always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JoinResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached in the base class here and is recomputed from unknownFields on every
   * call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The printed form is fixed and ignores unknownFields, so two unequal instances can print
   * identically.
   */
  override fun toString(): String = StringDecoder.decode("UoseotRr}nuadGI{pppf")

  fun copy(unknownFields: ByteString = this.unknownFields): JoinResponse =
      JoinResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JoinResponse> = object : ProtoAdapter<JoinResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      JoinResponse::class, 
      StringDecoder.decode("tgccuef.iioGRom_aolapueorpo.dy/pphopUe.arppIgtts.snag"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      override fun encodedSize(`value`: JoinResponse): Int {
        // The size is exactly the length of the stored unknown bytes, with no tags of its own
        // added.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: JoinResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: JoinResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): JoinResponse {
        // With no known tags, readUnknownField handles every field, so each field read ends up in
        // the returned bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return JoinResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an instance that carries no data at all.
      override fun redact(`value`: JoinResponse): JoinResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
