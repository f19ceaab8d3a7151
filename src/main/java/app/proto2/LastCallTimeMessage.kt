/*
 * Wraps one proto3 string, lastCallTime at tag 1, in an immutable Wire message with its
 * ProtoAdapter. The string is stored and encoded as given, with no parsing, and an empty value is
 * the default and is left off the wire. Unknown tags read by decode are kept in unknownFields and
 * written back after the known field.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class LastCallTimeMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastCallTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val lastCallTime: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LastCallTimeMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * A Nothing builder type leaves throwing as the only possible body; instances come from the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LastCallTimeMessage) return false
    // Unknown bytes are compared first, so messages that differ only in preserved unrecognised
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (lastCallTime != other.lastCallTime) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is unknownFields.hashCode() times 37 plus the string's hash, cached in
      // super.hashCode after the first call unless it computes to 0.
      result = result * 37 + lastCallTime.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Wire's sanitize is applied to the string before joining, while the label and braces around
    // it come from StringDecoder.
    result += StringDecoder.decode("llsiat=eact__ml") + sanitize(lastCallTime)
    return result.joinToString(separator = ", ", prefix = StringDecoder.decode("GastRC{TaeempLlltis"), postfix = StringDecoder.decode("}"))
  }

  public fun copy(unknownFields: ByteString): LastCallTimeMessage = LastCallTimeMessage(lastCallTime, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LastCallTimeMessage> = object : ProtoAdapter<LastCallTimeMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      LastCallTimeMessage::class,
      StringDecoder.decode("tgchLTpaaGlypiaeo/tReiagpCoim.tissi..se.lemopul"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tplaloiprco")
    ) {
      public override fun encodedSize(value: LastCallTimeMessage): Int {
        var size = value.unknownFields.size
        // Worked size: a ten-character ASCII value costs one tag byte, one length byte and ten
        // data bytes, 12 in all; an empty value costs nothing.
        if (value.lastCallTime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lastCallTime)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LastCallTimeMessage) {
        if (value.lastCallTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lastCallTime)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: LastCallTimeMessage) {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes go first here because the reverse writer prepends, which leaves tag 1
        // ahead of them in the final output.
        if (value.lastCallTime != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lastCallTime)
      }

      public override fun decode(reader: ProtoReader): LastCallTimeMessage {
        var lastCallTime: String = StringDecoder.decode("")
        // Decoding starts from the default and replaces it for each tag 1 read, so the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lastCallTime = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LastCallTimeMessage(
          lastCallTime = lastCallTime,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps lastCallTime and discards only the unknown bytes.
      public override fun redact(value: LastCallTimeMessage): LastCallTimeMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
