/*
 * Defines a protobuf message that nests AuditReason messages as one optional head and a repeated
 * list of sub reasons, each encoded through AuditReason.ADAPTER. The companion ProtoAdapter
 * computes the size, encodes in forward or reverse order, and decodes by collecting tag 2 entries
 * into a list. Both the class and its adapter keep unrecognised tags as unknownFields. Redaction
 * goes down into the nested messages, so their unknown bytes are cleared as well.
 */
package audit

import StringDecoder.StringDecoder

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

/**
 * reason is nullable and not an empty default, so a missing field 1 stays null and the message
 * itself is never written.
 */
class AuditReasonTree(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.admin.AuditReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val reason: AuditReason? = null,
    sub_reason: List<AuditReason> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AuditReasonTree, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field is marked REPEATED, so each element is a separate tag 2 entry, and the list may be
     * empty.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.admin.AuditReason#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "subReason",
        schemaIndex = 1
    )
    /**
     * The constructor argument is copied into an immutable list, so later changes to the caller's
     * list, such as the list that decode fills, cannot affect the message.
     */
    val sub_reason: List<AuditReason> = immutableCopyOf(StringDecoder.decode("sosnberua_"), sub_reason)

    /**
     * This always throws; build new values through the constructor.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * List equality checks the elements in order, so the same sub reasons in a different order
     * make two trees unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuditReasonTree) return false
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        if (sub_reason != other.sub_reason) return false
        return true
    }

    /**
     * A null reason adds 0 before the multiply step, and the result is cached the same way as in
     * AuditReason.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (reason?.hashCode() ?: 0)
            result = result * 37 + sub_reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike AuditReason, a null reason and an empty list are left out of the text entirely.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (reason != null) result += StringDecoder.decode("reason=") + reason
        if (sub_reason.isNotEmpty()) result += StringDecoder.decode("soaes=_bnru") + sub_reason
        return result.joinToString(prefix = 
            StringDecoder.decode("AiOidtt{npuo"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AuditReasonTree> = object : ProtoAdapter<AuditReasonTree>(
            FieldEncoding.LENGTH_DELIMITED, 
            AuditReasonTree::class, 
            
            StringDecoder.decode("tgcadnlmipg.mtoaueoA.pOp.enat/pid.iysioio"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("anirm/otpdp.aoi")
        ) {
            // The repeated adapter adds one keyed, length-prefixed entry per element and nothing
            // for an empty list; one sub reason with all fields empty costs 2 bytes, a key and a
            // zero length.
            override fun encodedSize(value: AuditReasonTree): Int {
                var size = value.unknownFields.size
                if (value.reason != null) size += AuditReason.ADAPTER.encodedSizeWithTag(1, value.reason)
                size += AuditReason.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sub_reason)
                return size
            }

            // The head is written only when it is present; the list entries follow in list order,
            // then the unknown bytes.
            override fun encode(writer: ProtoWriter, value: AuditReasonTree) {
                if (value.reason != null) AuditReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
                AuditReason.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_reason)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse order makes the forward byte layout come out the same.
            override fun encode(writer: ReverseProtoWriter, value: AuditReasonTree) {
                writer.writeBytes(value.unknownFields)
                AuditReason.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_reason)
                if (value.reason != null) AuditReason.ADAPTER.encodeWithTag(writer, 1, value.reason)
            }

            // Sub reasons are appended in the order they arrive on the wire, while a second tag 1
            // replaces the earlier head instead of merging with it.
            override fun decode(reader: ProtoReader): AuditReasonTree {
                var reason: AuditReason? = null
                val subReason = mutableListOf<AuditReason>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> reason = AuditReason.ADAPTER.decode(reader)
                        2 -> subReason.add(AuditReason.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AuditReasonTree(
                    reason = reason,
                    sub_reason = subReason,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Nested messages are redacted through AuditReason.ADAPTER, so their unknown bytes are
            // dropped as well as this tree's own.
            override fun redact(value: AuditReasonTree): AuditReasonTree = AuditReasonTree(
                reason = value.reason?.let(AuditReason.ADAPTER::redact),
                sub_reason = value.sub_reason.redactElements(AuditReason.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
