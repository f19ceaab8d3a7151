/*
 * Defines a Wire proto3 message holding a group id as int64 field 1 and a packed int64 list of
 * invitee uids as field 2, plus any unknown-field bytes. The companion ADAPTER computes size,
 * encodes and decodes. Decode gathers the list and hands it to the constructor. equals, hashCode
 * and copy all cover the same three values, while redact strips only the unknown bytes.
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
 * group_id uses OMIT_IDENTITY, so 0L counts as unset and is never written; the adapter mirrors
 * this with its != 0L checks.
 */
public class InviteRequest(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "groupId",
      schemaIndex = 0
    )
    public val group_id: Long = 0L,
    invitee_uids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InviteRequest, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED,
      jsonName = "inviteeUids",
      schemaIndex = 1
    )
    /**
     * Stored as Wire's immutableCopyOf of the constructor argument; equals and hashCode compare
     * list contents, so the order of uids matters.
     */
    public val invitee_uids: List<Long> = immutableCopyOf(StringDecoder2.decode("iueivt_sdeni"), invitee_uids)

    /**
     * Since no builder exists, copy below is the way to derive a changed value.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InviteRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (invitee_uids != other.invitee_uids) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash in hashCode, with 0 meaning not yet computed; a result
        // that is itself 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + invitee_uids.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("g=rui_odp") + group_id
        // group_id is always shown, even when 0, while an empty uid list is left out of the text.
        if (invitee_uids.isNotEmpty()) result += StringDecoder2.decode("iutnsd=i_evie") + invitee_uids
        return result.joinToString(prefix = StringDecoder2.decode("IeiqrUesevnRt{"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    public fun copy(
        group_id: Long = this.group_id,
        invitee_uids: List<Long> = this.invitee_uids,
        unknownFields: ByteString = this.unknownFields
    ): InviteRequest = InviteRequest(group_id, invitee_uids, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<InviteRequest> = object : ProtoAdapter<InviteRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          InviteRequest::class,
          StringDecoder2.decode("tgccueye/_velarU..ttgmpRigrs.e.epsipopoinqaahoIo"),
          Syntax.PROTO_3,
          null,
          StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            override fun encodedSize(`value`: InviteRequest): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                // The list is handed to the packed adapter even when empty, and that adapter
                // decides what an empty list costs.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.invitee_uids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: InviteRequest) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.invitee_uids)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output back to front, so writing unknown bytes, then field
            // 2, then field 1 gives the same byte order as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, `value`: InviteRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.invitee_uids)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            override fun decode(reader: ProtoReader): InviteRequest {
                var group_id: Long = 0L
                var invitee_uids: MutableList<Long>? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If field 1 repeats, the last value read wins.
                        1 -> group_id = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            // Pre-size the list from the minimum number of bytes left in the field.
                            if (invitee_uids == null) {
                                // Dividing by 1 reflects that an int64 varint takes at least one
                                // byte, so the remaining bytes bound the element count; e.g. 6
                                // bytes holding 1, 300 and 70000 (1, 2 and 3 bytes) give capacity
                                // 6 for 3 elements.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                invitee_uids = ArrayList(initialCapacity)
                            }
                            // Non-null here because the branch above assigns it on the first tag
                            // 2; each later tag 2 appends one more value in wire order.
                            invitee_uids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If tag 2 never appears, the list stays null and becomes an empty list.
                return InviteRequest(
                  group_id = group_id,
                  invitee_uids = invitee_uids ?: emptyList(),
                  unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are removed; group_id and invitee_uids are kept as they are.
            override fun redact(`value`: InviteRequest): InviteRequest = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
