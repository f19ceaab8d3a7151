/*
 * A proto3 Wire message carrying a group id, a mute flag and a list of target uids, plus the
 * ProtoAdapter that sizes, writes and reads it. ADAPTER.decode gathers fields tag by tag and then
 * calls the constructor. The encoders skip group_id when it is 0 and mute when it is false, so
 * defaults cost no bytes, and they send all uids as one packed field 3. Other tags are kept as
 * unknownFields, which count in equals and hashCode, are written back on encode and are dropped by
 * redact.
 */
package app.chat.group

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Protobuf message holding a group id, a mute flag and a packed list of target uids.
 */
public class GroupMuteRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val group_id: kotlin.Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val mute: kotlin.Boolean = false,
    target_uid: List<kotlin.Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupMuteRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The PACKED label puts every uid into a single length-delimited field 3 instead of one tagged
     * entry per element.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetUid",
        label = WireField.Label.PACKED,
        schemaIndex = 2,
    )
    /**
     * Wire's immutableCopyOf gives the message a read-only list of its own instead of the caller's
     * list; its first argument is a name produced by StringDecoder2.decode.
     */
    public val target_uid: List<kotlin.Long> =
            immutableCopyOf(StringDecoder2.decode("tiudrtea_g"), target_uid)

    @Deprecated(level = DeprecationLevel.HIDDEN,
            message = "Shouldn't be used in Kotlin")
    /**
     * Always throws, so the message has no builder; new values come from the constructor or from
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields take part, so two messages with the same declared fields but different unknown
     * bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupMuteRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (mute != other.mute) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a hash
     * that really comes out as 0 is recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + mute.hashCode()
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * group_id and mute are always printed, but target_uid only when it is non-empty; the labels
     * and surrounding text come from StringDecoder2.decode.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("g=rui_odp") + group_id
        result += StringDecoder2.decode("met=u") + mute
        if (target_uid.isNotEmpty()) result += StringDecoder2.decode("ti_tu=grdea") + target_uid
        return result.joinToString(prefix = StringDecoder2.decode("MpGuqe{euotRr"),
                separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    public fun copy(unknownFields: ByteString): GroupMuteRequest =
            GroupMuteRequest(group_id, mute, target_uid, unknownFields)

    public companion object {
        // One adapter shared by all instances and handed to the Message superclass; its type URL
        // and source file arguments come from StringDecoder2.decode.
        @JvmField
        public val ADAPTER: ProtoAdapter<GroupMuteRequest> = object : ProtoAdapter<GroupMuteRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GroupMuteRequest::class, 
            StringDecoder2.decode("tgccurpaageypippo/oRehtgpuoau.Mi.so..er_Gemoqtl"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // Has to match the bytes the encoders emit, using the same skip rules. For group_id 5
            // and mute true each field takes 2 bytes (a one-byte key and a one-byte varint), so 4
            // in all before the uid field and unknown bytes; a negative group_id takes a 10-byte
            // varint instead.
            public override fun encodedSize(`value`: GroupMuteRequest): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                if (value.mute != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mute)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3,
                        value.target_uid)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GroupMuteRequest) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                if (value.mute != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mute)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so these steps run in
            // the opposite order to give the same bytes as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: GroupMuteRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.target_uid)
                if (value.mute != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mute)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            // The locals start at proto3 defaults, so absent fields come out as 0, false or empty;
            // if tag 1 or 2 appears twice, the later value wins.
            public override fun decode(reader: ProtoReader): GroupMuteRequest {
                var groupId: kotlin.Long = 0L
                var mute: kotlin.Boolean = false
                var targetUid: MutableList<kotlin.Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> mute = ProtoAdapter.BOOL.decode(reader)
                        3 -> {
                            if (targetUid == null) {
                                // Presize from the field length; every varint takes at least one byte.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                        .coerceAtMost(Int.MAX_VALUE.toLong())
                                        .toInt()
                                // Example: a 40-byte packed field presizes room for 40 uids, which
                                // is an upper bound because each INT64 varint takes 1 to 10 bytes;
                                // coerceAtMost keeps the length in Int range so toInt cannot wrap
                                // to a negative capacity.
                                targetUid = ArrayList(initialCapacity)
                            }
                            // Each decode call reads one uid; the !! holds because the list is
                            // created just above on the first tag 3.
                            targetUid!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If no tag 3 was seen, the list is still null and becomes emptyList, the same as
                // the constructor default.
                return GroupMuteRequest(
                    group_id = groupId,
                    mute = mute,
                    target_uid = targetUid ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; group_id, mute and the uids are kept as they are.
            public override fun redact(`value`: GroupMuteRequest): GroupMuteRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
