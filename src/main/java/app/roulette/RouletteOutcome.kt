/*
 * Pairs an optional Roulette with an optional RewardResult in a proto3 message, and the companion
 * ADAPTER passes each present field to that type's own adapter. Null is the absent state for both
 * fields: nothing is written for it, decoding leaves it null when its tag is missing, toString
 * leaves it out and hashCode counts it as 0. Unknown tags are kept in unknownFields and written
 * again after tags 1 and 2.
 */
package app.roulette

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

/**
 * There is no working builder, so a changed outcome is made by calling the constructor again.
 */
class RouletteOutcome(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.Roulette#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val roulette: Roulette? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.RewardResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val result: RewardResult? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RouletteOutcome, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so every call throws an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RouletteOutcome) return false
        // Unknown bytes are compared first, and the nested messages are then compared with their
        // own equals.
        if (unknownFields != other.unknownFields) return false
        if (roulette != other.roulette) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (roulette?.hashCode() ?: 0)
            // The this qualifier is needed because the local Int named result shadows the
            // property; without it the line would hash the running total.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear, so an empty outcome prints just the prefix and postfix.
        if (roulette != null) result += StringDecoder.decode("r=olttuee") + roulette
        if (this.result != null) result += StringDecoder.decode("result=") + this.result
        return result.joinToString(
            prefix = StringDecoder.decode("Get{mtSaae"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RouletteOutcome> = object : ProtoAdapter<RouletteOutcome>(
            FieldEncoding.LENGTH_DELIMITED, 
            RouletteOutcome::class, 
            StringDecoder.decode("tgcgdaye/ggtlaem..eGgmyairtske.Speipepo.neamaoio"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p")
        ) {
            // The nested size from encodedSizeWithTag includes the key and the length prefix, and
            // the null checks must match encode's, or the length written by an enclosing message
            // would be wrong.
            override fun encodedSize(value: RouletteOutcome): Int {
                var size = value.unknownFields.size
                if (value.roulette != null) size += Roulette.ADAPTER.encodedSizeWithTag(1, value.roulette)
                if (value.result != null) size += RewardResult.ADAPTER.encodedSizeWithTag(2, value.result)
                
                return size
            }

            override fun encode(writer: ProtoWriter, value: RouletteOutcome) {
                if (value.roulette != null) Roulette.ADAPTER.encodeWithTag(writer, 1, value.roulette)
                if (value.result != null) RewardResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written from the highest tag down because the reverse writer fills from
            // the end, which leaves tag 1 first in the output.
            override fun encode(writer: ReverseProtoWriter, value: RouletteOutcome) {
                writer.writeBytes(value.unknownFields)
                if (value.result != null) RewardResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                if (value.roulette != null) Roulette.ADAPTER.encodeWithTag(writer, 1, value.roulette)
                
            }

            override fun decode(reader: ProtoReader): RouletteOutcome {
                var roulette: Roulette? = null
                var result: RewardResult? = null
                // If tag 1 or tag 2 occurs again, the later nested message replaces the earlier
                // one and is not merged into it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roulette = Roulette.ADAPTER.decode(reader)
                        2 -> result = RewardResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                
                return RouletteOutcome(roulette, result, unknownFields)
            }

            // Redaction goes into each nested message through its own adapter, so whatever those
            // adapters strip is stripped here too, and the unknown bytes at this level are
            // dropped.
            override fun redact(value: RouletteOutcome): RouletteOutcome = RouletteOutcome(
                roulette = value.roulette?.let { Roulette.ADAPTER.redact(it) },
                result = value.result?.let { RewardResult.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization id of this message.
         */
        private const val serialVersionUID: Long = 0L
    }

}
