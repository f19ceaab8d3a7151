/*
 * Wire proto3 message with no declared fields. It holds only the unknown-field bytes it was
 * decoded with. Its companion adapter writes those bytes back unchanged, reads every incoming tag
 * as unknown, and drops them on redaction. Equality and hashing depend only on those bytes.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

class SuperWinEmpty(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuperWinEmpty, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported, and any call throws AssertionError, so instances come only from
   * the constructor or the adapter.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuperWinEmpty) return false
    // With no declared fields, two instances are equal exactly when their retained unknown bytes
    // match, so one decoded from extra tags differs from a default one.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder.decode("SvxE{iVtiol}oetoRTreybwbiLhlipsscn")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SuperWinEmpty> = object : ProtoAdapter<SuperWinEmpty>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuperWinEmpty::class, 
      StringDecoder.decode("tgcltosr.iiiobsl/STlypiiipselno.etawVgvxocEmo.boe.eyvLippaRhe"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // The size is just the retained unknown bytes, so a default instance encodes to zero bytes.
      override fun encodedSize(`value`: SuperWinEmpty): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SuperWinEmpty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SuperWinEmpty) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SuperWinEmpty {
        // Every tag is handed to readUnknownField, so all input fields are kept verbatim in
        // unknownFields rather than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SuperWinEmpty(
          unknownFields = unknownFields
        )
      }

      // Redaction discards every retained byte, so the result equals a default instance.
      override fun redact(`value`: SuperWinEmpty): SuperWinEmpty = SuperWinEmpty(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
