/*
 * Holds a proto3 message with one signed 64-bit field at tag 1 and converts it to and from the
 * wire format with Wire. The companion adapter skips the field when it is 0, stores other tags as
 * unknownFields, and keeps the last tag-1 value it reads on decode. Equality covers the value and
 * the unknown bytes, and the hash is cached. Since newBuilder throws, copy is the only way to
 * derive a changed instance.
 */
package app.proto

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

class PeriodMessage(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val period: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PeriodMessage, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PeriodMessage> =
            object : ProtoAdapter<PeriodMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                PeriodMessage::class,
                StringDecoder.decode("tgcarCetgs.eawyaputl.oeoao/.cl.tReieamdipieioVlMaenafhDipepp"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("anp.ctpeito/irlo")
            ) {
                // INT64 uses a plain varint, so the size grows with the value's magnitude and
                // negatives take the full 10 bytes. Period 300 gives 1 tag byte + 2 = 3, period -1
                // gives 1 + 10 = 11, and period 0 gives 0.
                override fun encodedSize(value: PeriodMessage): Int =
                    (if (value.period != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.period) else 0) +
                    value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: PeriodMessage) {
                    if (value.period != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.period)
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes go first because ReverseProtoWriter builds backwards, which
                // leaves them after field 1 in the output.
                override fun encode(writer: ReverseProtoWriter, value: PeriodMessage) {
                    writer.writeBytes(value.unknownFields)
                    if (value.period != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.period)
                }

                override fun decode(reader: ProtoReader): PeriodMessage {
                    var period = 0L
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // A repeated tag 1 overwrites earlier values, and an explicit 0
                            // decodes the same as an absent field.
                            1 -> period = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PeriodMessage(period, reader.endMessageAndGetUnknownFields(token))
                }

                // Redacting keeps the period and clears only the unknown bytes.
                override fun redact(value: PeriodMessage): PeriodMessage = value.copy(unknownFields = ByteString.EMPTY)
            }
    }

    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PeriodMessage) return false
        return unknownFields == other.unknownFields &&
            period == other.period
    }

    override fun hashCode(): Int {
        var result0 = hashCode
        if (result0 == 0) {
            result0 = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so period 1 with an
            // unknownFields hash of 1 gives 1*37+1 = 38.
            result0 = result0 * 37 + period.hashCode()
            hashCode = result0
        }
        return result0
    }

    /**
     * The value is always printed, including 0.
     */
    override fun toString(): String = mutableListOf<String>()
        .apply { add(StringDecoder.decode("period=") + period) }
        .joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("VtwlaaicthDCei{eRoeMniaedl"),
            postfix = StringDecoder.decode("}")
        )

    fun copy(
        period: Long = this.period,
        unknownFields: ByteString = this.unknownFields
    ): PeriodMessage = PeriodMessage(period, unknownFields)
}
