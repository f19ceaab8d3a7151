/*
 * Proto3 message in the Wire style carrying one string url at tag 1, plus unknown fields read from
 * the wire so they survive re-encoding. Instances are immutable: copy makes changed ones, and
 * newBuilder is hidden and throws. The companion ADAPTER handles sizing, forward and reverse
 * encoding, decoding and redaction.
 */
package proto.link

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

public class LinkMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinkMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers use copy instead; calling this always throws an AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode(
      "B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LinkMessage) return false
    // Unknown fields take part in equality, so two messages with the same url but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; an unknown-fields hash h
    // and a url hash u give h * 37 + u, and a result that is itself 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ur=l") + sanitize(url)
    return result.joinToString(prefix = StringDecoder.decode("Fel{i"), separator = ", ", postfix =
        StringDecoder.decode("}"))
  }

  public fun copy(
    url: String = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): LinkMessage = LinkMessage(url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LinkMessage> = object : ProtoAdapter<LinkMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LinkMessage::class,
      StringDecoder.decode("tgcflepcdpinFo/eosia.gi.ge.msyeloom.lo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/nerpgrufpf/os.il/tibodooooctma")
    ) {
      public override fun encodedSize(`value`: LinkMessage): Int {
        var size = value.unknownFields.size
        // An empty url adds nothing. For url "abc" the field costs 5 bytes: one key byte (tag 1,
        // length-delimited, value 10), one length byte and three data bytes, on top of the unknown
        // fields' size.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LinkMessage) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LinkMessage) {
        // The reverse writer fills from the end, so writing unknown fields first still puts them
        // after url in the output, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): LinkMessage {
        var url: String = StringDecoder.decode("")
        // A missing tag 1 leaves url at its default, a repeated tag 1 keeps the last value, and
        // other tags are collected by forEachTag into the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> url = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return LinkMessage(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; url is kept.
      public override fun redact(`value`: LinkMessage): LinkMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
