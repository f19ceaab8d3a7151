/*
 * A Wire proto3 message with a signed 64-bit amount on tag 1 and a packed list of 64-bit values on
 * tag 4, plus unknownFields. The constructor takes the list first. The ADAPTER omits a zero amount
 * and writes the list through Wire's packed INT64 adapter. On decode it collects tag-4 values into
 * a lazily created, pre-sized list, which the constructor then copies into an unmodifiable one.
 * Redaction keeps both fields and drops only the unknown bytes.
 */
package app.live.model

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

class WithdrawLimit(
    not_allow_anchor: List<Long> = emptyList(),
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "availableAmount", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val available_amount: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<WithdrawLimit, Nothing>(ADAPTER, unknownFields) {

    /**
     * The caller's list is copied into an unmodifiable list. The PACKED label means the values
     * share a single length-delimited tag-4 record rather than one record each.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "notAllowAnchor", label = WireField.Label.PACKED, schemaIndex = 1)
    val not_allow_anchor: List<Long> = immutableCopyOf(StringDecoder.decode("nwoaaonol_h_tclr"), not_allow_anchor)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WithdrawLimit) return false
        if (unknownFields != other.unknownFields) return false
        if (available_amount != other.available_amount) return false
        if (not_allow_anchor != other.not_allow_anchor) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
     * Long.hashCode xors the upper and lower 32 bits of the amount before the list's hash is
     * folded in with multiplier 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + available_amount.hashCode()
            result = result * 37 + not_allow_anchor.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder type is Nothing, so this always throws. Use copy to change the amount or the
     * list.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The amount is always printed, zero included, while the list appears only when it is
        // non-empty.
        result += StringDecoder.decode("ae=_aobitnvamalul") + available_amount
        if (not_allow_anchor.isNotEmpty()) result += StringDecoder.decode("nw=_tcl_roolnaaho") + not_allow_anchor
        return result.joinToString(prefix = StringDecoder.decode("Sof{yIianH"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        available_amount: Long = this.available_amount,
        not_allow_anchor: List<Long> = this.not_allow_anchor,
        unknownFields: ByteString = this.unknownFields,
    ): WithdrawLimit = WithdrawLimit(not_allow_anchor, available_amount, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WithdrawLimit> = object : ProtoAdapter<WithdrawLimit>(
            FieldEncoding.LENGTH_DELIMITED,
            WithdrawLimit::class,
            StringDecoder.decode("tgcmypaa.oepa..eysrg/IiHpimesilooufn.oS"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpesroipruo")
        ) {
            // For example, amount 300 adds 1 key byte plus 2 varint bytes. A negative amount takes
            // 10 varint bytes, because INT64 sign-extends. A list [1, 300] adds 1 key byte, 1
            // length byte and 1 + 2 value bytes, 5 in all.
            override fun encodedSize(value: WithdrawLimit): Int {
                var size = value.unknownFields.size
                if (value.available_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.available_amount)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.not_allow_anchor)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WithdrawLimit) {
                if (value.available_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.available_amount)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.not_allow_anchor)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in the reverse order of the forward encode, so the finished bytes read
            // amount, then list, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: WithdrawLimit) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.not_allow_anchor)
                if (value.available_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.available_amount)
            }

            // A repeated tag 1 keeps its last value. The list starts as null, so a message without
            // tag 4 allocates nothing and gets emptyList.
            override fun decode(reader: ProtoReader): WithdrawLimit {
                var available_amount = 0L
                var not_allow_anchor: MutableList<Long>? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> available_amount = ProtoAdapter.INT64.decode(reader)
                        // Each value the reader yields under tag 4 is appended in order. Values
                        // from several tag-4 records therefore end up in one list.
                        4 -> {
                            if (not_allow_anchor == null) {
                                // Pre-size from the field's remaining bytes; every packed value takes at least one byte.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                not_allow_anchor = ArrayList(initialCapacity)
                            }
                            not_allow_anchor.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments here keep the list and amount matched to the right constructor
                // parameters despite the list-first order.
                return WithdrawLimit(
                    not_allow_anchor = not_allow_anchor ?: emptyList(),
                    available_amount = available_amount,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Amount and list are kept as they are. Only the unknown bytes are cleared.
            override fun redact(value: WithdrawLimit): WithdrawLimit = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
