/*
 * Defines an immutable proto3 message with one optional Page at tag 1, plus the Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. On decode, fields the schema doesn't know are gathered
 * into unknownFields. On encode they are written back after the known field, so those bytes
 * survive a round trip. equals, hashCode and toString all read the same two values, page and
 * unknownFields. There is no builder, so values come only from the constructor or from
 * ADAPTER.decode.
 */
package app.feed

import StringDecoder.StringDecoder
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

/**
 * A null page means tag 1 was absent, and the adapter then writes nothing for it.
 */
class PhotoWallPageHolder(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PhotoWallPageHolder, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so any call here throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhotoWallPageHolder) return false
        // unknownFields is part of equality, so two holders with the same page but different
        // preserved bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result. A computed value of 0 looks uncached and
        // is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Worked example with invented hashes: unknownFields 2 and page 5 give 2 * 37 + 5 =
            // 79. A null page adds 0.
            result = result * 37 + (page?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null page is left out, so an empty holder prints as the prefix followed straight by
        // the postfix.
        if (page != null) result += StringDecoder.decode("peg=a") + page
        return result.joinToString(prefix = StringDecoder.decode("Plc{VutoqdeeotloRehaiPWri"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter uses length-delimited encoding with proto3 syntax and a null identity value.
         * The two decoded strings fill the type URL and source file parameters.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PhotoWallPageHolder> = object : ProtoAdapter<PhotoWallPageHolder>(
            FieldEncoding.LENGTH_DELIMITED, 
            PhotoWallPageHolder::class, 
            StringDecoder.decode("tgcplaPeooohirg.ttoyp.oiemaVqsleoilppllwuac/to.W.iahoRePed"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aooortolppp.t/awilh")
        ) {
            override fun encodedSize(value: PhotoWallPageHolder): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag counts the key, the length varint and the body. A 5-byte page
                // at tag 1 costs 1 + 1 + 5 = 7 bytes.
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PhotoWallPageHolder) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                // Preserved unknown bytes always follow the known field in the output.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PhotoWallPageHolder) {
                // A ReverseProtoWriter fills its buffer from the end. Writing unknownFields first
                // here puts them last in the final bytes, matching the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): PhotoWallPageHolder {
                var page: Page? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
                // the loop ends.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message. Any tag other than 1 is kept
                    // through readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, each read replaces the earlier page.
                        1 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PhotoWallPageHolder(
                    page = page,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops all unknown bytes and redacts the nested page through its own
            // adapter.
            override fun redact(value: PhotoWallPageHolder): PhotoWallPageHolder = PhotoWallPageHolder(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
