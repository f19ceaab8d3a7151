/*
 * Defines a proto3 message holding a UserRelationType enum at tag 1 and an optional Page at tag 2,
 * using Wire's runtime. Callers hand instances to the companion ADAPTER. encodedSize predicts the
 * byte count, and the two encode overloads write forward or in reverse with the same final layout.
 * decode rebuilds an instance while keeping unrecognised tags and unknown enum numbers in
 * unknownFields. Defaults (USER_RELATION_TYPE_NONE and a null page) are never written, so an
 * all-default message encodes only its unknown bytes.
 */
package app.relation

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
import StringDecoder.StringDecoder as CharReader

/**
 * Unlike the sibling messages, the enum comes first here at tag 1 and page sits at tag 2.
 */
class UserRelationInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.relation.UserRelationType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "relationType"
    )
    val relation_type: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
        )
    val page: Page? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserRelationInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message has no builder, so the call always throws; use copy instead.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(CharReader.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelationInfo) return false
        // unknownFields are checked before the declared fields.
        if (unknownFields != other.unknownFields) return false
        return relation_type == other.relation_type && page == other.page
    }

    override fun hashCode(): Int {
        // The hash is computed lazily and cached; a computed value of 0 is indistinguishable from
        // not cached.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + relation_type.hashCode()
        result = result * 37 + (page?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // relation_type is always printed, including when it is USER_RELATION_TYPE_NONE.
        result += CharReader.decode("r_aetoinpleyt=") + relation_type
        if (page != null) result += CharReader.decode("peg=a") + page
        return result.joinToString(
            prefix = CharReader.decode("LtasneaelRoisMeRis{qetg"),
            separator = CharReader.decode(", "),
            postfix = CharReader.decode("}")
        )
    }

    /**
     * Any argument left out keeps its current value, including unknownFields.
     */
    fun copy(
        relation_type: UserRelationType = this.relation_type,
        page: Page? = this.page,
        unknownFields: ByteString = this.unknownFields
    ): UserRelationInfo = UserRelationInfo(relation_type, page, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserRelationInfo> = object :
            ProtoAdapter<UserRelationInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                UserRelationInfo::class,
                CharReader.decode("tgcr.aspaaiesei.inqpetao/LeoileosRmtgtelga.R.lMoysnoeip"),
                Syntax.PROTO_3,
                null,
                CharReader.decode("attaoo/rnleipip.ro")
            ) {
            override fun encodedSize(`value`: UserRelationInfo): Int {
                var size = value.unknownFields.size
                // The NONE constant is the proto3 default, so it adds no bytes; any other value
                // adds a key byte plus its varint-encoded number.
                if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE)
                    size +=
                            UserRelationType.ADAPTER.encodedSizeWithTag(1, value.relation_type)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            // Fields are written in tag order, with unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: UserRelationInfo) {
                if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE)
                    UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relation_type)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing starts with the unknown bytes and ends with tag 1, so the finished
            // buffer reads tag 1, tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: UserRelationInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE)
                    UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relation_type)
            }

            override fun decode(reader: ProtoReader): UserRelationInfo {
                var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
                var page: Page? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If the enum number is not defined, decoding continues.
                        1 -> try {
                            relationType = UserRelationType.ADAPTER.decode(reader)
                        }
                        catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unknown number is kept as a varint under tag 1, and relationType
                            // is left as it was before this record.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Repeated tag-2 records replace one another, so the last Page read is the
                        // one kept.
                        2 -> page = Page.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closing the message with the token from beginMessage also returns the bytes of
                // every field that was skipped.
                return UserRelationInfo(
                    relation_type = relationType,
                    page = page,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps relation_type, redacts a non-null page and drops all unknown fields.
            override fun redact(`value`: UserRelationInfo): UserRelationInfo = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Serialization version constant for this Serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
