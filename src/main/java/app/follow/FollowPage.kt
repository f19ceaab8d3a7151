/*
 * Defines a protobuf message holding two repeated lists of FollowPageItem and an optional Page,
 * and converts it to and from the proto3 wire format through the companion ADAPTER. Decode builds
 * an instance from tags 1 to 3, encode and encodedSize walk the same tags, and redact returns a
 * copy without unknown bytes. Unrecognised input bytes are kept in unknownFields so they survive
 * re-encoding, and equals and hashCode include them.
 */
package app.follow

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FollowPage(
    list: List<FollowPageItem> = emptyList(),
    recoList: List<FollowPageItem> = emptyList(),
    @field:WireField(adapter = "com.prirerex.lib.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3) val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowPage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated, so decode appends one element each time the tag appears. Encode writes
     * one tagged entry per element, so an empty list puts nothing on the wire.
     */
    @field:WireField(adapter = "com.prirerex.lib.api.follow.FollowPageItem#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0, tag = 1)
    val list: List<FollowPageItem> = immutableCopyOf(StringDecoder2.decode("lits"), list)

    @field:WireField(adapter = "com.prirerex.lib.api.follow.FollowPageItem#ADAPTER", jsonName = "recoList", label = WireField.Label.REPEATED, schemaIndex = 1, tag = 2)
    val recoList: List<FollowPageItem> = immutableCopyOf(StringDecoder2.decode("rteoilcs_"), recoList)

    /**
     * Always throws AssertionError, so new instances must come from the constructor. The Nothing
     * return type records that the call never returns.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowPage) return false
        // unknownFields takes part in equality, so two messages with the same list, recoList and
        // page still differ if they carried different unrecognised bytes.
        return unknownFields == other.unknownFields && list == other.list && recoList == other.recoList && page == other.page
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means it has not been computed yet. A
        // message whose combined hash really is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field. If unknownFields hashes to 1,
            // list to 2 and recoList to 3, and page is null, the result is ((1*37+2)*37+3)*37+0 =
            // 53502.
            result = result * 37 + list.hashCode()
            result = result * 37 + recoList.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (list.isNotEmpty()) result += StringDecoder2.decode("lts=i") + list
        if (recoList.isNotEmpty()) result += StringDecoder2.decode("rts=cl_eio") + recoList
        if (page != null) result += StringDecoder2.decode("peg=a") + page
        return result.joinToString(prefix = StringDecoder2.decode("Lopl{PtRalowesigFs"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<FollowPage> = object : ProtoAdapter<FollowPage>(
            FieldEncoding.LENGTH_DELIMITED, 
            FollowPage::class, 
            StringDecoder2.decode("tgcfiwye/olsla.P..logmsRiweste.gpaipLpolopalooFo"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("aop.ftpllwo/iroo")
        ) {
            public override fun encodedSize(value: FollowPage): Int {
                var size = value.unknownFields.size
                size += FollowPageItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                size += FollowPageItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.recoList)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(3, value.page)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: FollowPage) {
                FollowPageItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                FollowPageItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.recoList)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 3, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. The steps therefore run
            // in the mirror order of the forward encoder, giving the same layout: tags 1, 2 and 3,
            // then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: FollowPage) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 3, value.page)
                FollowPageItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.recoList)
                FollowPageItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            public override fun decode(reader: ProtoReader): FollowPage {
                val list = mutableListOf<FollowPageItem>()
                val recoList = mutableListOf<FollowPageItem>()
                var page: Page? = null
                // forEachTag reads tags until the message ends. It returns the bytes that
                // readUnknownField gathered for any tag other than 1 to 3.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> list.add(FollowPageItem.ADAPTER.decode(reader))
                        2 -> recoList.add(FollowPageItem.ADAPTER.decode(reader))
                        3 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowPage(list, recoList, page, unknownFields)
            }

            // Redaction rebuilds the message from redacted list elements and a redacted page. It
            // drops unknownFields, whose bytes cannot be redacted field by field.
            public override fun redact(value: FollowPage): FollowPage = FollowPage(list = value.list.redactElements(FollowPageItem.ADAPTER), recoList = value.recoList.redactElements(FollowPageItem.ADAPTER), page = value.page?.let(Page.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
}
