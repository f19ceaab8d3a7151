/*
 * Carries one request token string as field 1 and converts it to and from protobuf bytes through
 * the companion ADAPTER. An empty token is left out of the encoding, and tags other than 1 are
 * kept as unknown bytes written after the token. decode starts from the same decoded default the
 * constructor uses and keeps it when field 1 never appears. redact and copy keep the token and
 * change only the unknown bytes.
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

class TokenRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestToken",
        schemaIndex = 0
    )
    val requestToken: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TokenRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Only the unknown bytes can be swapped out; redact relies on this to clear them.
     */
    fun copy(unknownFields: ByteString): TokenRequest = TokenRequest(requestToken, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (requestToken != other.requestToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with hash h for the unknown bytes and t for the token, the result is h * 37
            // + t, cached in super.hashCode unless it comes out 0.
            result = result * 37 + requestToken.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The token goes through Wire's sanitize before joining, so characters that would clash
        // with the comma-and-brace layout are escaped.
        result += StringDecoder.decode("rtunots_eqeke=") + sanitize(requestToken)
        return result.joinToString(prefix = StringDecoder.decode("AiipReBneRdptevona{qlro"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TokenRequest> = object : ProtoAdapter<TokenRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TokenRequest::class,
            StringDecoder.decode("tgcr.Btpaaivaei.pRqperio/AloieeopRmigtnloa.o.ledysnoenp"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: TokenRequest): Int {
                var size = value.unknownFields.size
                // Example: token "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in
                // all; the check is against the literal "", so only a truly empty token is
                // skipped.
                if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TokenRequest) {
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes are written first in
            // order to follow field 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: TokenRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
            }

            override fun decode(reader: ProtoReader): TokenRequest {
                var requestToken: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last token read is
                        // the one kept.
                        1 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TokenRequest(
                    requestToken = requestToken,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes; requestToken is carried over unchanged through copy.
            override fun redact(value: TokenRequest): TokenRequest {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
