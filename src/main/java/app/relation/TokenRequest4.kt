/*
 * Carries one string, requestToken, as field 1 of a proto3 message, plus any unread fields kept as
 * raw bytes. The companion ADAPTER treats the empty string as the field's default. An empty token
 * is never written and decodes back as empty, so an absent field and an empty one read the same.
 * toString passes the token through sanitize before printing it. redact clears only the unknown
 * bytes and leaves the token as it is.
 */
package app.relation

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

class TokenRequest4(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestToken"
  )
  val requestToken: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TokenRequest4, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TokenRequest4) return false
    if (unknownFields != other.unknownFields) return false
    if (requestToken != other.requestToken) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base class's hashCode slot, where 0 means not yet
   * computed. It is the hash of unknownFields times 37, plus the token's hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requestToken.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rtunots_eqeke=${sanitize(requestToken)}"""
    return result.joinToString(prefix = "Ana{birRqnedptUoRnpelevoi", separator = ", ", postfix = "}")
  }

  fun copy(requestToken: String = this.requestToken, unknownFields: ByteString = this.unknownFields):
      TokenRequest4 = TokenRequest4(requestToken, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TokenRequest4> = object : ProtoAdapter<TokenRequest4>(
      FieldEncoding.LENGTH_DELIMITED, 
      TokenRequest4::class, 
      "tgcr.UlqlmardRo/iet..tnoeipao.vesAiipypnpbaiannegeooeRlpo", 
      Syntax.PROTO_3, 
      null, 
      "attaoo/rnleipip.ro"
    ) {
      override fun encodedSize(`value`: TokenRequest4): Int {
        var size = value.unknownFields.size
        // For example, the token "abc" adds 5 bytes: one for the tag-1 key, one for the length
        // varint and three for the UTF-8 text. An empty token adds nothing.
        if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TokenRequest4) {
        if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TokenRequest4) {
        writer.writeBytes(value.unknownFields)
        // The unknown bytes go first because the reverse writer prepends each write. They
        // therefore end up after field 1, just where encode with ProtoWriter places them.
        if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
      }

      override fun decode(reader: ProtoReader): TokenRequest4 {
        var requestToken: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last string read wins.
            1 -> requestToken = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenRequest4(
          requestToken = requestToken,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: TokenRequest4): TokenRequest4 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
