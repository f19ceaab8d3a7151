/*
 * Holds one proto3 string field in tag 1, plus any fields the decoder did not recognise, and
 * serialises it through the companion ADAPTER. Instances cannot be changed: the builder path
 * throws, so new values come from the constructor or from copy. ADAPTER's decode builds instances
 * from a ProtoReader and its two encode methods write them back. Both copy and redact keep
 * deeplink and replace only the unknown-field bytes.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class DeeplinkMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val deeplink: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeeplinkMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported for this type, so any caller reaching newBuilder gets an
   * AssertionError; construct instances directly instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeeplinkMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed. A hash that
    // happens to be 0 is recomputed on each call, which gives the same answer because every input
    // is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("d=epniekl")}${sanitize(deeplink)}"""
    return result.joinToString(prefix = StringDecoder.decode("Hsu{soBont"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(unknownFields: ByteString): DeeplinkMessage = DeeplinkMessage(deeplink, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeeplinkMessage> = object : ProtoAdapter<DeeplinkMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeeplinkMessage::class, 
      StringDecoder.decode("tgclteppopi.oo/soanaegi.veBmsysloH..ui"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      override fun encodedSize(`value`: DeeplinkMessage): Int {
        var size = value.unknownFields.size
        // Example: deeplink "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in total. A
        // value equal to the literal "" adds nothing, as proto3 omits it.
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeeplinkMessage) {
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown fields are written first here to land last,
      // matching the byte order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DeeplinkMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
      }

      override fun decode(reader: ProtoReader): DeeplinkMessage {
        var deeplink: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins; an absent tag leaves the
            // initial value.
            1 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeeplinkMessage(
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: DeeplinkMessage): DeeplinkMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
