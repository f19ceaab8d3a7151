/*
 * Wraps a single request token string plus unrecognized field bytes, and gives it a protobuf
 * adapter for sizing, forward and reverse encoding, decoding and redaction. The token occupies tag
 * 1 and is written only when it differs from the empty literal. encodedSize applies that same
 * test, so the length it reports matches what either encode method writes.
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
import StringDecoder.StringDecoder as StringTable

class TokenRequest2(
    @field:WireField(tag = 1, jsonName = "requestToken", adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val requestToken: String = StringTable.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TokenRequest2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringTable.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequest2) return false
        if (unknownFields != other.unknownFields) return false
        if (requestToken != other.requestToken) return false
        return true
    }
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The cached unknown-bytes hash is multiplied by 37 before the token's hash is added,
            // so the token "a" contributes 97 on top of that product.
            result = result * 37 + requestToken.hashCode()
            hashCode = result
        }
        return result
    }
    override fun toString(): String = mutableListOf<String>().apply {
        add(StringTable.decode("rtunots_eqeke=") + sanitize(requestToken))
    }.joinToString(prefix = StringTable.decode("Rnoel{RqejiiceReBtatnd"), separator = ", ", postfix = StringTable.decode("}"))

    fun copy(
        requestToken: String = this.requestToken,
        unknownFields: ByteString = this.unknownFields
    ): TokenRequest2 = TokenRequest2(requestToken, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<TokenRequest2> = object : ProtoAdapter<TokenRequest2>(
            FieldEncoding.LENGTH_DELIMITED,
            TokenRequest2::class,
            StringTable.decode("tgcr.iieppoBog.lea.otneaetqsnllaeeRRaRmd/nioycjto.ipei"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: TokenRequest2): Int {
                var size = value.unknownFields.size
                // A token of 5 ASCII characters costs 1 key byte, 1 length byte and 5 data bytes,
                // adding 7 in all. Non-ASCII text is counted in UTF-8 bytes.
                if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
                return size
            }
            override fun encode(writer: ProtoWriter, value: TokenRequest2) {
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: TokenRequest2) {
                // The unknown bytes go first because the reverse writer prepends, so they end up
                // after the token, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
            }
            override fun decode(reader: ProtoReader): TokenRequest2 {
                var requestToken: String = StringTable.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 repeats, only the last token read is kept.
                        1 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TokenRequest2(
                    requestToken = requestToken,
                    unknownFields = unknownFields
                )
            }
            // The token is not marked for redaction, so it is kept; only the unknown bytes are
            // cleared.
            override fun redact(value: TokenRequest2): TokenRequest2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
