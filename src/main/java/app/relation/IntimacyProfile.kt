/*
 * Defines a protobuf (proto3) message with three fields: an optional Page at tag 1, a repeated
 * IntimacyDetail list at tag 2, and an INT64 level_limit at tag 3. It is built on Wire's Message
 * and ProtoAdapter. The companion ADAPTER does all the work: encodedSize, then one of the encode
 * overloads to write bytes, decode to read them back, and redact to strip data. Fields that still
 * hold their default (null page, empty list, zero limit) are left out of the encoded bytes. Tags
 * the adapter does not recognise are kept in unknownFields and written back out on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder as CharReader

/**
 * Each constructor default is the proto3 default for its field, so a message built with no
 * arguments encodes to exactly its unknownFields bytes.
 */
class IntimacyProfile(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val page: Page? = null,
    list: List<IntimacyDetail> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "levelLimit"
    )
    val level_limit: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyProfile, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation sits on this body property because the constructor takes list as a plain
     * parameter, which init copies in.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.relation.IntimacyDetail#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.REPEATED
    )
    val list: List<IntimacyDetail>

    init {
        // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list
        // cannot alter this message or its cached hash.
        this.list = immutableCopyOf(CharReader.decode("lits"), list)
    }

    /**
     * No builder exists for this message, so calling this always throws; use copy to derive a
     * changed instance.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(CharReader.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacyProfile) return false
        // Comparing unknownFields makes two messages that differ only in unrecognised tags
        // unequal.
        if (unknownFields != other.unknownFields) return false
        return page == other.page && list == other.list && level_limit == other.level_limit
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field; zero means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (page?.hashCode() ?: 0)
        result = result * 37 + list.hashCode()
        result = result * 37 + level_limit.hashCode()
        hashCode = result
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += CharReader.decode("peg=a") + page
        if (list.isNotEmpty()) result += CharReader.decode("lts=i") + list
        // level_limit is always printed, while page and list appear only when set or non-empty.
        result += CharReader.decode("lm_evli=tlei") + level_limit
        return result.joinToString(
            prefix = CharReader.decode("LmicIpyitastsRn{"),
            separator = ", ",
            postfix = CharReader.decode("}")
        )
    }

    /**
     * Every argument defaults to the current value, so copy(level_limit = 5) changes only that
     * field and keeps unknownFields.
     */
    fun copy(
        page: Page? = this.page,
        list: List<IntimacyDetail> = this.list,
        level_limit: Long = this.level_limit,
        unknownFields: ByteString = this.unknownFields
    ): IntimacyProfile = IntimacyProfile(page, list, level_limit, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IntimacyProfile> = object :
            ProtoAdapter<IntimacyProfile>(
                FieldEncoding.LENGTH_DELIMITED,
                IntimacyProfile::class,
                CharReader.decode("tgcr.iye/tIslaom..atgmLRiiysie.cpaipnpontpaleoso"),
                Syntax.PROTO_3,
                null,
                CharReader.decode("attaoo/rnleipip.ro")
            ) {
            // The result must equal the number of bytes encode writes, because the writer uses it
            // for length prefixes. For example, level_limit = 5 adds 2 bytes: 1 for key 24 (tag 3,
            // varint) and 1 for the value.
            override fun encodedSize(`value`: IntimacyProfile): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // Every element gets its own tag-2 key and length prefix, and an empty list adds 0
                // bytes.
                size += IntimacyDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                if (value.level_limit != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(3, value.level_limit)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: IntimacyProfile) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                IntimacyDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                // A negative level_limit is still written, as a 10-byte INT64 varint.
                if (value.level_limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.level_limit)
                // Unknown fields go after the known ones, so bytes this class could not parse are
                // passed through unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields are written
            // last-to-first, and the finished bytes come out in the same order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: IntimacyProfile) {
                writer.writeBytes(value.unknownFields)
                if (value.level_limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                    value.level_limit)
                IntimacyDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): IntimacyProfile {
                var page: Page? = null
                val list = mutableListOf<IntimacyDetail>()
                var levelLimit: Long = 0L
                // This token must be handed back to endMessageAndGetUnknownFields, which closes
                // the message and returns the skipped tags.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, the later Page replaces the earlier one
                        // rather than merging with it.
                        1 -> page = Page.ADAPTER.decode(reader)
                        // Each tag-2 record appends one element, so list order follows the order
                        // of the records on the wire.
                        2 -> list.add(IntimacyDetail.ADAPTER.decode(reader))
                        3 -> levelLimit = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntimacyProfile(
                    page = page,
                    list = list,
                    level_limit = levelLimit,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction clears unknownFields and redacts the page and every list element, but
            // keeps level_limit as it is.
            override fun redact(`value`: IntimacyProfile): IntimacyProfile = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                list = value.list.redactElements(IntimacyDetail.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message is Serializable, and this fixes the stream version.
        private const val serialVersionUID: Long = 0L
    }
}
