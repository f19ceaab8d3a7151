/*
 * Holds an optional Page in tag 1, an ordered list of strings in tag 2, and any unrecognised field
 * bytes. The companion ADAPTER does all the wire work. decode fills locals tag by tag and builds
 * one instance, while encodedSize and both encode methods must agree on which fields are written.
 * copy and redact build new instances instead of changing this one. hashCode stores its result in
 * the Message base field.
 */
package app.proto2

import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class PageTitles(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val page: Page? = null,
    title_list: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageTitles, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "titleList",
        schemaIndex = 1,
    )
    /**
     * The constructor argument goes through immutableCopyOf, and decode passes its mutable list
     * here. equals, hashCode and the adapter all read this property, not the parameter.
     */
    val title_list: List<String> = immutableCopyOf(StringDecoder.decode("tsitt_eill"), title_list)

    /**
     * There is no builder type, so this always throws.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PageTitles) return false
        // Unknown bytes count toward equality, so two messages with the same page and titles
        // differ if one of them carries extra unrecognised fields.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (title_list != other.title_list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A base value of 0 means the hash has not been computed yet, and a hash that itself comes
        // out as 0 is recomputed on every call. For example, with no page, no titles and empty
        // unknown bytes: start at 1, then 1*37+0 = 37, then 37*37+1 = 1370.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + title_list.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent page and an empty list are both left out, so a default instance prints only
        // the prefix and postfix.
        if (page != null) {
            result += StringDecoder.decode("peg=a") + page
        }
        if (title_list.isNotEmpty()) {
            result += StringDecoder.decode("tsl_i=lttei") + sanitize(title_list)
        }
        return result.joinToString(
            prefix = StringDecoder.decode("Gme{eiRipdsTtLmeRteoltcsn"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Any argument left out keeps this message's current value. Unknown bytes carry over too
     * unless they are passed explicitly.
     */
    fun copy(
        page: Page? = this.page,
        title_list: List<String> = this.title_list,
        unknownFields: ByteString = this.unknownFields,
    ): PageTitles = PageTitles(page, title_list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PageTitles> = object : ProtoAdapter<PageTitles>(
            FieldEncoding.LENGTH_DELIMITED,
            PageTitles::class,
            StringDecoder.decode("tgchRds.iitTRom.etlaeleoeeo.my/mpitpoecaippLGuns.siig"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            override fun encodedSize(value: PageTitles): Int {
                @Suppress("NAME_SHADOWING")
                var result: Int = value.unknownFields.size
                // The page is counted only when it is set, which matches encode. An empty title
                // list adds 0, and each title adds a key byte, a length and its UTF-8 bytes, so
                // "ab" costs 1+1+2 = 4.
                if (value.page != null) { result += Page.ADAPTER.encodedSizeWithTag(1, value.page) }
                result += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.title_list)
                return result
            }

            override fun encode(writer: ProtoWriter, value: PageTitles) {
                if (value.page != null) { Page.ADAPTER.encodeWithTag(writer, 1, value.page) }
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.title_list)
                // Unknown bytes go after the known fields, in the order they were read.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. Writing the unknown
            // bytes first and the page last therefore gives the same layout as the forward encode:
            // page, then titles, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: PageTitles) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.title_list)
                if (value.page != null) { Page.ADAPTER.encodeWithTag(writer, 1, value.page) }
            }

            override fun decode(reader: ProtoReader): PageTitles {
                var page: Page? = null
                val title_list = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last page read
                        // wins.
                        1 -> page = Page.ADAPTER.decode(reader)
                        // Each occurrence of tag 2 appends one string, so input order is kept.
                        2 -> title_list.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PageTitles(
                    page = page,
                    title_list = title_list,
                    unknownFields = unknownFields
                )
            }

            // The titles are copied as they are. Only the page goes through Page's own redaction,
            // and all unknown bytes are dropped.
            @Suppress("MISSING_DEPENDENCY_CLASS")
            override fun redact(value: PageTitles): PageTitles = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
