/*
 * Models a proto3 message holding one repeated field of Sort elements, plus any unknown fields
 * kept from decoding. The companion ADAPTER does all wire work: sizing and both encode paths emit
 * field 1 and the unknown bytes, decode rebuilds an instance tag by tag, and redact clears unknown
 * fields. Equality, hash and copy all use both the list and the unknown fields, so two instances
 * with equal sorts but different unknown bytes are not equal.
 */
package com.prirerex.lib.scommon

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class Sorts(
    sorts: List<Sort> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Sorts, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.scommon.Sort#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val sorts: List<Sort> = immutableCopyOf(StringDecoder.decode("strso"), sorts)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        // Hidden from Kotlin callers; anything that still reaches this method gets the
        // AssertionError, so instances are made through the constructor or copy.
        throw AssertionError(
            StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
        )
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is Sorts && unknownFields() == other.unknownFields() &&
            sorts == other.sorts

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cached hash as not yet computed, so a hash that truly works out to zero
        // is recomputed on every call. Example: an unknown-fields hash of 1 and a list hash of 2
        // give 1 * 37 + 2 = 39.
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + sorts.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so such an instance prints only the prefix and postfix.
        if (sorts.isNotEmpty()) result += StringDecoder.decode("srso=t") + sorts
        return result.joinToString(
            prefix = StringDecoder.decode("Srso{t"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(sorts: List<Sort> = this.sorts, unknownFields: ByteString = this.unknownFields()): Sorts =
        Sorts(sorts, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Sorts> = object : ProtoAdapter<Sorts>(
            FieldEncoding.LENGTH_DELIMITED, 
            Sorts::class, 
            StringDecoder.decode("tgcmslm..soe.Socp/ysonietrgpmoaoo"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("p/morp/ruopfcoc.in/tnbommoomotoa")
        ) {
            override fun encodedSize(value: Sorts): Int {
                var size = value.unknownFields().size
                // Each element becomes its own tag-1 record, so an empty list adds 0 bytes.
                size += Sort.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sorts)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Sorts) {
                Sort.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sorts)
                writer.writeBytes(value.unknownFields())
            }

            // The reverse writer fills its buffer back to front, so the unknown bytes are written
            // first here and end up after field 1, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Sorts) {
                writer.writeBytes(value.unknownFields())
                Sort.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sorts)
            }

            override fun decode(reader: ProtoReader): Sorts {
                val sorts = mutableListOf<Sort>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record holds one element; elements are appended in arrival
                        // order and duplicates are kept.
                        1 -> sorts.add(Sort.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Sorts(sorts, unknownFields)
            }

            // Each element is redacted through Sort.ADAPTER, and the unknown bytes are dropped.
            override fun redact(value: Sorts): Sorts = value.copy(
                sorts = value.sorts.redactElements(Sort.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
