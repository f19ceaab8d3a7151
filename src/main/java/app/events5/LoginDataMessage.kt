/*
 * Models the login payload carried in tag 100 of EventEnvelope. It declares no fields, so the
 * adapter treats every tag it reads as unknown and writes those bytes back verbatim. Equality and
 * hashing therefore compare only those retained bytes.
 */
package app.events5

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class LoginDataMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginDataMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws an AssertionError, so instances have to be built with the
   * constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginDataMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = StringDecoder.decode("Yg}inaLx{aunDnito")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoginDataMessage> = object : ProtoAdapter<LoginDataMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginDataMessage::class, 
      StringDecoder.decode("tgcyuiepp.g.suiaa.nponaiitmxoxgnon.DLiaYnelo/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aip.ytpxnno/iruo")
    ) {
      // The size equals the retained unknown bytes only; EventEnvelope adds its own tag and length
      // prefix around this when it embeds the payload.
      public override fun encodedSize(value: LoginDataMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LoginDataMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LoginDataMessage): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LoginDataMessage {
        // readUnknownField is applied to each tag, so nothing is rejected and all content lands in
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LoginDataMessage(
          unknownFields = unknownFields
        )
      }

      // Called by EventEnvelope.redact, this returns a fresh default instance with the unknown
      // bytes discarded.
      public override fun redact(`value`: LoginDataMessage): LoginDataMessage = LoginDataMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
