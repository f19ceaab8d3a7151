/*
 * Defines a proto3 message with one string field, requestToken, at tag 1, plus any unknown fields
 * received with it. The companion ADAPTER handles sizing, forward and reverse encoding, and
 * decoding. Following proto3 rules, an empty token is never written and is the default when
 * absent, so an empty token and a missing one cannot be told apart. Instances are immutable:
 * derive changed values with copy, because newBuilder always throws.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class TokenRequest3(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "requestToken",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val requestToken: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TokenRequest3, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Checks unknownFields first, then the token; both must match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequest3) return false
        if (unknownFields != other.unknownFields) return false
        if (requestToken != other.requestToken) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * value whose real hash is 0 is therefore recomputed on every call. Example: unknown hash u
     * and token hash t give u * 37 + t.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestToken.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters such as commas and braces, so the token cannot break the
        // joined output.
        result += StringDecoder.decode("rtunots_eqeke=") + sanitize(requestToken)
        return result.joinToString(
            prefix = StringDecoder.decode("Rbtenntaelcoi{ReRiqnUedj"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Omitted arguments keep the current values; redact relies on this to keep the token while
     * replacing the unknown bytes.
     */
    fun copy(requestToken: String = this.requestToken, unknownFields: ByteString = this.unknownFields):
            TokenRequest3 = TokenRequest3(requestToken, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TokenRequest3> = object : ProtoAdapter<TokenRequest3>(
            FieldEncoding.LENGTH_DELIMITED, 
            TokenRequest3::class, 
            StringDecoder.decode("tgcr.naye/tceqapninoaRdpsabe.oloengltie.eejpR.oRoliUtmii"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            // The skip condition here must match encode, or enclosing length prefixes come out
            // wrong. Example: token "abc" adds 1 key byte, 1 length byte and 3 data bytes, giving
            // 5, plus the unknown byte count.
            override fun encodedSize(value: TokenRequest3): Int {
                var size = value.unknownFields.size
                if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TokenRequest3) {
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so writing unknownFields first
            // places them last. The result has the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TokenRequest3) {
                writer.writeBytes(value.unknownFields)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
            }

            // Starts at the proto3 default, so a message with no tag 1 decodes to an empty token.
            override fun decode(reader: ProtoReader): TokenRequest3 {
                var requestToken: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, each read overwrites the previous one, so the last
                        // occurrence wins.
                        1 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TokenRequest3(
                    requestToken = requestToken,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; requestToken is kept, since its field annotation
            // does not mark it redacted.
            override fun redact(value: TokenRequest3): TokenRequest3 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
