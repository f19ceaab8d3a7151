/*
 * A proto3 Wire message pairing a group id with a list of target uids, plus the adapter that
 * sizes, writes and reads it. The uid list is written as a single packed field 2; on decode it is
 * rebuilt into a list presized from that field's length. group_id is skipped when it is 0, unknown
 * tags survive a decode and re-encode round trip, and redact strips them.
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
 * Protobuf message holding a group id and a packed list of target uids.
 */
public class GroupTargetUids(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val group_id: kotlin.Long = 0L,
    target_uids: List<kotlin.Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupTargetUids, Nothing>(ADAPTER, unknownFields) {
    /**
     * With the PACKED label, all uids share one length-delimited field 2 instead of a tag per
     * element.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetUids",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * immutableCopyOf gives the message a read-only list of its own, so changing the list passed
     * in does not alter the message.
     */
    public val target_uids: List<kotlin.Long> =
            immutableCopyOf(StringDecoder2.decode("ti_tusgrdea"), target_uids)

    @Deprecated(level = DeprecationLevel.HIDDEN,
            message = "Shouldn't be used in Kotlin")
    /**
     * Always throws; build values with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * The lists compare element by element in order, so the same uids in a different order are not
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupTargetUids) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (target_uids != other.target_uids) return false
        return true
    }

    /**
     * The hash is stored in the inherited slot, and a stored 0 means it is recomputed; fields are
     * combined with multiplier 37 in declaration order.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + target_uids.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The uid list is left out of the text when it is empty; the labels come from
     * StringDecoder2.decode.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("g=rui_odp") + group_id
        if (target_uids.isNotEmpty()) result += StringDecoder2.decode("titgreu=s_ad") + target_uids
        return result.joinToString(prefix = StringDecoder2.decode("KRskcUr{qeie"),
                separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    public fun copy(unknownFields: ByteString): GroupTargetUids =
            GroupTargetUids(group_id, target_uids, unknownFields)

    public companion object {
        // A shared adapter passed to the Message superclass; its type URL and source file are
        // supplied by StringDecoder2.decode.
        @JvmField
        public val ADAPTER: ProtoAdapter<GroupTargetUids> = object : ProtoAdapter<GroupTargetUids>(
            FieldEncoding.LENGTH_DELIMITED, 
            GroupTargetUids::class, 
            StringDecoder2.decode("tgccusepprU.shKqa.ipogRi_em.otgaop.rciaoeelk/y"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // Example: group_id 0 and uids [1, 300] give 5 bytes: a one-byte key, a one-byte
            // length, then varints of 1 and 2 bytes.
            public override fun encodedSize(`value`: GroupTargetUids): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2,
                        value.target_uids)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GroupTargetUids) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.target_uids)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run backwards so that the reverse writer, which fills from the end,
            // produces the forward field order.
            public override fun encode(writer: ReverseProtoWriter, value: GroupTargetUids) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.target_uids)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            // Uids from several tag-2 occurrences all land in one list, in the order they are
            // read.
            public override fun decode(reader: ProtoReader): GroupTargetUids {
                var groupId: kotlin.Long = 0L
                var targetUids: MutableList<kotlin.Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            if (targetUids == null) {
                                // Presize from the field length; every varint takes at least one byte.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                        .coerceAtMost(Int.MAX_VALUE.toLong())
                                        .toInt()
                                // The list is sized from the first occurrence's minimum length,
                                // capped at Int.MAX_VALUE so toInt cannot turn a huge Long
                                // negative; 12 bytes give room for 12 uids, and the list still
                                // grows if later occurrences add more.
                                targetUids = ArrayList(initialCapacity)
                            }
                            // The !! holds because the list was created above on first use.
                            targetUids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If no tag 2 was seen, the list is still null and becomes emptyList.
                return GroupTargetUids(
                    group_id = groupId,
                    target_uids = targetUids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields and keeps group_id and the uids.
            public override fun redact(`value`: GroupTargetUids): GroupTargetUids = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
