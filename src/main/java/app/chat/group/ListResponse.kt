/*
 * Defines a proto3 message without declared fields, so all of its data lives in unknownFields.
 * Decoding gathers every incoming tag into those bytes, sizing reports their length, and both
 * encode paths copy them out verbatim. Equality and hashing look only at those bytes, and
 * redaction empties them.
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

class ListResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so any call ends in AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call from unknownFields rather than stored in the base class's cached hash
   * field.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns the same constant text for every instance, whatever unknown bytes it holds.
   */
  override fun toString(): String = StringDecoder.decode("Av}icRIe{pctetpsn")

  fun copy(unknownFields: ByteString = this.unknownFields): ListResponse =
      ListResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListResponse> = object : ProtoAdapter<ListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListResponse::class, 
      StringDecoder.decode("tgccutsooaAi.shcelaovop.pigtpry/paceemR_ige.tnI.pp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      override fun encodedSize(`value`: ListResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListResponse) {
        // With nothing declared, the forward and reverse encoders write identical output.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListResponse {
        // Every tag falls through to readUnknownField, so the result preserves all fields read,
        // including ones a newer schema may define.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ListResponse(
          unknownFields = unknownFields
        )
      }

      // After redaction the instance carries no bytes and equals any other redacted ListResponse.
      override fun redact(`value`: ListResponse): ListResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
