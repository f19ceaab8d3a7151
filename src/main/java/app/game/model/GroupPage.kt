/*
 * Defines a proto3 message carrying a group_id string and an optional Page, plus any unrecognized
 * wire bytes. The companion ADAPTER sizes, writes, reads and redacts it. A group_id equal to ""
 * and a null page are left off the wire, fields go out in tag order 1, 2 with unknown bytes last,
 * and decode rebuilds an instance through the constructor. Because newBuilder always throws, copy
 * is the way to derive changed values. redact goes through copy and therefore keeps group_id.
 */
package app.game.model

import com.prirerex.lib.scommon.Page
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
import java.io.IOException
import StringDecoder.StringDecoder

/**
 * group_id is non-null. A null page means no tag 2 is written.
 */
class GroupPage(
    group_id: String = StringDecoder.decode(""),
    page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupPage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0
    )
    val group_id: String = group_id

    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val page: Page? = page

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupPage) return false
        // Unknown bytes count toward equality, so equal group_id and page are not enough for two
        // instances to match.
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the base Message field, where 0 means not yet computed, so a
        // true hash of 0 is recomputed on each call. Example: unknownFields hashing to h, group_id
        // hashing to g and page null gives (h*37+g)*37 = 1369*h + 37*g, with Int overflow
        // wrapping.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // group_id is always printed, even when it equals "", and it goes through sanitize. page
        // is printed only when non-null.
        result += StringDecoder.decode("g=rui_odp") + sanitize(group_id)
        if (page != null) result += StringDecoder.decode("peg=a") + page
        return result.joinToString(prefix = StringDecoder.decode("GBesRt{rLapuqeGymoi"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Each argument left out keeps its current value, including unknownFields. A copy with only
     * group_id changed therefore still carries the original retained bytes.
     */
    fun copy(
        group_id: String = this.group_id,
        page: Page? = this.page,
        unknownFields: ByteString = this.unknownFields,
    ): GroupPage = GroupPage(group_id, page, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupPage> = object : ProtoAdapter<GroupPage>(FieldEncoding.LENGTH_DELIMITED,
                GroupPage::class,  StringDecoder.decode("tgcgerpaaGyypiLpo/mReaBgptomu.siiso..ea.Gemoqel"), Syntax.PROTO_3 , null, StringDecoder.decode("a./tpmaeoiprgo")) {
            override fun encodedSize(value: GroupPage): Int {
                var size = value.unknownFields.size
                // Comparing with the literal "" implements OMIT_IDENTITY, so a group_id of "" adds
                // no bytes. Example: group_id "g1" costs 1 tag byte + 1 length byte + 2 payload
                // bytes = 4.
                if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GroupPage) {
                // Fields are written in ascending tag order with unknown bytes last. The reverse
                // encode below must produce this same layout.
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GroupPage) {
                // The reverse writer prepends, so unknown bytes come first and page precedes
                // group_id here. The final byte order then matches the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GroupPage {
                // These are the values used when a tag never appears in the input. A later
                // occurrence of the same tag overwrites an earlier one.
                var group_id: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                var page: Page? = null
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> group_id = ProtoAdapter.STRING.decode(reader)
                        // A second tag 2 replaces the earlier page rather than merging fields into
                        // it.
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupPage(
                    group_id = group_id,
                    page = page,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only page and the unknown bytes are scrubbed. group_id is copied unchanged.
            override fun redact(value: GroupPage): GroupPage = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
