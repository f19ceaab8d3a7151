/*
 * Pairs a group id with a list of target member ids in a proto3 message, and the companion ADAPTER
 * moves it to and from protobuf bytes. The group id is field 1 and is left off the wire when zero.
 * The member ids are field 2, written as one packed block of 64-bit varints. decode collects both
 * into locals and allocates the member list only when its first id arrives, and the constructor
 * then keeps an immutable copy of that list.
 */
package app.chat.group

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
import StringDecoder.StringDecoder

/**
 * Positional arguments take the list first and the id second, the reverse of tag order. For
 * example, GroupMemberTargets(listOf(7L), 42L) sets targetMembers to [7] and groupId to 42, and
 * copy uses the same order.
 */
class GroupMemberTargets(
    targetMembers: List<Long> = emptyList(),
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val groupId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupMemberTargets, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetMembers",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * This is an unmodifiable copy, so the caller can reuse or change its list without affecting
     * equality or the cached hash.
     */
    val targetMembers: List<Long> = immutableCopyOf(StringDecoder.decode("tegrm_tmerabes"), targetMembers)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupMemberTargets) return false
        if (unknownFields != other.unknownFields) return false
        if (groupId != other.groupId) return false
        if (targetMembers != other.targetMembers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash mixes in the unknown bytes, then the group id, then the members. The list's
            // own hash depends on order, so [1, 2] and [2, 1] give different messages.
            result = result * 37 + groupId.hashCode()
            result = result * 37 + targetMembers.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("g=rui_odp") + groupId
        // The id is always printed, zero included, while an empty member list is left out.
        if (targetMembers.isNotEmpty()) result += StringDecoder.decode("tere_g=satbmerm") + targetMembers
        return result.joinToString(
            prefix = StringDecoder.decode("GMeuRp{bresrqGmeteo"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        targetMembers: List<Long> = this.targetMembers,
        groupId: Long = this.groupId,
        unknownFields: ByteString = this.unknownFields,
    ): GroupMemberTargets = GroupMemberTargets(targetMembers, groupId, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupMemberTargets> = object : ProtoAdapter<GroupMemberTargets>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupMemberTargets::class,
            StringDecoder.decode("tgccuor.iiouRom_Gslapeeormo.ty/ephMpGe.appqbgtre.seag"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_rh.cptoug/iaotorpp")
        ) {
            override fun encodedSize(`value`: GroupMemberTargets): Int {
                var size = value.unknownFields.size
                if (value.groupId != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
                // Member ids are counted in full no matter what groupId is. For ids 5 and 6 the
                // packed payload is 2 bytes, which makes 4 with key byte 18 and the length byte.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.targetMembers)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GroupMemberTargets) {
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.targetMembers)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written last-field-first because the reverse writer prepends. The
            // finished bytes then come out as tag 1, tag 2, then unknown fields, like the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GroupMemberTargets) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.targetMembers)
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
            }

            override fun decode(reader: ProtoReader): GroupMemberTargets {
                // This stays null until field 2 is seen, so a message carrying only a group id
                // gets emptyList rather than an allocated list.
                var targetMembers: MutableList<Long>? = null
                var groupId: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> {
                            if (targetMembers == null) {
                                // Pre-size the list from the bytes left in the packed field.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // The capacity is the remaining packed byte count. That is an
                                // upper bound on the number of ids, since each varint is at least
                                // one byte, and it is clamped to Int.MAX_VALUE before conversion.
                                targetMembers = ArrayList(initialCapacity)
                            }
                            targetMembers!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        // The order of branches in the when does not matter, because fields are
                        // matched by number. If field 1 appears more than once, each occurrence
                        // overwrites groupId, so the last value wins.
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupMemberTargets(
                    targetMembers = targetMembers ?: emptyList(),
                    groupId = groupId,
                    unknownFields = unknownFields
                )
            }

            // This keeps the group id and the members unchanged and clears only the unknown bytes.
            override fun redact(`value`: GroupMemberTargets): GroupMemberTargets = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
