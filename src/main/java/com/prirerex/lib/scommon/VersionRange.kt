/*
 * Models a proto3 message with two string fields, min and max, that can travel through Android
 * parcels via CREATOR. A field equal to the empty string is not put on the wire, so sizing and
 * both encode paths check each field before writing it, and decoding input that lacks a field
 * leaves that field at its default. Unknown fields survive a decode and re-encode and count toward
 * equality and the hash.
 */
package com.prirerex.lib.scommon

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Unknown-field bytes come last in the constructor; copy and ADAPTER.decode both build instances
 * through it.
 */
class VersionRange(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val min: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val max: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VersionRange, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError(
            StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
        )
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is VersionRange && unknownFields() == other.unknownFields() &&
            min == other.min && max == other.max

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks an uncomputed cache, so a true zero hash is recomputed each time. The fold
        // order is unknown fields, then min, then max, each step multiplying by 37; reordering
        // changes hash values without changing equality.
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + min.hashCode()
            result = result * 37 + max.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are printed even when empty, each passed through sanitize first.
        result += StringDecoder.decode("mi=n") + sanitize(min)
        result += StringDecoder.decode("ma=x") + sanitize(max)
        return result.joinToString(
            prefix = StringDecoder.decode("Vaieeg{sRnrno"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        min: String = this.min,
        max: String = this.max,
        unknownFields: ByteString = this.unknownFields(),
    ): VersionRange = VersionRange(min, max, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VersionRange> = object : ProtoAdapter<VersionRange>(
            FieldEncoding.LENGTH_DELIMITED, 
            VersionRange::class, 
            StringDecoder.decode("tgcmiye/VnomeepmRloai..cpsenanro.ooogssg"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("p/morbomofnetmno/pi-anp.ootmotrc/ocu")
        ) {
            override fun encodedSize(value: VersionRange): Int {
                var size = value.unknownFields().size
                // Example: min "1.0" adds 1 tag byte (field 1, length-delimited), 1 length byte
                // and 3 content bytes, 5 in all; an empty min adds nothing.
                if (value.min != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.min)
                if (value.max != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.max)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VersionRange) {
                // Forward order is field 1, then field 2, then the unknown bytes.
                if (value.min != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.min)
                if (value.max != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.max)
                writer.writeBytes(value.unknownFields())
            }

            override fun encode(writer: ReverseProtoWriter, value: VersionRange) {
                // The reverse writer fills from the end, so these steps run opposite to the
                // forward encode and yield the same byte order.
                writer.writeBytes(value.unknownFields())
                if (value.max != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.max)
                if (value.min != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.min)
            }

            override fun decode(reader: ProtoReader): VersionRange {
                // Starting from the defaults means a field missing from the input keeps its
                // default value.
                var min: String = StringDecoder.decode("")
                var max: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the last value read wins.
                        1 -> min = ProtoAdapter.STRING.decode(reader)
                        2 -> max = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VersionRange(min, max, unknownFields)
            }

            override fun redact(value: VersionRange): VersionRange = value.copy(
                min = value.min,
                max = value.max,
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VersionRange> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
