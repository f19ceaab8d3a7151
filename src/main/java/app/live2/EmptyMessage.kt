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

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other message types here, this hash is not cached. It is derived from the
   * unknown-field bytes on every call, so two instances that equals treats as equal share a hash.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder.decode("IdvuRterteik}nL{cyiupesSvceAfiniepuGG")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder.decode("tgclinuyye/.dekppitGupiiuptl.ireovSsmAcoIeonG.ege.csLeaRfavvipie"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      override fun encodedSize(`value`: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag is unknown to this type, so each one goes to readUnknownField and the
        // collected bytes become the instance's unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
