/*
 * Defines an immutable protobuf (proto3) message for a relation request between a sender uid and a
 * receiver uid, with its type, status, timestamps, extra text and optional profiles of both users.
 * The companion ADAPTER does all of the wire work: it sizes, encodes (both forward and in
 * reverse), decodes and redacts. Encoding and sizing skip every field that holds its identity
 * value (0L, empty string, the NONE enum constant or null), and decoding restores those same
 * defaults when a tag is absent. Tags the adapter does not know, and enum numbers it cannot map,
 * go into unknownFields so that re-encoding writes them back out.
 */
package app.relation

import app.country2.UserProfile as UserInfo2
import app.relation.FetchRequest.RELATION_REQUEST_STATUS_NONE
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, so a field explicitly set to 0, "" or NONE cannot be told apart
 * from an absent one after a round trip. unknownFields defaults to ByteString.EMPTY, and equals
 * and hashCode count it like any other field.
 */
class RelationRequest2(
    /**
     * 请求id
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long,
    /**
     * 请求token
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestToken",
        schemaIndex = 1,
    )
    val requestToken: String,
    /**
     * 关系请求的发起方
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromUid",
        schemaIndex = 2,
    )
    val fromUid: Long,
    /**
     * 关系请求的接收方
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toUid",
        schemaIndex = 3,
    )
    val toUid: Long,
    /**
     * 关系类型
     */
    @field:WireField(
        tag = 5,
        adapter = "com.prirerex.lib.hiiu.api.relation.UserRelationType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "relationType",
        schemaIndex = 4,
    )
    val relationType: UserRelationType,
    /**
     * 请求类型
     */
    @field:WireField(
        tag = 6,
        adapter = "com.prirerex.lib.hiiu.api.relation.RelationRequestType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestType",
        schemaIndex = 5,
    )
    val requestType: FetchResponse,
    /**
     * 请求的状态
     */
    @field:WireField(
        tag = 7,
        adapter = "com.prirerex.lib.hiiu.api.relation.RelationRequestStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val status: FetchRequest,
    /**
     * 请求有效期
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expireAt",
        schemaIndex = 7,
    )
    val expireAt: Long,
    /**
     * 关系请求处理完成时间
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "processedAt",
        schemaIndex = 8,
    )
    val processedAt: Long,
    /**
     * 创建时间
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createdAt",
        schemaIndex = 9,
    )
    val createdAt: Long,
    /**
     * 额外信息
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val extra: String,
    @field:WireField(
        tag = 12,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromUserInfo",
        schemaIndex = 11,
    )
    val fromUserInfo: UserInfo2?,
    @field:WireField(
        tag = 13,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toUserInfo",
        schemaIndex = 12,
    )
    val toUserInfo: UserInfo2?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RelationRequest2, Nothing>(ADAPTER, unknownFields) {
    // Builds the all-defaults instance, which is the same value decode returns for an empty input:
    // every scalar is zero or empty, every enum is NONE, both user infos are null and
    // unknownFields is empty.
    constructor() : this(
        0L,
        "",
        0L,
        0L,
        UserRelationType.USER_RELATION_TYPE_NONE,
        FetchResponse.RELATION_REQUEST_TYPE_NONE,
        RELATION_REQUEST_STATUS_NONE,
        0L,
        0L,
        0L,
        "",
        null,
        null
    )

    /**
     * Copies this request with the given user infos and unknown fields; all other fields stay.
     */
    fun copy(
        fromUserInfo: UserInfo2?,
        toUserInfo: UserInfo2?,
        unknownFields: ByteString,
    ): RelationRequest2 = RelationRequest2(
        id,
        requestToken,
        fromUid,
        toUid,
        relationType,
        requestType,
        status,
        expireAt,
        processedAt,
        createdAt,
        extra,
        fromUserInfo,
        toUserInfo,
        unknownFields
    )

    // Always throws, so callers cannot obtain a builder for this message; to change a value,
    // construct a new instance or use copy.
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    // Every field is compared, including unknownFields, so two requests that differ only in
    // preserved unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        // The identity check lets a comparison of an instance with itself skip all the field
        // checks.
        if (other === this) return true
        if (other !is RelationRequest2) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (requestToken != other.requestToken) return false
        if (fromUid != other.fromUid) return false
        if (toUid != other.toUid) return false
        if (relationType != other.relationType) return false
        if (requestType != other.requestType) return false
        if (status != other.status) return false
        if (expireAt != other.expireAt) return false
        if (processedAt != other.processedAt) return false
        if (createdAt != other.createdAt) return false
        if (extra != other.extra) return false
        if (fromUserInfo != other.fromUserInfo) return false
        if (toUserInfo != other.toUserInfo) return false
        return true
    }

    // The hash combines unknownFields and all thirteen fields in a fixed order, each step
    // multiplying by 37. The result is then cached in the inherited hashCode field.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as not yet filled. If the computed hash happens to be 0, it is
        // recomputed on every call, and the result is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + requestToken.hashCode()
            result = result * 37 + fromUid.hashCode()
            result = result * 37 + toUid.hashCode()
            result = result * 37 + relationType.hashCode()
            result = result * 37 + requestType.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + expireAt.hashCode()
            result = result * 37 + processedAt.hashCode()
            result = result * 37 + createdAt.hashCode()
            result = result * 37 + extra.hashCode()
            // A null user info adds 0 at this position, so a null profile and a profile whose hash
            // is 0 shift the result identically.
            result = result * 37 + (fromUserInfo?.hashCode() ?: 0)
            result = result * 37 + (toUserInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds one "label=value" entry per field and joins the entries with ", " inside a prefix and
    // "}". Both string fields pass through sanitize before joining.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("i=d") + id
        result += StringDecoder.decode("rtunots_eqeke=") + sanitize(requestToken)
        result += StringDecoder.decode("f=rmiuod_") + fromUid
        result += "to_uid=" + toUid
        result += StringDecoder.decode("r_aetoinpleyt=") + relationType
        result += StringDecoder.decode("rteeep=u_tqys") + requestType
        result += "status=" + status
        result += StringDecoder.decode("eta=perx_i") + expireAt
        result += StringDecoder.decode("pderta=ceso_s") + processedAt
        result += StringDecoder.decode("cade_=aettr") + createdAt
        result += StringDecoder.decode("etax=r") + sanitize(extra)
        // The two user-info entries appear only when they are non-null, whereas all scalar and
        // enum entries are printed even when they hold default values.
        if (fromUserInfo != null) result += StringDecoder.decode("fronsm=orui__fe") + fromUserInfo
        if (toUserInfo != null) result += StringDecoder.decode("tisoof=u_r_ne") + toUserInfo
        return result.joinToString(
            prefix = StringDecoder.decode("RRnittIn{eealouofqes"),
            separator = ", ",
            postfix = "}"
        )
    }

    // The companion object holds the shared adapter. The superclass constructor receives that
    // adapter, so every instance serializes through it.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RelationRequest2> = object : ProtoAdapter<RelationRequest2>(
            FieldEncoding.LENGTH_DELIMITED,
            RelationRequest2::class,
            StringDecoder.decode("tgcr.nIgs.ReoeaoRypeatlitf.ieatsol.apleeiuip/nqooomn"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            // The size returned here must equal the bytes that either encode method writes,
            // because it is the length prefix whenever this message is nested inside another.
            override fun encodedSize(`value`: RelationRequest2): Int {
                // The count starts from the unknown bytes because both encoders copy them out
                // verbatim. Each known field then adds its tag key plus its payload, but only if
                // it is not at its identity value.
                var size = value.unknownFields.size
                // For example, id = 5 adds 2 bytes: one key byte for tag 1 and one varint byte for
                // the value. A negative id always takes a 10-byte varint, making 11 bytes in
                // total.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.requestToken != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.requestToken)
                if (value.fromUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.fromUid)
                if (value.toUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.toUid)
                // Enum fields are sized by their own adapters, and a NONE value contributes
                // nothing, the same as in both encoders.
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size +=
                    UserRelationType.ADAPTER.encodedSizeWithTag(5, value.relationType)
                if (value.requestType != FetchResponse.RELATION_REQUEST_TYPE_NONE) size +=
                    FetchResponse.ADAPTER.encodedSizeWithTag(6, value.requestType)
                if (value.status != RELATION_REQUEST_STATUS_NONE) size +=
                    FetchRequest.ADAPTER.encodedSizeWithTag(7, value.status)
                if (value.expireAt != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(8, value.expireAt)
                if (value.processedAt != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(9, value.processedAt)
                if (value.createdAt != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(10, value.createdAt)
                if (value.extra != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(11, value.extra)
                // A nested user info is length-delimited, so its cost is the key byte for tag 12
                // plus a varint length plus the nested message's own encoded size.
                if (value.fromUserInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(12,
                    value.fromUserInfo)
                if (value.toUserInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(13,
                    value.toUserInfo)
                return size
            }

            // The forward writer emits known fields in ascending tag order and skips identity
            // values, so an all-default request with no unknown fields encodes to zero bytes.
            override fun encode(writer: ProtoWriter, `value`: RelationRequest2) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.requestToken)
                if (value.fromUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fromUid)
                if (value.toUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.toUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE)
                    UserRelationType.ADAPTER.encodeWithTag(writer, 5, value.relationType)
                if (value.requestType != FetchResponse.RELATION_REQUEST_TYPE_NONE)
                    FetchResponse.ADAPTER.encodeWithTag(writer, 6, value.requestType)
                if (value.status != RELATION_REQUEST_STATUS_NONE)
                    FetchRequest.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.expireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.expireAt)
                if (value.processedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
                    9,
                    value.processedAt)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
                    10,
                    value.createdAt)
                if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extra)
                if (value.fromUserInfo != null) UserInfo2.ADAPTER.encodeWithTag(
                    writer, 12, value.fromUserInfo)
                if (value.toUserInfo != null) UserInfo2.ADAPTER
                    .encodeWithTag(writer, 13, value.toUserInfo)
                // Preserved unknown fields come last, after every known tag. This matches what the
                // reverse encoder produces.
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end toward the front. The steps therefore
            // run in the opposite order to the forward encoder: unknown bytes first, then tag 13
            // down to tag 1. The finished bytes come out identical to the forward output.
            override fun encode(writer: ReverseProtoWriter, `value`: RelationRequest2) {
                // Writing these first places them at the very end of the final output.
                writer.writeBytes(value.unknownFields)
                // Nested messages are written before the fields with lower tags. In the final
                // bytes they therefore end up after those fields, in ascending tag order.
                if (value.toUserInfo != null) UserInfo2.ADAPTER
                    .encodeWithTag(writer, 13, value.toUserInfo)
                if (value.fromUserInfo != null) UserInfo2.ADAPTER.encodeWithTag(
                    writer, 12, value.fromUserInfo)
                if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extra)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
                    10,
                    value.createdAt)
                if (value.processedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
                    9,
                    value.processedAt)
                if (value.expireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.expireAt)
                if (value.status != RELATION_REQUEST_STATUS_NONE)
                    FetchRequest.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.requestType != FetchResponse.RELATION_REQUEST_TYPE_NONE)
                    FetchResponse.ADAPTER.encodeWithTag(writer, 6, value.requestType)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE)
                    UserRelationType.ADAPTER.encodeWithTag(writer, 5, value.relationType)
                if (value.toUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.toUid)
                if (value.fromUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fromUid)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer,
                    2,
                    value.requestToken)
                // Tag 1 is written last here, so it ends up at the front of the encoded bytes.
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at the identity value of its field. Any tag missing from the input
            // therefore leaves the same default that the no-argument constructor uses.
            override fun decode(reader: ProtoReader): RelationRequest2 {
                var id: Long = 0L
                var requestToken: String = ""
                var fromUid: Long = 0L
                var toUid: Long = 0L
                var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
                var requestType: FetchResponse = FetchResponse.RELATION_REQUEST_TYPE_NONE
                var status: FetchRequest = RELATION_REQUEST_STATUS_NONE
                var expireAt: Long = 0L
                var processedAt: Long = 0L
                var createdAt: Long = 0L
                var extra: String = ""
                var fromUserInfo: UserInfo2? = null
                var toUserInfo: UserInfo2? = null
                // forEachTag reads every tag until the input ends and returns the bytes collected
                // through readUnknownField and addUnknownField. If a tag repeats, each branch
                // assigns again, so the later value replaces the earlier one, and this includes
                // the nested user infos.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        3 -> fromUid = ProtoAdapter.INT64.decode(reader)
                        4 -> toUid = ProtoAdapter.INT64.decode(reader)
                        // When an enum number has no matching constant, the field keeps its NONE
                        // default, and the raw number is stored as a varint under the same tag.
                        // For example, a status value of 99 leaves status at NONE and records 99
                        // under tag 7, so re-encoding writes 99 back.
                        5 -> try {
                            relationType = UserRelationType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // The number is widened to Long because addUnknownField takes a Long
                            // for VARINT encoding.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> try {
                            requestType = FetchResponse.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> try {
                            status = FetchRequest.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> expireAt = ProtoAdapter.INT64.decode(reader)
                        9 -> processedAt = ProtoAdapter.INT64.decode(reader)
                        10 -> createdAt = ProtoAdapter.INT64.decode(reader)
                        11 -> extra = ProtoAdapter.STRING.decode(reader)
                        12 -> fromUserInfo = UserInfo2.ADAPTER.decode(reader)
                        13 -> toUserInfo = UserInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The collected unknown bytes are attached to the result, so equals, hashCode and
                // both encoders all see them.
                return RelationRequest2(
                    id = id,
                    requestToken = requestToken,
                    fromUid = fromUid,
                    toUid = toUid,
                    relationType = relationType,
                    requestType = requestType,
                    status = status,
                    expireAt = expireAt,
                    processedAt = processedAt,
                    createdAt = createdAt,
                    extra = extra,
                    fromUserInfo = fromUserInfo,
                    toUserInfo = toUserInfo,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps every scalar and enum field as it is, replaces each non-null user
            // info with its own redacted form, and drops all unknown bytes. It relies on the
            // three-argument copy declared above.
            override fun redact(`value`: RelationRequest2): RelationRequest2 = value.copy(
                fromUserInfo = value.fromUserInfo?.let(UserInfo2.ADAPTER::redact),
                toUserInfo = value.toUserInfo?.let(UserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the serialization version identifier to a fixed value of 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
