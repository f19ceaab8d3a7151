/*
 * Models a protobuf message with no declared fields, so every field read from the wire is kept as
 * unknown bytes and written back unchanged. The companion ADAPTER does all sizing, encoding,
 * decoding and redaction, and the class itself only supplies equality, hashing and text form based
 * on those retained bytes.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so newBuilder can only throw; new instances come from the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Equal instances hold equal unknownFields, so hashing those bytes alone keeps hashCode
   * consistent with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder.decode("HnuaaResdeltG}sRel{uFpmn")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
      StringDecoder.decode("tgchdmRo.ieeppils.o.aysHRopneaGlut/umliguaia.Fpsnee"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      // The size is exactly the retained bytes because both encode overrides write nothing else; 7
      // retained bytes give 7.
      override fun encodedSize(value: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField until nextTag returns -1 at the message end, and
      // endMessageAndGetUnknownFields then hands those fields to the new instance, so nothing is
      // dropped on a round trip.
      override fun decode(reader: ProtoReader): EmptyMessage2 {
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage2(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction drops all retained bytes, and with no declared fields that leaves nothing.
      override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(ByteString.EMPTY)
    }
  }
}
