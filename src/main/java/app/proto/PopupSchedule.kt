/*
 * Holds a popup payload and a 64-bit interval as a proto3 Wire message, with the companion ADAPTER
 * converting it to and from protobuf bytes. Fields at their default (null payload, zero interval)
 * are left out when writing. Fields with other tag numbers are kept in unknownFields, so they
 * survive a decode and re-encode. encodedSize, both encode overloads and decode must agree on tags
 * 1 and 2 and on these omission rules. equals, hashCode and copy cover the same two fields plus
 * unknownFields.
 */
package app.proto

import app.popup.PopupInfo as PopupData
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PopupSchedule constructor(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.popup.PopupData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popupData",
        schemaIndex = 0,
    )
    val popup_data: PopupData? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val interval: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupSchedule, Nothing>(ADAPTER, unknownFields) {
    /** The scheduled popup (camel-case name the callers read; the wire field is popup_data). */
    val popupData: PopupData? get() = popup_data

    /**
     * There is no builder and this always throws; use copy to derive a changed instance.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Unknown fields take part in equality, so two schedules with the same popup and interval but
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PopupSchedule) return false
        if (unknownFields != other.unknownFields) return false
        if (popup_data != other.popup_data) return false
        if (interval != other.interval) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed, so a result that
     * is itself 0 is recomputed on each call. Example: with unknown-field hash h, no popup and
     * interval 5, the result is (h*37 + 0)*37 + 5.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (popup_data?.hashCode() ?: 0)
            result = result * 37 + interval.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * interval is always listed, even when 0, while popup_data appears only when present.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (popup_data != null) result += StringDecoder.decode("ptd_a=upapo") + popup_data
        result += StringDecoder.decode("i=neavtlr") + interval
        return result.joinToString(prefix = StringDecoder.decode("Phpops{usupRP"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        popup_data: PopupData? = this.popup_data,
        interval: Long = this.interval,
        unknownFields: ByteString = this.unknownFields,
    ): PopupSchedule = PopupSchedule(popup_data, interval, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PopupSchedule> = object :
                ProtoAdapter<PopupSchedule>(
                FieldEncoding.LENGTH_DELIMITED, 
                PopupSchedule::class, 
                StringDecoder.decode("tgcarPpaaauypieho/uReppgpoops.Pi.su..stepemopfl"), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("anp.ctpeito/irlo")
            ) {
            // This must mirror encode exactly. For example, with a popup and interval 0, only the
            // popup's tagged size is added to the unknown-field byte count.
            override fun encodedSize(value: PopupSchedule): Int {
                var size = value.unknownFields.size
                if (value.popup_data != null) size += PopupData.ADAPTER.encodedSizeWithTag(1, value.popup_data)
                if (value.interval != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.interval)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PopupSchedule) {
                if (value.popup_data != null) PopupData.ADAPTER.encodeWithTag(writer, 1, value.popup_data)
                if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.interval)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields go in opposite
            // order: unknown fields, then tag 2, then tag 1. This yields the same byte order as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PopupSchedule) {
                writer.writeBytes(value.unknownFields)
                if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.interval)
                if (value.popup_data != null) PopupData.ADAPTER.encodeWithTag(writer, 1, value.popup_data)
            }

            override fun decode(reader: ProtoReader): PopupSchedule {
                var popup_data: PopupData? = null
                var interval: Long = 0L
                // If a tag repeats, the last occurrence wins, since each match simply reassigns
                // the local. Unrecognized tags are copied into the returned unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> popup_data = PopupData.ADAPTER.decode(reader)
                        2 -> interval = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PopupSchedule(
                    popup_data = popup_data,
                    interval = interval,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the popup through its own adapter and drops unknown fields,
            // while interval is kept unchanged.
            override fun redact(value: PopupSchedule): PopupSchedule = value.copy(
                popup_data = value.popup_data?.let(PopupData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
