/*
 * Defines a proto3 message with no declared fields: everything decode reads goes into
 * unknownFields, and encode writes those bytes back unchanged. Its toString returns fixed decoded
 * text regardless of content, and redact gives an empty instance.
 */
package api.activity

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class StatusRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StatusRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists; the call throws an AssertionError with a decoded message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash comes directly from unknownFields on each call and is not cached.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text does not depend on unknownFields, so instances with different bytes print the same.
   */
  override fun toString(): String = StringDecoder2.decode("GaieeRmtHcong}eALo{PeqPt")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StatusRequest> = object : ProtoAdapter<StatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StatusRequest::class, 
      StringDecoder2.decode("tgca.Ptpaaimcei.ePqpcHio/GAoieeotRmagvntoi.o.lLeysytegp"), 
      PROTO_3, 
      null, 
      StringDecoder2.decode("avtiot/rytcipip.ao")
    ) {
      // With no declared fields, the size is exactly the length of the retained unknown bytes; for
      // example an empty message is 0 bytes.
      override fun encodedSize(`value`: StatusRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StatusRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StatusRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StatusRequest {
        // Passes every tag to readUnknownField, so all input is preserved in the returned
        // ByteString.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return StatusRequest(
          unknownFields = unknownFields
        )
      }

      // Drops every byte, giving the same result as a default-constructed StatusRequest.
      override fun redact(`value`: StatusRequest): StatusRequest = StatusRequest(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
