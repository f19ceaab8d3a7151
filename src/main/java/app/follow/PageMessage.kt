/*
 * Holds one optional nested Page under tag 1 in an immutable proto3 Wire message, with an ADAPTER
 * that hands the nested bytes to Page.ADAPTER. A null page writes nothing, and decode leaves page
 * null when tag 1 is absent. Other tags are kept as raw unknown bytes, written back after the
 * page, and they count in equals and hashCode. The class has no copy, and newBuilder always
 * throws, so instances come only from the constructor or the adapter's decode.
 */
package app.follow

import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

internal class PageMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PageMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page adds 0, so a message with no page hashes from its unknown bytes alone.
            // The 37 multiplier mixes the two parts, and the result is cached in super.hashCode.
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The page entry is left out when null, so an empty message prints only the prefix and the
        // postfix.
        if (page != null) result += StringDecoder.decode("peg=a") + page
        return result.joinToString(prefix = StringDecoder.decode("Loql{PtRalowesigFe"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PageMessage> = object : ProtoAdapter<PageMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            PageMessage::class, 
            StringDecoder.decode("tgcfiwye/olela.P..logmsRiweste.gpaipLpoloqalooFo"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aop.ftpllwo/iroo")
        ) {
            override fun encodedSize(`value`: PageMessage): Int {
                var size = value.unknownFields.size
                // Page.ADAPTER works out the whole record: the tag 1 key, the length prefix and
                // the page's own encoded bytes.
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PageMessage) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // The calls are reversed because the writer builds from the end, so the output still
            // holds the page first and the unknown bytes after it.
            override fun encode(writer: ReverseProtoWriter, `value`: PageMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): PageMessage {
                var page: Page? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // Each tag 1 record replaces the previous page instead of merging into it. The
                  // page read last is the one kept.
                  1 -> page = Page.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
                }
                }
                return PageMessage(
                  page = page,
                  unknownFields = unknownFields
                )
            }

            // Redaction goes down into the page so Page.ADAPTER can redact its own fields. The
            // unknown bytes are dropped.
            override fun redact(`value`: PageMessage): PageMessage = PageMessage(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
