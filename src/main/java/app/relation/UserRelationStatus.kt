/*
 * Carries a relation type, an optional Page and a target user id, and converts them to and from
 * protobuf wire bytes through the companion ADAPTER. Each field is written only when it differs
 * from its proto3 default: USER_RELATION_TYPE_NONE, null and 0. Decode starts from those same
 * defaults, so an omitted field reads back as the default. Unknown tags, and relation type numbers
 * with no matching enum constant, are kept in unknownBytes and written again on encode. copy
 * builds modified instances, and redact uses it to keep the type and id while clearing unknown
 * bytes.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 关系类型、分页与目标用户 ID 的 Wire 消息
 */
class UserRelationStatus(
        @field:WireField(
                tag = 1,
                adapter = "com.prirerex.lib.hiiu.api.relation.UserRelationType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "relationType",
                schemaIndex = 0
        )
        val relation_type: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
        @field:WireField(
                tag = 2,
                adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val page: Page? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "targetUid",
                schemaIndex = 2
        )
        val target_uid: Long = 0L,
        unknownBytes: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<UserRelationStatus, Nothing>(
        ADAPTER,
        unknownBytes
) {
    /**
     * There is no builder for this message, and this always throws. Make changed values with copy
     * or the constructor.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelationStatus) return false
        // Unknown fields are part of equality, so a value decoded with extra tags is not equal to
        // one built with the same three fields.
        return unknownFields == other.unknownFields
                && relation_type == other.relation_type
                && page == other.page
                && target_uid == other.target_uid
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 standing for not yet computed. A result of
        // exactly 0 is therefore recomputed every time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: unknownFields hash 0, type hash 5, a null page and target_uid 2 give
            // ((0*37+5)*37+0)*37+2 = 6847.
            result = result * 37 + relation_type.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            // Long.hashCode folds the high 32 bits into the low 32, so for an id below 2^31 this
            // term is the id itself.
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike page, relation_type and target_uid are always printed, even when they hold their
        // defaults.
        result += StringDecoder.decode("r_aetoinpleyt=") + relation_type
        if (page != null) result += StringDecoder.decode("peg=a") + page
        result += StringDecoder.decode("ti_tu=grdea") + target_uid
        return result.joinToString(
                prefix = StringDecoder.decode("LRRsoUnr{tetseaqelii"),
                separator = ", ",
                postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Any argument left out keeps the current value. unknownBytes are carried over unless the
     * caller passes new ones, and redact relies on that to clear them.
     */
    fun copy(
            relation_type: UserRelationType = this.relation_type,
            page: Page? = this.page,
            target_uid: Long = this.target_uid,
            unknownBytes: ByteString = this.unknownFields
    ): UserRelationStatus = UserRelationStatus(relation_type, page, target_uid, unknownBytes)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<UserRelationStatus> =
                object : com.squareup.wire.ProtoAdapter<UserRelationStatus>(
                        FieldEncoding.LENGTH_DELIMITED,
                        UserRelationStatus::class,
                        StringDecoder.decode("tgcr.rngs.LeqeaoRypetoliUe.itatios.apleiiasp/nlooemR"),
                        Syntax.PROTO_3,
                        null,
                        StringDecoder.decode("attaoo/rnleipip.ro")
                ) {
                    override fun encodedSize(value: UserRelationStatus): Int {
                        var size = value.unknownFields.size
                        // The NONE type adds no bytes, because proto3 omits identity values. Any
                        // other constant adds a 1-byte tag plus the varint of its number.
                        if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(
                                1,
                                value.relation_type
                        )
                        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(
                                2,
                                value.page
                        )
                        // A target_uid of 0 is skipped. Other ids are plain varints, so a negative
                        // id takes 10 bytes plus its 1-byte tag.
                        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                                3,
                                value.target_uid
                        )
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: UserRelationStatus) {
                        // Fields are written in tag order 1, 2, 3, each under the same default
                        // check used by encodedSize, so the size and the bytes agree.
                        if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(
                                writer,
                                1,
                                value.relation_type
                        )
                        if (value.page != null) Page.ADAPTER.encodeWithTag(
                                writer,
                                2,
                                value.page
                        )
                        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(
                                writer,
                                3,
                                value.target_uid
                        )
                        // Unknown fields, including any unmatched enum numbers kept by decode, are
                        // written after the known fields.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer builds output from the end, so this order (unknown bytes,
                    // tag 3, tag 2, tag 1) produces the same bytes as the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: UserRelationStatus) {
                        writer.writeBytes(value.unknownFields)
                        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(
                                writer,
                                3,
                                value.target_uid
                        )
                        if (value.page != null) Page.ADAPTER.encodeWithTag(
                                writer,
                                2,
                                value.page
                        )
                        if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(
                                writer,
                                1,
                                value.relation_type
                        )
                    }

                    override fun decode(reader: ProtoReader): UserRelationStatus {
                        // These defaults are what omitted fields decode to, which mirrors the
                        // checks that skip them on encode.
                        var relation_type = UserRelationType.USER_RELATION_TYPE_NONE
                        var page: Page? = null
                        var target_uid = 0L
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // A number with no constant in UserRelationType throws. The catch
                                // keeps the raw number as an unknown varint under tag 1 instead of
                                // failing the whole message. relation_type keeps its previous
                                // value, which is NONE unless an earlier tag 1 decoded.
                                1 -> try {
                                    relation_type =
                                            UserRelationType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(
                                            tag,
                                            FieldEncoding.VARINT,
                                            e.value.toLong()
                                    )
                                }
                                2 -> page = Page.ADAPTER.decode(reader)
                                // As with tags 1 and 2, a later duplicate of tag 3 overwrites the
                                // earlier value.
                                3 -> target_uid = ProtoAdapter.INT64.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Unknown bytes from forEachTag include both unrecognised tags and any
                        // enum numbers the catch above recorded.
                        return UserRelationStatus(
                                relation_type = relation_type,
                                page = page,
                                target_uid = target_uid,
                                unknownBytes = unknownFields
                        )
                    }

                    // Only page has nested content to redact. relation_type and target_uid are
                    // kept unchanged, and unknown bytes are cleared.
                    override fun redact(value: UserRelationStatus): UserRelationStatus =
                            value.copy(
                                    page = value.page?.let(Page.ADAPTER::redact),
                                    unknownBytes = ByteString.EMPTY
                            )
                }
    }
}
