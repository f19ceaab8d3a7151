/*
 * Wraps two optional RouletteOutcome messages, state and state_blue, together with a Currency2
 * value ct in an immutable proto3 Wire message, which the companion ADAPTER encodes and decodes.
 * The nested outcomes are written only when non-null, and ct only when it differs from
 * CURRENCY_NONE, so decoding an empty payload yields nulls and CURRENCY_NONE. Unknown tags and
 * unrecognised Currency2 numbers are kept in unknownFields and re-emitted on encode. Instances are
 * changed only through copy, because newBuilder always throws.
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
 * The nested outcomes use null as their absent state rather than an empty instance, so the adapter
 * tests them for null, while ct is compared with its enum default.
 */
class GameStateInfo(
        @field:WireField(
                tag = 1,
                adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val state: RouletteOutcome? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.Currency#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val ct: Currency2 = Currency2.CURRENCY_NONE,
        @field:WireField(
                tag = 3,
                adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.GameState#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "stateBlue",
                schemaIndex = 2
        )
        val state_blue: RouletteOutcome? = null,
        unknownFields: ByteString = ByteString.EMPTY,
): Message<GameStateInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive modified instances with copy instead.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameStateInfo) return false
        // The nested outcomes are compared with their own equals, and unknownFields must match as
        // well.
        return unknownFields == other.unknownFields
                && state == other.state
                && ct == other.ct
                && state_blue == other.state_blue
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where zero means not yet computed. Each null
        // outcome contributes 0 at its step before the next multiplication by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + ct.hashCode()
            result = result * 37 + (state_blue?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each nested outcome appears only when non-null, while ct is always printed, even at
        // CURRENCY_NONE.
        if (state != null) result += (StringDecoder.decode("saet=t") + state)
        result += (StringDecoder.decode("c=t") + ct)
        if (state_blue != null) result += (StringDecoder.decode("sub_l=taeet") + state_blue)
        return result.joinToString(
                prefix = StringDecoder.decode("NeGfitKigr{aydneGymeo"),
                separator = StringDecoder.decode(", "),
                postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields.
     */
    fun copy(
            state: RouletteOutcome? = this.state,
            ct: Currency2 = this.ct,
            state_blue: RouletteOutcome? = this.state_blue,
            unknownFields: ByteString = this.unknownFields
    ): GameStateInfo = GameStateInfo(state, ct, state_blue, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameStateInfo> = object : ProtoAdapter<GameStateInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                GameStateInfo::class,
                StringDecoder.decode("tgcgdoeao.akfiei.iGGlaeymam.KoiNgsederyogpgeeynpetp/yrg.imn"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p")
        ) {
            // Adds tagged sizes under exactly the conditions encode uses, on top of the retained
            // unknown bytes. For the nested outcomes, encodedSizeWithTag also counts the length
            // prefix.
            override fun encodedSize(value: GameStateInfo): Int {
                var size = value.unknownFields.size
                if (value.state != null) size += RouletteOutcome.ADAPTER.encodedSizeWithTag(1, value.state)
                if (value.ct != Currency2.CURRENCY_NONE) size += Currency2.ADAPTER.encodedSizeWithTag(2, value.ct)
                if (value.state_blue != null) size += RouletteOutcome.ADAPTER.encodedSizeWithTag(3, value.state_blue)
                return size
            }

            // Writes tags 1, 2 and 3 in order, skipping absent outcomes and a CURRENCY_NONE ct,
            // then appends unknownFields.
            override fun encode(writer: ProtoWriter, value: GameStateInfo) {
                if (value.state != null) RouletteOutcome.ADAPTER.encodeWithTag(writer, 1, value.state)
                if (value.ct != Currency2.CURRENCY_NONE) Currency2.ADAPTER.encodeWithTag(writer, 2, value.ct)
                if (value.state_blue != null) RouletteOutcome.ADAPTER.encodeWithTag(writer, 3, value.state_blue)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in mirrored order because the reverse writer builds output from the end, giving
            // the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GameStateInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.state_blue != null) RouletteOutcome.ADAPTER.encodeWithTag(writer, 3, value.state_blue)
                if (value.ct != Currency2.CURRENCY_NONE) Currency2.ADAPTER.encodeWithTag(writer, 2, value.ct)
                if (value.state != null) RouletteOutcome.ADAPTER.encodeWithTag(writer, 1, value.state)
            }

            override fun decode(reader: ProtoReader): GameStateInfo {
                var state: RouletteOutcome? = null
                var ct = Currency2.CURRENCY_NONE
                var state_blue: RouletteOutcome? = null
                val token = reader.beginMessage()
                var tag = reader.nextTag()
                // Tags 1 and 3 both decode through RouletteOutcome.ADAPTER. A repeated tag
                // replaces the earlier outcome rather than merging with it, and tag -1 ends the
                // loop.
                while (tag != -1) {
                    when (tag) {
                        1 -> state = RouletteOutcome.ADAPTER.decode(reader)
                        2 -> try {
                            ct = Currency2.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A Currency2 number with no matching constant leaves ct unchanged and
                            // is saved as a VARINT unknown field, so re-encoding keeps it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> state_blue = RouletteOutcome.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                    tag = reader.nextTag()
                }
                // Unknown data gathered during the loop is attached to the new instance, and it is
                // written back after the known fields on the next encode.
                return GameStateInfo(state, ct, state_blue, reader.endMessageAndGetUnknownFields(token))
            }

            // Redacts each present outcome through RouletteOutcome.ADAPTER, keeps ct unchanged and
            // discards all unknown data.
            override fun redact(value: GameStateInfo): GameStateInfo = value.copy(
                    state = value.state?.let(RouletteOutcome.ADAPTER::redact),
                    state_blue = value.state_blue?.let(RouletteOutcome.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
