/*
 * Holds a list of RelationMessage entries with an optional Page, and converts it to and from
 * protobuf wire bytes through the Wire runtime. The constructor stores an immutable copy of the
 * list and passes unknownBytes to the Message base. The companion ADAPTER does all sizing,
 * encoding, decoding and redaction, and the base class calls it. Decoding puts field 1 into the
 * list and field 2 into page. Any other tag is kept as unknown bytes, which encode writes back
 * out, so a round trip keeps fields this class does not model.
 */
package app.relation

import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 关系消息列表及分页
 */
class RelationMessageList(
        @field:WireField(
                tag = 2,
                adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val page: Page? = null,
        message_list: List<RelationMessage> = emptyList(),
        unknownBytes: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<RelationMessageList, Nothing>(
        ADAPTER,
        unknownBytes
) {
    /**
     * Field 1 is repeated, so each element goes onto the wire as its own tag-1 record. jsonName
     * sets the JSON key used in place of the Kotlin property name.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.prirerex.lib.hiiu.api.relation.RelationMessage#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "messageList",
            schemaIndex = 0
    )
    /**
     * Stores an unmodifiable copy of the constructor argument, so later changes to the caller's
     * list do not reach the message. The first argument names the list for Wire.
     */
    val message_list: List<RelationMessage> =
            immutableCopyOf(StringDecoder.decode("mlgssa_tseei"), message_list)

    /**
     * This message has no builder, and this call always throws. Create new values with the
     * constructor instead.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationMessageList) return false
        // Equality includes unknownFields. Two lists with the same messages and page but different
        // preserved unknown bytes are therefore not equal.
        return unknownFields == other.unknownFields
                && message_list == other.message_list
                && page == other.page
    }

    override fun hashCode(): Int {
        // The base class caches the hash, and 0 means it has not been computed yet. A hash that
        // works out to exactly 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are mixed with factor 37. For example, unknownFields hash 1, list hash 2 and
            // a null page give (1*37+2)*37+0 = 1443.
            result = result * 37 + message_list.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null page are left out, so an empty message prints only the prefix
        // and the closing brace.
        if (message_list.isNotEmpty()) result += StringDecoder.decode("mlaets=s_esig") + message_list
        if (page != null) result += StringDecoder.decode("peg=a") + page
        return result.joinToString(
                prefix = StringDecoder.decode("LtasnsaelRoisMeRis{petg"),
                separator = StringDecoder.decode(", "),
                postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * One adapter is shared by every instance and is handed to the Message base in the
         * constructor. It is declared length-delimited with proto3 syntax.
         */
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<RelationMessageList> =
                object : com.squareup.wire.ProtoAdapter<RelationMessageList>(
                        FieldEncoding.LENGTH_DELIMITED,
                        RelationMessageList::class,
                        StringDecoder.decode("tgcr.aspaaiesei.inppetao/LeoilsosRmtgtelga.R.lMoysnoeip"),
                        Syntax.PROTO_3,
                        null,
                        StringDecoder.decode("attaoo/rnleipip.ro")
                ) {
                    override fun encodedSize(value: RelationMessageList): Int {
                        var size = value.unknownFields.size
                        // An empty list adds 0. Each element adds its tag, length prefix and body.
                        // This total must match what encode writes, because an enclosing message
                        // uses it as this message's length prefix.
                        size += RelationMessage.ADAPTER.asRepeated().encodedSizeWithTag(
                                1,
                                value.message_list
                        )
                        // A null page adds no bytes, and encode skips it the same way.
                        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(
                                2,
                                value.page
                        )
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: RelationMessageList) {
                        RelationMessage.ADAPTER.asRepeated().encodeWithTag(
                                writer,
                                1,
                                value.message_list
                        )
                        if (value.page != null) Page.ADAPTER.encodeWithTag(
                                writer,
                                2,
                                value.page
                        )
                        // Unknown fields kept from decoding are written last, after all known
                        // fields.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills its buffer from the end, so fields are written in
                    // the opposite order: unknown bytes, then page, then the list. This yields the
                    // same byte order as the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: RelationMessageList) {
                        writer.writeBytes(value.unknownFields)
                        if (value.page != null) Page.ADAPTER.encodeWithTag(
                                writer,
                                2,
                                value.page
                        )
                        RelationMessage.ADAPTER.asRepeated().encodeWithTag(
                                writer,
                                1,
                                value.message_list
                        )
                    }

                    override fun decode(reader: ProtoReader): RelationMessageList {
                        val message_list = mutableListOf<RelationMessage>()
                        var page: Page? = null
                        // forEachTag returns the bytes of every tag passed to readUnknownField,
                        // and these become unknownBytes.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // Each tag-1 occurrence appends one element, so list order follows
                                // wire order.
                                1 -> message_list.add(RelationMessage.ADAPTER.decode(reader))
                                // If tag 2 appears more than once, the later Page replaces the
                                // earlier one.
                                2 -> page = Page.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return RelationMessageList(
                                page = page,
                                message_list = message_list,
                                unknownBytes = unknownFields
                        )
                    }

                    // Each list element and the page are redacted through their own adapters, and
                    // unknown bytes are dropped.
                    override fun redact(value: RelationMessageList): RelationMessageList =
                            RelationMessageList(
                                    message_list =
                                    value.message_list.redactElements(RelationMessage.ADAPTER),
                                    page = value.page?.let(Page.ADAPTER::redact),
                                    unknownBytes = ByteString.EMPTY
                            )
                }
    }
}
