/*
 * Describes a period as a PeriodType plus a signed 64-bit day count and converts it to and from
 * proto3 bytes through the companion ADAPTER. Fields holding their defaults, PERIOD_TYPE_NONE and
 * 0, are never written, so an all-default Period encodes to just its unknown bytes and decodes
 * back to the same defaults. An enum number without a matching constant survives decoding as an
 * unknown field instead of failing the whole message. copy creates changed instances, and redact
 * uses it.
 */
package com.prirerex.lib.pbspay

import android.os.Parcelable
import com.prirerex.lib.pbspay.PeriodType
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

class Period(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.pbspay.PeriodType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val type: PeriodType = PeriodType.PERIOD_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val days: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Period, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws; the return type Nothing marks that no builder exists. Use the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Both fields and the unrecognized bytes must match for two periods to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Period) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (days != other.days) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field. A computed value of 0 looks
     * uncomputed, so it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + days.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are always printed, default values included.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ("type=$type")
        result += ("days=$days")
        return result.joinToString(prefix = StringDecoder.decode("Period{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        type: PeriodType = this.type,
        days: Long = this.days,
        unknownFields: ByteString = this.unknownFields
    ): Period = Period(type, days, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Period> = object : ProtoAdapter<Period>(
            FieldEncoding.LENGTH_DELIMITED,
            Period::class,
            StringDecoder.decode("tgcadlmP.sye.eobp/ypo.ieoigppsaro"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p//popntarfmocrou./aotbiompoy")
        ) {
            // Example: type PERIOD_TYPE_NONE and days 30 cost 2 bytes plus the unknown bytes, one
            // for the key of tag 2 and one for the varint 30. Days -1 would cost 11 bytes, because
            // INT64 writes a negative number as a ten-byte varint.
            override fun encodedSize(value: Period): Int {
                var size = value.unknownFields.size
                if (value.type != PeriodType.PERIOD_TYPE_NONE) size += PeriodType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.days != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.days)
                return size
            }

            // Defaults are skipped here under the same tests as in encodedSize. The two must stay
            // in step, or the length prefix of an enclosing message will be wrong.
            override fun encode(writer: ProtoWriter, value: Period) {
                if (value.type != PeriodType.PERIOD_TYPE_NONE) PeriodType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.days != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.days)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode because ReverseProtoWriter builds its
            // output from the end.
            override fun encode(writer: ReverseProtoWriter, value: Period) {
                writer.writeBytes(value.unknownFields)
                if (value.days != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.days)
                if (value.type != PeriodType.PERIOD_TYPE_NONE) PeriodType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            // Fields start at the proto3 defaults, so a tag missing from the input leaves its
            // default in the result.
            override fun decode(reader: ProtoReader): Period {
                var type = PeriodType.PERIOD_TYPE_NONE
                var days = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag-1 number with no PeriodType constant throws
                        // EnumConstantNotFoundException. It is caught and re-added as a varint
                        // unknown field with its raw value, so re-encoding writes the same number
                        // again. type then keeps its earlier value, PERIOD_TYPE_NONE if no valid
                        // tag 1 came before.
                        1 -> try {
                            type = PeriodType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> days = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Period(
                    type = type,
                    days = days,
                    unknownFields = unknownFields
                )
            }

            // Neither field is redacted, so only the unknown bytes are cleared.
            override fun redact(value: Period): Period = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels carry the adapter-encoded bytes and are read back through decode.
        @JvmField
        val CREATOR: Parcelable.Creator<Period> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
