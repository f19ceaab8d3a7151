/*
 * Carries three Int64 values and one Boolean as a proto3 message, with a Wire ProtoAdapter that
 * turns them into protobuf bytes and back. encodedSize, both encode methods and decode agree on
 * tags 1 to 4. They also agree on leaving out any field that is 0L or false, so such a field is
 * absent from the bytes and decodes back to the same default. Unrecognised tags are kept in
 * unknownFields, which take part in equals, hashCode and re-encoding and are cleared by redact.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Every field uses OMIT_IDENTITY. INT64 values are written as plain varints, so a negative number
 * always takes ten bytes plus its one-byte key.
 */
class TicketStatus(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ticketSwitch",
        schemaIndex = 0
    )
    val ticket_switch: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ticketCoins",
        schemaIndex = 1
    )
    val ticket_coins: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freeSec",
        schemaIndex = 2
    )
    val free_sec: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasPay",
        schemaIndex = 3
    )
    val has_pay: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TicketStatus, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
    )
    /**
     * There is no builder for this message (its second Message type argument is Nothing), so this
     * always throws. Build changed values with copy.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TicketStatus) return false
        // Differing unknown bytes make two messages unequal even when all four fields match.
        if (unknownFields != other.unknownFields) return false

        if (ticket_switch != other.ticket_switch) return false
        if (ticket_coins != other.ticket_coins) return false
        if (free_sec != other.free_sec) return false
        if (has_pay != other.has_pay) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in the base class, and 0 means not yet computed. Each field is
        // folded in with multiplier 37 in tag order, after starting from the unknown-bytes hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ticket_switch.hashCode()
            result = result * 37 + ticket_coins.hashCode()
            result = result * 37 + free_sec.hashCode()
            result = result * 37 + has_pay.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // Every field is listed in the text form, including those at their defaults.
        result += StringDecoder.decode("twkhi_tsccite=") + ticket_switch

        result += StringDecoder.decode("toeisn=kc_cit") + ticket_coins

        result += StringDecoder.decode("f=reesec_") + free_sec

        result += StringDecoder.decode("ha_yas=p") + has_pay

        return result.joinToString(prefix = StringDecoder.decode("GTfEe{cpktnrnsReeIttoi"), separator = ", ",
            postfix = StringDecoder.decode("}"))

    }

    /**
     * Any argument left out keeps the current value. Passing only has_pay = true, for example,
     * copies the three Long fields and the unknown bytes as they are.
     */
    fun copy(
        ticket_switch: Long = this.ticket_switch,
        ticket_coins: Long = this.ticket_coins,
        free_sec: Long = this.free_sec,
        has_pay: Boolean = this.has_pay,
        unknownFields: ByteString = this.unknownFields,
    ): TicketStatus = TicketStatus(
        ticket_switch,
        ticket_coins,
        free_sec,
        has_pay, unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // This is the adapter the constructor passes to Message. It reports LENGTH_DELIMITED
        // encoding for when this message is nested, and proto3 syntax.
        @JvmField
        val ADAPTER: ProtoAdapter<TicketStatus> = object : ProtoAdapter<TicketStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            TicketStatus::class,
            StringDecoder.decode("tgclEksooven.sirolatIoptpiGfpey/caTeimR.ige.ete.pn"),
            Syntax.PROTO_3,
            null, StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // Example: with ticket_coins = 300 and the rest at defaults, the size is one key byte
            // plus two varint bytes, so 3 bytes plus the unknown bytes.
            override fun encodedSize(value: TicketStatus): Int {
                var size = value.unknownFields.size
                if (value.ticket_switch != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(1, value.ticket_switch)
                if (value.ticket_coins != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(2, value.ticket_coins)
                if (value.free_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.free_sec)
                // A true has_pay adds 2 bytes: its key plus a single varint byte. A false has_pay
                // adds nothing.
                if (value.has_pay != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                    value.has_pay)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes come
            // last.
            override fun encode(writer: ProtoWriter, value: TicketStatus) {
                if (value.ticket_switch != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.ticket_switch)
                if (value.ticket_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.ticket_coins)
                if (value.free_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.free_sec)
                if (value.has_pay != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_pay)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the calls go from unknown bytes down to tag 1. The
            // resulting bytes match those from the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TicketStatus): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.has_pay != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_pay)
                if (value.free_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.free_sec)
                if (value.ticket_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.ticket_coins)
                if (value.ticket_switch != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.ticket_switch)
            }

            // Locals start at the proto3 defaults, so a tag missing from the input leaves 0L or
            // false.
            override fun decode(reader: ProtoReader): TicketStatus {
                var ticket_switch: Long = 0L
                var ticket_coins: Long = 0L
                var free_sec: Long = 0L
                var has_pay: Boolean = false
                // Each known tag assigns its local directly. If a tag appears more than once, the
                // last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ticket_switch = ProtoAdapter.INT64.decode(reader)
                        2 -> ticket_coins = ProtoAdapter.INT64.decode(reader)
                        3 -> free_sec = ProtoAdapter.INT64.decode(reader)
                        4 -> has_pay = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TicketStatus(
                    ticket_switch = ticket_switch,
                    ticket_coins = ticket_coins,
                    free_sec = free_sec,
                    has_pay = has_pay,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; all four values are kept as they are.
            override fun redact(value: TicketStatus): TicketStatus = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
