/*
 * Defines a Wire protocol buffer message that carries one relation event between two user ids, and
 * its ProtoAdapter, which turns it into bytes and back. Encoding leaves out any field that still
 * holds its default, with encodedSize, both encode overloads and decode agreeing on the same tag
 * numbers. Decoding starts every field at its default, overwrites it from each tag as read, and
 * keeps tags it can't map as unknown fields. These unknown fields are written back on encode, take
 * part in equality and hashing, and are dropped by redact.
 */
package app.relation

import app.country2.UserProfile as UserInfo2
import StringDecoder.StringDecoder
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

/**
 * Every field uses OMIT_IDENTITY, so a value equal to its default (0L, the NONE enum constant,
 * null, or "") is never written. A decoded message therefore cannot tell an absent field from one
 * set to its default. Tag 12 is not declared, so it arrives in unknownFields.
 */
class RelationMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val uid: Long,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "otherUid",
        schemaIndex = 2,
    )
    val otherUid: Long,
    @field:WireField(
        tag = 4,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "com.prirerex.lib.hiiu.api.relation.UserRelationType#ADAPTER",
        jsonName = "relationType",
        schemaIndex = 3,
    )
    val relationType: UserRelationType,
    @field:WireField(
        tag = 5,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "com.prirerex.lib.hiiu.api.relation.RelationEventType#ADAPTER",
        jsonName = "eventType",
        schemaIndex = 4,
    )
    val eventType: FunGamePlayType,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestId",
        schemaIndex = 5,
    )
    val requestId: Long,
    @field:WireField(
        tag = 7,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "com.prirerex.lib.hiiu.api.relation.RelationMessageStatus#ADAPTER",
        schemaIndex = 6,
    )
    val status: RelationMessageStatus,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createdAt",
        schemaIndex = 7,
    )
    val createdAt: Long,
    @field:WireField(
        tag = 9,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "otherUserInfo",
        schemaIndex = 8,
    )
    val otherUserInfo: UserInfo2?,
    @field:WireField(
        tag = 10,
        adapter = "com.prirerex.lib.hiiu.api.relation.RelationRequestInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestInfo",
        schemaIndex = 9,
    )
    val requestInfo: RelationRequest2?,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val content: String,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "giftIcon",
        schemaIndex = 11,
    )
    val giftIcon: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RelationMessage, Nothing>(ADAPTER, unknownFields) {
    // The no-argument constructor builds a message whose fields match the starting values decode
    // uses, so decoding a zero-length buffer gives an equal message.
    constructor() : this(
        id = 0L,
        uid = 0L,
        otherUid = 0L,
        relationType = UserRelationType.USER_RELATION_TYPE_NONE,
        eventType = FunGamePlayType.RELATION_EVENT_TYPE_NONE,
        requestId = 0L,
        status = RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE,
        createdAt = 0L,
        otherUserInfo = null,
        requestInfo = null,
        content = StringDecoder.decode(""),
        giftIcon = StringDecoder.decode(""),
        unknownFields = ByteString.EMPTY,
    )

    // The builder type is Nothing, so no builder can exist. Any call throws, and copy is the way
    // to derive a changed message.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Copies this message, replacing the nested messages and the unknown fields.
    fun copy(
        otherUserInfo: UserInfo2?,
        requestInfo: RelationRequest2?,
        unknownFields: ByteString,
    ): RelationMessage = RelationMessage(id, uid, otherUid, relationType, eventType, requestId, status, createdAt, otherUserInfo, requestInfo, content, giftIcon, unknownFields)

    // The identity check makes comparing a message with itself cheap. Nested messages and enums
    // are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationMessage) return false
        // Unknown fields are part of equality, so two messages with the same declared fields
        // differ if one kept tags the other lacks.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (uid != other.uid) return false
        if (otherUid != other.otherUid) return false
        if (relationType != other.relationType) return false
        if (eventType != other.eventType) return false
        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false
        if (otherUserInfo != other.otherUserInfo) return false
        if (requestInfo != other.requestInfo) return false
        if (content != other.content) return false
        if (giftIcon != other.giftIcon) return false
        return true
    }

    // The hash is cached in the Message base field, where 0 means not yet computed. A message
    // whose hash works out to exactly 0 is recomputed on every call, but with the same result.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running value of 2 and id 5 (whose Long hash is 5) gives 2 * 37 + 5 = 79.
            // Field order here must stay fixed for hashes to be stable.
            result = result * 37 + id.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + otherUid.hashCode()
            result = result * 37 + relationType.hashCode()
            result = result * 37 + eventType.hashCode()
            result = result * 37 + requestId.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + createdAt.hashCode()
            // A null nested message adds 0, so absent and null hash the same way.
            result = result * 37 + (otherUserInfo?.hashCode() ?: 0)
            result = result * 37 + (requestInfo?.hashCode() ?: 0)
            result = result * 37 + content.hashCode()
            result = result * 37 + giftIcon.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builds one entry per field, then joins them with ", " inside a prefix and a closing brace.
    override fun toString(): String = buildList {
        add(StringDecoder.decode("i=d") + id)
        add(StringDecoder.decode("ui=d") + uid)
        add(StringDecoder.decode("odi=h_rtue") + otherUid)
        add(StringDecoder.decode("r_aetoinpleyt=") + relationType)
        add(StringDecoder.decode("ept_y=neetv") + eventType)
        add(StringDecoder.decode("rits_=uqdee") + requestId)
        add(StringDecoder.decode("status=") + status)
        add(StringDecoder.decode("cade_=aettr") + createdAt)
        // Nested messages appear only when non-null, so an absent one leaves no entry at all
        // rather than a null entry.
        otherUserInfo?.let { add(StringDecoder.decode("oet_roisurfehn_=") + it) }
        requestInfo?.let { add(StringDecoder.decode("rieeof=u_tqns") + it) }
        // The string fields pass through Wire's sanitize before being added to the text.
        add(StringDecoder.decode("cottnn=e") + sanitize(content))
        add(StringDecoder.decode("gno=fi_ict") + sanitize(giftIcon))
    }.joinToString(prefix = StringDecoder.decode("RMestesnoegalai{"), separator = ", ", postfix = StringDecoder.decode("}"))

    // Holds the serialization id and the single shared adapter used by the Message constructor and
    // by every encode and decode of this type.
    companion object {
        private const val serialVersionUID = 0L

        // This is a LENGTH_DELIMITED proto3 adapter. The null is passed in the identity position,
        // and the two encoded strings are passed through as the adapter's type URL and source
        // file.
        @JvmField
        val ADAPTER: ProtoAdapter<RelationMessage> = object : ProtoAdapter<RelationMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            RelationMessage::class,
            StringDecoder.decode("tgcr.nye/ttglaoM..aogmRaiissee.speipnpoiaealeolo"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro"),
        ) {
            // The size is the unknown-field bytes plus each written field's tag, length and value
            // bytes. Every condition here must match encode exactly, or the length prefix written
            // for this message when it is nested will not match the bytes that follow.
            override fun encodedSize(value: RelationMessage): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
                if (value.otherUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.otherUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(4, value.relationType)
                if (value.eventType != FunGamePlayType.RELATION_EVENT_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(5, value.eventType)
                if (value.requestId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.requestId)
                if (value.status != RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE) size += RelationMessageStatus.ADAPTER.encodedSizeWithTag(7, value.status)
                if (value.createdAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.createdAt)
                // The nested adapter's encodedSizeWithTag includes that message's own length
                // prefix.
                if (value.otherUserInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(9, value.otherUserInfo)
                if (value.requestInfo != null) size += RelationRequest2.ADAPTER.encodedSizeWithTag(10, value.requestInfo)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.content)
                if (value.giftIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.giftIcon)
                return size
            }

            // Fields are written in ascending tag order, then the saved unknown bytes go last,
            // unchanged.
            override fun encode(writer: ProtoWriter, value: RelationMessage) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.otherUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.otherUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 4, value.relationType)
                if (value.eventType != FunGamePlayType.RELATION_EVENT_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 5, value.eventType)
                if (value.requestId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.requestId)
                if (value.status != RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE) RelationMessageStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.createdAt)
                if (value.otherUserInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 9, value.otherUserInfo)
                if (value.requestInfo != null) RelationRequest2.ADAPTER.encodeWithTag(writer, 10, value.requestInfo)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.content)
                if (value.giftIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.giftIcon)
                // Re-emitting unknownFields lets a message decoded from a sender with more fields
                // pass those tags on when re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the front. Fields are
            // therefore pushed in descending tag order, with unknown fields first, so the finished
            // bytes come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RelationMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.giftIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.giftIcon)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.content)
                if (value.requestInfo != null) RelationRequest2.ADAPTER.encodeWithTag(writer, 10, value.requestInfo)
                if (value.otherUserInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 9, value.otherUserInfo)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.createdAt)
                if (value.status != RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE) RelationMessageStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.requestId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.requestId)
                if (value.eventType != FunGamePlayType.RELATION_EVENT_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 5, value.eventType)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 4, value.relationType)
                if (value.otherUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.otherUid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at the field's default, so any tag missing from the input leaves
            // that default in place.
            override fun decode(reader: ProtoReader): RelationMessage {
                var id = 0L
                var uid = 0L
                var otherUid = 0L
                var relationType = UserRelationType.USER_RELATION_TYPE_NONE
                var eventType = FunGamePlayType.RELATION_EVENT_TYPE_NONE
                var requestId = 0L
                var status = RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE
                var createdAt = 0L
                var otherUserInfo: UserInfo2? = null
                var requestInfo: RelationRequest2? = null
                var content = StringDecoder.decode("")
                var giftIcon = StringDecoder.decode("")
                // forEachTag calls the block once per tag in the input and returns the bytes of
                // every field saved as unknown during the loop. If a tag repeats, the later value
                // replaces the earlier one, including for the nested messages.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> uid = ProtoAdapter.INT64.decode(reader)
                        3 -> otherUid = ProtoAdapter.INT64.decode(reader)
                        // A number with no matching constant raises EnumConstantNotFoundException.
                        // The field keeps its default, and the raw number is stored as an unknown
                        // VARINT under the same tag, so re-encoding writes it again.
                        4 -> try {
                            relationType = UserRelationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The same fallback applies to tag 5: an unmapped number stays in
                        // unknownFields and eventType remains RELATION_EVENT_TYPE_NONE.
                        5 -> try {
                            eventType = FunGamePlayType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> requestId = ProtoAdapter.INT64.decode(reader)
                        // The same fallback applies to tag 7, leaving status at
                        // RELATION_MESSAGE_STATUS_NONE when the number is unmapped.
                        7 -> try {
                            status = RelationMessageStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> createdAt = ProtoAdapter.INT64.decode(reader)
                        // Nested messages are decoded by their own adapters, which read the
                        // length-delimited bytes under tags 9 and 10.
                        9 -> otherUserInfo = UserInfo2.ADAPTER.decode(reader)
                        10 -> requestInfo = RelationRequest2.ADAPTER.decode(reader)
                        11 -> content = ProtoAdapter.STRING.decode(reader)
                        13 -> giftIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes collected by forEachTag become this message's unknownFields,
                // together with any enum numbers that could not be mapped.
                return RelationMessage(id, uid, otherUid, relationType, eventType, requestId, status, createdAt, otherUserInfo, requestInfo, content, giftIcon, unknownFields)
            }

            // Redaction is passed down to both nested messages, which stay null when absent, and
            // drops all unknown fields. The scalar, enum and string fields are kept unchanged,
            // because copy carries them over as they are.
            override fun redact(value: RelationMessage): RelationMessage = value.copy(
                otherUserInfo = value.otherUserInfo?.let { UserInfo2.ADAPTER.redact(it) },
                requestInfo = value.requestInfo?.let { RelationRequest2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
