/*
 * Holds a list of UserRelation entries (the alias for UserRelationInfo2) with an optional Page,
 * and reads and writes it as protobuf wire bytes through the Wire runtime. The constructor freezes
 * the list into an immutable copy, and all wire work goes through the companion ADAPTER, which the
 * Message base class calls. Decode appends every tag-1 record to the list and keeps the last tag-2
 * record as page. Unrecognised tags are saved in unknownBytes and emitted again after the known
 * fields on encode.
 */
package app.relation

import app.relation.UserRelationInfo2 as UserRelation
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
 * 用户关系列表及分页
 * @property relation_list 关系列表
 */
class UserRelationInfoList(
        @field:WireField(
                tag = 2,
                adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val page: Page? = null,
        relation_list: List<UserRelation> = emptyList(),
        unknownBytes: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<UserRelationInfoList, Nothing>(
        ADAPTER,
        unknownBytes
) {
    /**
     * Repeated field 1: every element is its own tag-1 record, never packed, and jsonName gives
     * the JSON key.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.prirerex.lib.hiiu.api.relation.UserRelationInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "relationList",
            schemaIndex = 0
    )
    /**
     * An unmodifiable copy is taken, so callers cannot change the message's list after
     * construction. The first argument is the name Wire uses for this list.
     */
    val relation_list: List<UserRelation> =
            immutableCopyOf(StringDecoder.decode("r_tesitanolli"), relation_list)

    /**
     * No builder exists for this message, and calling this always throws. Use the constructor to
     * make new values.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelationInfoList) return false
        // Because unknownFields take part in equality, otherwise identical lists differ when one
        // carries extra unknown bytes.
        return unknownFields == other.unknownFields
                && relation_list == other.relation_list
                && page == other.page
    }

    override fun hashCode(): Int {
        // The cached hash lives in the base class, and zero marks it as not yet computed. A
        // genuinely zero hash is therefore recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: unknownFields hash 3, list hash 4 and a null page give (3*37+4)*37+0 =
            // 4255.
            result = result * 37 + relation_list.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-empty or non-null fields are printed, separated by commas inside braces.
        if (relation_list.isNotEmpty()) result += StringDecoder.decode("r_atloinsleit=") + relation_list
        if (page != null) result += StringDecoder.decode("peg=a") + page
        return result.joinToString(
                prefix = StringDecoder.decode("LRRsoUnr{tetseapslii"),
                separator = StringDecoder.decode(", "),
                postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * A shared, stateless adapter for length-delimited proto3 encoding. It is passed to the
         * Message base so that encode and decode calls on any instance reach it.
         */
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<UserRelationInfoList> =
                object : com.squareup.wire.ProtoAdapter<UserRelationInfoList>(
                        FieldEncoding.LENGTH_DELIMITED,
                        UserRelationInfoList::class,
                        StringDecoder.decode("tgcr.rngs.LepeaoRypetoliUs.itatios.apleiiasp/nlooemR"),
                        Syntax.PROTO_3,
                        null,
                        StringDecoder.decode("attaoo/rnleipip.ro")
                ) {
                    override fun encodedSize(value: UserRelationInfoList): Int {
                        var size = value.unknownFields.size
                        // An empty list contributes 0 bytes; otherwise each element contributes
                        // its tag, length and body. This sum must equal the bytes encode writes,
                        // since an enclosing message writes it as the length prefix.
                        size += UserRelation.ADAPTER.asRepeated().encodedSizeWithTag(
                                1,
                                value.relation_list
                        )
                        // Page is counted only when present, matching the null check in both
                        // encode methods.
                        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(
                                2,
                                value.page
                        )
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: UserRelationInfoList) {
                        UserRelation.ADAPTER.asRepeated().encodeWithTag(
                                writer,
                                1,
                                value.relation_list
                        )
                        if (value.page != null) Page.ADAPTER.encodeWithTag(
                                writer,
                                2,
                                value.page
                        )
                        // Preserved unknown bytes follow the known fields, so decode-then-encode
                        // keeps them.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer prepends, so the order here is unknown bytes, page, then
                    // list. This is the reverse of the forward encode and gives identical output.
                    override fun encode(writer: ReverseProtoWriter, value: UserRelationInfoList) {
                        writer.writeBytes(value.unknownFields)
                        if (value.page != null) Page.ADAPTER.encodeWithTag(
                                writer,
                                2,
                                value.page
                        )
                        UserRelation.ADAPTER.asRepeated().encodeWithTag(
                                writer,
                                1,
                                value.relation_list
                        )
                    }

                    override fun decode(reader: ProtoReader): UserRelationInfoList {
                        val relation_list = mutableListOf<UserRelation>()
                        var page: Page? = null
                        // Tags sent to readUnknownField are collected and returned as the unknown
                        // bytes for the new message.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // One element is added per tag-1 record, keeping wire order.
                                1 -> relation_list.add(UserRelation.ADAPTER.decode(reader))
                                // A repeated tag 2 overwrites page, so only the last one is kept.
                                2 -> page = Page.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return UserRelationInfoList(
                                page = page,
                                relation_list = relation_list,
                                unknownBytes = unknownFields
                        )
                    }

                    // Elements and page pass through their adapters' redact, and unknownBytes are
                    // reset to empty.
                    override fun redact(value: UserRelationInfoList): UserRelationInfoList =
                            UserRelationInfoList(
                                    relation_list =
                                    value.relation_list.redactElements(UserRelation.ADAPTER),
                                    page = value.page?.let(Page.ADAPTER::redact),
                                    unknownBytes = ByteString.EMPTY
                            )
                }
    }
}
